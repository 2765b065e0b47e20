/*
 * Shows one map controller as a tree node, with the controller in its lookup and that map's
 * categories as its children.
 */
package nl.selvatec.client.geoviewer.data;

import nl.selvatec.client.geoviewer.MapController;

import org.openide.nodes.AbstractNode;
import org.openide.util.lookup.Lookups;

/**
 * One node representing one MapController.
 */
public class MapNode extends AbstractNode {

    public MapNode(MapController mapApi) {
        super(new CategoryChildren(), Lookups.singleton(mapApi));
        setDisplayName(mapApi.getMapName());
    }
}
