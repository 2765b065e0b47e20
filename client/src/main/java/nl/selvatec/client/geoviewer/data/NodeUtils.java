/*
 * Static helpers that walk the explorer data provider's node tree. The path runs from the root, to
 * the first category level found, then through category nodes, layer nodes and layer object nodes.
 * Lookups that find the wrong node type throw InvalidNodeHierarchyException, while a layer object
 * that is not in the tree yields null.
 */
package nl.selvatec.client.geoviewer.data;

import nl.selvatec.client.geoviewer.Category;
import nl.selvatec.client.geoviewer.LayerObject;

import org.openide.nodes.Children;
import org.openide.nodes.Node;

public class NodeUtils {

    /**
     * The search walks the category, layer and object levels in turn, compares each node's
     * LayerObject from its lookup with equals, and returns the first match.
     */
    static LayerObjectNode findNodeForObject(LayerObject layerObject) {
        CategoryChildren categoryChildren = findCategoryChildren();
        for (Node categoryNode : categoryChildren.getNodes()) {
            for (Node layerNode : categoryNode.getChildren().getNodes()) {
                for (Node layerObjectNode : layerNode.getChildren().getNodes()) {
                    if (layerObject.equals(layerObjectNode.getLookup().lookup(LayerObject.class))) {
                        // Any node holding the object is assumed to be a LayerObjectNode.
                        return (LayerObjectNode) layerObjectNode;
                    }
                }
            }
        }
        return null;
    }

    static LayerChildren findLayerChildrenForCategory(Category category) {
        CategoryNode categoryNode = findCategoryNode(category);
        // A category whose children are of another kind is an invalid tree, not an empty result.
        if (categoryNode.getChildren() instanceof LayerChildren) {
            return (LayerChildren) categoryNode.getChildren();
        }
        throw new InvalidNodeHierarchyException();
    }

    static CategoryChildren findCategoryChildren() {
        // When the recursive search finds nothing it returns null, which fails the instanceof
        // check and throws.
        Children categoryChildren = findCategoryChildren(LayerDataManager.Locator.getInstance().getExplorerDataProvider().getExplorerManager().getRootContext());
        if (categoryChildren instanceof CategoryChildren) {
            return (CategoryChildren) categoryChildren;
        }
        throw new InvalidNodeHierarchyException();
    }


    /**
     * Searches depth first: it returns the node's own children if they are CategoryChildren,
     * otherwise the first match under any child in order, else null.
     */
    private static CategoryChildren findCategoryChildren(Node node) {
        if (node.getChildren() == null) {
            return null;
        }
        if (node.getChildren() instanceof CategoryChildren) {
            return (CategoryChildren) node.getChildren();
        }
        for (Node child : node.getChildren().getNodes()) {
            CategoryChildren categoryChildren = findCategoryChildren(child);
            if (categoryChildren != null) {
                return categoryChildren;
            }
        }

        return null;
    }

    static CategoryNode findCategoryNode(Category category) {
        // Category nodes are matched by node name, so each must be named after its category's
        // getName().
        Node foundNode = findCategoryChildren().findChild(category.getName());
        if (foundNode instanceof CategoryNode) {
            return (CategoryNode) foundNode;
        }
        throw new InvalidNodeHierarchyException();
    }





    public static class InvalidNodeHierarchyException extends RuntimeException {

        public InvalidNodeHierarchyException(Throwable cause) {
            super(cause);
        }

        public InvalidNodeHierarchyException(String message, Throwable cause) {
            super(message, cause);
        }

        public InvalidNodeHierarchyException(String message) {
            super(message);
        }

        public InvalidNodeHierarchyException() {
        }
    }
}
