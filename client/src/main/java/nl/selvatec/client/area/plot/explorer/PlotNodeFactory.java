/*
 * Builds the child nodes of the plot explorer from the plots the plot area service returns, and
 * rebuilds them when a plots-imported event arrives on the GUI event bus. The children framework
 * calls createKeys to get the plot list, then calls createNodeForKey for each plot. Each node
 * creation also adds that plot's layer object to the shared plot layer. The service is looked up
 * lazily from the default lookup unless setService supplied one first.
 */
package nl.selvatec.client.area.plot.explorer;

import java.beans.IntrospectionException;
import java.util.List;

import nl.selvatec.client.area.AreaEventKey;
import nl.selvatec.client.area.plot.PlotAreaService;
import nl.selvatec.client.area.plot.PlotLayer;
import nl.selvatec.client.area.plot.PlotLayerObject;
import nl.selvatec.client.model.Plot;
import nl.selvatec.eventbus.GuiEvent;
import nl.selvatec.eventbus.GuiEventBus;
import nl.selvatec.eventbus.GuiEventKey;
import nl.selvatec.eventbus.GuiEventListener;

import org.openide.nodes.ChildFactory;
import org.openide.nodes.Node;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;

public class PlotNodeFactory extends ChildFactory<Plot> {

    private PlotAreaService service;
    private final PlotLayer layer;

    public PlotNodeFactory(PlotLayer layer) {
        this.layer = layer;

        // The listener is registered as soon as the factory is built, and only the PLOTS_IMPORTED
        // key makes it ask for an immediate refresh of the keys.
        GuiEventBus.addListener(new GuiEventListener() {

            public void onEvent(GuiEvent event) {
                PlotNodeFactory.this.refresh(true);
            }

            public boolean listensTo(GuiEventKey guiEventKey) {
                return guiEventKey.equals(AreaEventKey.PLOTS_IMPORTED);
            }

            public String getModuleName() {
                return "area-plot";
            }
        });
    }

    @Override
    protected Node createNodeForKey(Plot key) {
        try {
            PlotLayerObject layerObject = new PlotLayerObject(key);
            layer.addObject(layerObject);
            return new PlotNode(layer, layerObject, getService());
        } catch (IntrospectionException ex) {
            // With null returned, no node is shown for this plot, although its layer object was
            // already added to the layer.
            Exceptions.printStackTrace(ex);
            return null;
        }
    }

    @Override
    protected boolean createKeys(List<Plot> toPopulate) {
        // Returning true tells the framework that the key list is complete after this single call.
        toPopulate.addAll(getService().findAllPlots());
        return true;
    }

    public PlotAreaService getService() {
        // An injected service takes priority; otherwise the first call fetches one from the
        // default lookup and caches it for later calls.
        if (service == null) {
            service = Lookup.getDefault().lookup(PlotAreaService.class);
        }
        return service;
    }

    public void setService(PlotAreaService service) {
        this.service = service;
    }
}
