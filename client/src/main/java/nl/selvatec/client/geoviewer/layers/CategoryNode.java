/*
 * A category's tree node holds that category's layers as LayerChildren and handles drag-and-drop
 * reordering of them. Its lookup carries the controller and the category. getCookie exposes the
 * children's Index, so a drop and the reorder actions both go through the same reorder path.
 */
package nl.selvatec.client.geoviewer.layers;

import java.awt.datatransfer.Transferable;

import nl.selvatec.client.geoviewer.Category;
import nl.selvatec.client.geoviewer.Layer;
import nl.selvatec.client.geoviewer.MapController;

import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.nodes.Index;
import org.openide.nodes.Node;
import org.openide.nodes.NodeTransfer;
import org.openide.util.datatransfer.PasteType;
import org.openide.util.lookup.Lookups;

public class CategoryNode extends AbstractNode {

    public CategoryNode(MapController mapApi, Category category) {
        super(new LayerChildren(mapApi, category), Lookups.fixed(mapApi, category));
        this.setDisplayName(category.getName());
    }

    @Override
    public PasteType getDropType(final Transferable t, final int action, final int index) {
        // accept both copy and move transfers
        final Node dropNode = NodeTransfer.node(t, 7);
        if (dropNode != null) {
            // Only a node that already sits under this category is accepted; a layer dragged from
            // elsewhere falls through to null.
            if (equals(dropNode.getParentNode())) {
                // operation happens within this node
                final Layer selectedLayer = dropNode.getLookup().lookup(Layer.class);
                final MapController selectedMapApi = dropNode.getLookup().lookup(MapController.class);
                // Both values come from the dragged LayerNode's lookup, and a node lacking either
                // is refused.
                if(selectedLayer != null && selectedMapApi != null) {
                    return new PasteType() {
                        @Override
                        public Transferable paste() {
                            // The dragged node is moved to the drop position through the children's
                            // index, the same one the reorder actions use.
                            Index order = (Index) getChildren();
                            int from = order.indexOf(dropNode);
                            // A negative index drops at the end. Dropping below the start position
                            // shifts the target by one because the dragged node leaves its old
                            // slot: from 0 to index 3 gives 2, while from 4 to index 1 stays 1.
                            int to = index < 0 ? order.getNodesCount() - 1 : (from < index ? index - 1 : index);
                            if (from >= 0 && from != to) {
                                order.move(from, to);
                            }
                            return null;
                        }
                    };
                }
            }
        }
        return null; // do not enable this operation
    }

    @Override
    public Cookie getCookie(Class clazz) {
        Children ch = getChildren();
        // LayerChildren implements Index, so a request for Index returns the children themselves.
        if (clazz.isInstance(ch)) {
            return (Cookie) ch;
        }
        else {
            return super.getCookie(clazz);
        }
    }

}
