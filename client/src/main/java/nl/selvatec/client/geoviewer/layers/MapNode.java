/*
 * The root node for one map: it is shown under the map's name, holds the controller in its lookup
 * and expands into category nodes.
 */
package nl.selvatec.client.geoviewer.layers;

import nl.selvatec.client.geoviewer.MapController;

import org.openide.nodes.AbstractNode;
import org.openide.util.lookup.Lookups;

/**
 * Node als root van een mapModel
 *
 *
 */
public class MapNode extends AbstractNode {

    public MapNode(MapController mapApi) {
        super(new CategoryChildren(mapApi), Lookups.singleton(mapApi));
        setDisplayName(mapApi.getMapName());
    }
}
