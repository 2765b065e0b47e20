/*
 * The top tree level: on expansion, every MapController registered in MapControllerLookup becomes
 * one MapNode.
 */
package nl.selvatec.client.geoviewer.layers;

import nl.selvatec.client.geoviewer.MapController;
import nl.selvatec.client.geoviewer.MapControllerLookup;

import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.Lookup;

public class MapChildren extends Children.Keys {

    @Override
    protected void addNotify() {
        super.addNotify();
        Lookup.Result<MapController> maps = MapControllerLookup.getInstance().lookupResult(MapController.class);
        // The instances are read once here and no listener is added, so controllers registered
        // later do not appear.
        setKeys(maps.allInstances());
    }

    @Override
    protected Node[] createNodes(Object key) {
        MapController mapApi = (MapController) key;
        return new Node[]{new MapNode(mapApi)};
    }
}
