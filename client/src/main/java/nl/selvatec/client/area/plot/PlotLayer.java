/*
 * Map layer in the AREA category whose objects are the stored plots, each wrapped in a
 * PlotLayerObject. The constructor registers a GuiEventBus listener for PLOTS_IMPORTED and then
 * loads once. Each load runs on the layer's own RequestProcessor, clears the layer and adds every
 * plot that PlotAreaService.findAllPlots returns.
 */
package nl.selvatec.client.area.plot;

import nl.selvatec.client.area.AreaEventKey;
import nl.selvatec.client.geoviewer.Category;
import nl.selvatec.client.geoviewer.ObjectLayer;
import nl.selvatec.client.model.Plot;
import nl.selvatec.eventbus.GuiEvent;
import nl.selvatec.eventbus.GuiEventBus;
import nl.selvatec.eventbus.GuiEventKey;
import nl.selvatec.eventbus.GuiEventListener;

import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.RequestProcessor;

/**
 * The map layer of the stored plots; it reads them again when plots are imported.
 */
public class PlotLayer extends ObjectLayer<PlotLayerObject> {

    private static final RequestProcessor RP = new RequestProcessor(PlotLayer.class);

    /**
     * @param nameKey the key of the layer's name in this package's bundle
     */
    public PlotLayer(String nameKey) {
        // The PlotAreaService from the default Lookup is handed to ObjectLayer, and PlotPalette
        // supplies the drawing colour.
        super(new PlotPalette(), Category.AREA, NbBundle.getMessage(PlotLayer.class, nameKey),
                Lookup.getDefault().lookup(PlotAreaService.class), true);
        GuiEventBus.addListener(new GuiEventListener() {

            @Override
            public void onEvent(GuiEvent event) {
                // Any PLOTS_IMPORTED event reloads the whole layer rather than adding only the new
                // plots.
                load();
            }

            @Override
            public boolean listensTo(GuiEventKey guiEventKey) {
                return guiEventKey.equals(AreaEventKey.PLOTS_IMPORTED);
            }

            @Override
            public String getModuleName() {
                return PlotPersistingModule.MODULE_NAME;
            }
        });
        load();
    }

    private void load() {
        // A RequestProcessor made this way has throughput one, so two loads never overlap. One
        // load's clear therefore cannot land among another load's adds.
        RP.post(new Runnable() {
            @Override
            public void run() {
                clearObjects();
                // The service is looked up again on every load.
                for (Plot plot : Lookup.getDefault().lookup(PlotAreaService.class).findAllPlots()) {
                    addObject(new PlotLayerObject(plot));
                }
            }
        });
    }
}
