/*
 * Builds the second tree level. When a map node is expanded, it creates one CategoryNode per
 * Category constant, and each shares the given map controller so its layers come from that map.
 */
package nl.selvatec.client.geoviewer.layers;

import nl.selvatec.client.geoviewer.Category;
import nl.selvatec.client.geoviewer.MapController;

import org.openide.nodes.Children;
import org.openide.nodes.Node;

public class CategoryChildren extends Children.Keys {

    private MapController mapApi;

    public CategoryChildren(MapController mapApi) {
        this.mapApi = mapApi;
    }

    @Override
    protected void addNotify() {
        super.addNotify();
        setKeys(Category.values());
    }

    @Override
    protected Node[] createNodes(Object key) {
        Category category = (Category) key;
        return new Node[]{new CategoryNode(mapApi, category)};
    }
}
