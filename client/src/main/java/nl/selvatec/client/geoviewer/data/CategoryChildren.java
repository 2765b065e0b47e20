/*
 * Supplies the explorer root with one CategoryNode per Category constant, setting the keys only
 * once the children are first needed through addNotify.
 */
package nl.selvatec.client.geoviewer.data;

import nl.selvatec.client.geoviewer.Category;

import org.openide.nodes.Children;
import org.openide.nodes.Node;

public class CategoryChildren extends Children.Keys<Category> {

    public CategoryChildren() {
    }

    @Override
    protected void addNotify() {
        super.addNotify();

        setKeys(Category.values());
    }

    @Override
    protected Node[] createNodes(Category key) {
        return new Node[]{new CategoryNode(key)};
    }
}
