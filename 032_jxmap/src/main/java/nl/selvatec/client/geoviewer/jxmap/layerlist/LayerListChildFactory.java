package nl.selvatec.client.geoviewer.jxmap.layerlist;

import java.util.Arrays;
import java.util.List;

import org.openide.nodes.ChildFactory;
import org.openide.nodes.Node;

/**
 * Builds one child node per layer wrapper the controller reports, keeping the controller's order.
 */
class LayerListChildFactory extends ChildFactory<LayerListController.LayerWrapper> {

    private final LayerListController controller;

    public LayerListChildFactory(LayerListController layerController) {
        this.controller = layerController;
    }

    public void refresh() {
        // Passing true asks for the keys to be recreated immediately.
        refresh(true);
    }

    @Override
    protected boolean createKeys(List<LayerListController.LayerWrapper> toPopulate) {
        // Every refresh rebuilds the whole list from the controller's current array.
        toPopulate.addAll(Arrays.asList(controller.getLayerNodes()));
        return true;
    }

    @Override
    protected Node createNodeForKey(LayerListController.LayerWrapper key) {
        return new LayerListNode(key);
    }
}
