package nl.selvatec.client.geoviewer.data;

import nl.selvatec.client.geoviewer.MapController;

import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.Lookup;

/**
 * Manages the children of the root node. There is one map node for each map.
 */
public class MapChildren extends Children.Keys {

    /**
     * Keys are read once, when the children are first needed; no listener is attached to the
     * lookup result.
     */
    @Override
    protected void addNotify() {
        super.addNotify();
        Lookup.Result<MapController> maps = MapController.Registry.getLookup().lookupResult(MapController.class);
        setKeys(maps.allInstances());
    }

    /**
     * Each key is a MapController and yields exactly one MapNode.
     */
    @Override
    protected Node[] createNodes(Object key) {
        MapController mapApi = (MapController) key;
        return new Node[]{new MapNode(mapApi)};
    }
}
