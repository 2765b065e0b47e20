/*
 * Children of an interactive layer's node: one LayerObjectNode per object of the layer. Calling
 * addNotify again re-reads the objects, as LayerDataManagerImpl does when the layer fires
 * "objects".
 */
package nl.selvatec.client.geoviewer.data;

import java.beans.IntrospectionException;

import nl.selvatec.client.geoviewer.Layer;
import nl.selvatec.client.geoviewer.LayerObject;
import nl.selvatec.client.geoviewer.ObjectLayer;

import org.openide.nodes.Children;
import org.openide.nodes.Node;

public class LayerObjectChildren extends Children.Keys<LayerObject> {

    private final Layer layer;

    public LayerObjectChildren(Layer layer) {
        this.layer = layer;
    }

    @Override
    protected void addNotify() {
        super.addNotify();
        // A layer that is not an ObjectLayer never gets keys and shows no children.
        if (layer instanceof ObjectLayer) {
            setKeys(((ObjectLayer) layer).getObjects());
        }
    }

    @Override
    protected Node[] createNodes(LayerObject key) {
        try {
            return new Node[]{new LayerObjectNode<>(layer, key)};
        } catch (IntrospectionException ex) {
            throw new RuntimeException(ex);
        }
    }
}
