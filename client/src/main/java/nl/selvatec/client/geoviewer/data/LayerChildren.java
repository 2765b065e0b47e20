/*
 * Children of a category node: one LayerNode per layer that the LayerDataManager lists for the
 * category found in the parent node's lookup. Calling addNotify again re-reads that set, which is
 * how the manager refreshes the tree after adding or removing a layer.
 */
package nl.selvatec.client.geoviewer.data;

import java.beans.IntrospectionException;
import java.util.Collections;
import java.util.Set;

import nl.selvatec.client.geoviewer.Category;
import nl.selvatec.client.geoviewer.Layer;
import nl.selvatec.client.geoviewer.MapController;

import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.Exceptions;

public class LayerChildren extends Children.Keys<Layer> {

    public LayerChildren() {
    }

    @Override
    protected void addNotify() {
        super.addNotify();
        Set<Layer> layers = LayerDataManager.Locator.getInstance().getLayersForCategory(getNode().getLookup().lookup(Category.class));
        // A category without layers gets no keys, so the node of a removed last layer goes too.
        setKeys(layers != null ? layers : Collections.<Layer>emptySet());
    }

    @Override
    protected Node[] createNodes(Layer key) {
        try {
            // A null map controller is allowed; if node creation fails, null is returned and the
            // key shows no node.
            return new Node[]{new LayerNode(key, getNode().getLookup().lookup(MapController.class))};
        } catch (IntrospectionException ex) {
            Exceptions.printStackTrace(ex);
        }
        return null;
    }
}
