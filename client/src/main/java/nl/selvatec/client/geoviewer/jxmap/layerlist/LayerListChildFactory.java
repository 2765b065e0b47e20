/*
 * Feeds a NetBeans node tree with one LayerListLayerNode per layer of the given MapController,
 * rebuilding the keys from the controller each time refresh is called.
 */
package nl.selvatec.client.geoviewer.jxmap.layerlist;

import java.beans.IntrospectionException;
import java.util.List;

import nl.selvatec.client.geoviewer.Layer;
import nl.selvatec.client.geoviewer.MapController;

import org.openide.nodes.ChildFactory;
import org.openide.nodes.Node;
import org.openide.util.Exceptions;

/**
 * Builds one child node per layer the map controller reports.
 */
public class LayerListChildFactory extends ChildFactory<Layer> {

    private final MapController controller;

    public LayerListChildFactory(MapController controller) {
        this.controller = controller;
    }

    public void refresh() {
        refresh(true);
    }

    @Override
    protected boolean createKeys(List<Layer> toPopulate) {
        // Every refresh rebuilds the whole list from the controller's current layers.
        toPopulate.addAll(controller.getLayers());
        // True tells ChildFactory the key list is complete, so no further batches are requested.
        return true;
    }

    @Override
    protected Node createNodeForKey(Layer key) {
        try {
            return new LayerListLayerNode(key, controller);
        } catch (IntrospectionException ex) {
            Exceptions.printStackTrace(ex);
            // A layer whose node cannot be built is logged and gets no node, while the other
            // layers still appear.
            return null;
        }
    }
}
