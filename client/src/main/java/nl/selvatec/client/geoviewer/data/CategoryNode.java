/*
 * Tree node for one Category, whose children are that category's layers. Its lookup joins the
 * category with the map controller registry, so LayerChildren and new LayerNodes can find both
 * through the node. A layer node dragged onto its own category node is replaced by a new node for
 * the same layer. When asked for a cookie of a class that the node's children object belongs to,
 * the node returns that children object.
 */
package nl.selvatec.client.geoviewer.data;

import java.awt.datatransfer.Transferable;
import java.beans.IntrospectionException;

import nl.selvatec.client.geoviewer.Category;
import nl.selvatec.client.geoviewer.Layer;
import nl.selvatec.client.geoviewer.MapController;

import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.nodes.NodeTransfer;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.datatransfer.PasteType;
import org.openide.util.lookup.Lookups;
import org.openide.util.lookup.ProxyLookup;

public class CategoryNode extends AbstractNode {

    public CategoryNode(final Category category) {
        // Lookups.proxy asks the provider again on each query, so the registry's current contents
        // are seen rather than a snapshot.
        super(new LayerChildren(), Lookups.proxy(new Lookup.Provider() {

            @Override
            public Lookup getLookup() {
                return new ProxyLookup(
                        Lookups.fixed(category), MapController.Registry.getLookup());
            }
        }));
        setDisplayName(category.getName());
        setName(category.getName());
    }

    public Category getCategory() {
        return getLookup().lookup(Category.class);
    }

    @Override
    public PasteType getDropType(final Transferable t, int action, int index) {
        final Node dropNode = NodeTransfer.node(t, 7);
        // Only a dropped node whose parent is this node is accepted; anything else, or a dragged
        // node without a Layer, gets null and the drop is refused.
        if (dropNode != null && equals(dropNode.getParentNode())) {
            Layer selectedLayer = dropNode.getLookup().lookup(Layer.class);
            if (selectedLayer != null) {
                return new PasteType() {

                    @Override
                    public Transferable paste() {
                        try {
                            dropNode.getParentNode().getChildren().add(new Node[]{new LayerNode(selectedLayer, getLookup().lookup(MapController.class))});
                        } catch (IntrospectionException ex) {
                            Exceptions.printStackTrace(ex);
                        }
                        // The dragged node is removed after the new one is added, even when
                        // creating the new node failed.
                        dropNode.getParentNode().getChildren().remove(new Node[]{dropNode});
                        return null;
                    }
                };
            }
        }

        return null;
    }

    @Override
    public Cookie getCookie(Class clazz) {
        Children ch = getChildren();
        if (clazz.isInstance(ch)) {
            return (Node.Cookie) ch;
        }

        return super.getCookie(clazz);
    }
}
