/*
 * Lists the objects of one interactive layer as tree children. The keys are taken from the layer
 * when the node is expanded. Each object becomes one LayerObjectNode built with the same
 * controller and layer.
 */
package nl.selvatec.client.geoviewer.layers;

import nl.selvatec.client.geoviewer.Layer;
import nl.selvatec.client.geoviewer.LayerObject;
import nl.selvatec.client.geoviewer.LayerObjectNode;
import nl.selvatec.client.geoviewer.MapController;

import org.openide.nodes.Children;
import org.openide.nodes.Node;

/**
 * De Children van een LayerNode
 *
 *
 */
public class LayerObjectChildren extends Children.Keys<LayerObject> {

    private final Layer<LayerObject<?>> layer;
    private final MapController mapController;

    public LayerObjectChildren(MapController mapController, Layer<LayerObject<?>> layer) {
        this.layer = layer;
        this.mapController = mapController;
    }

    @Override
    protected void addNotify() {
        super.addNotify();
        // Objects added to the layer afterwards are not shown unless the keys are set again.
        setKeys(layer.getObjects());
    }

    /**
     * LayerObjectNode aanmaken die elk LayerOject in de layer representeert.
     *
     * @param key
     * @return een layerObjectNode
     */
    @Override
    protected Node[] createNodes(LayerObject key) {
        return new Node[]{new LayerObjectNode(mapController, layer, key)};
    }
}
