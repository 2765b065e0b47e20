package nl.selvatec.client.geoviewer;

import com.vividsolutions.jts.geom.Geometry;

import nl.selvatec.client.geoviewer.event.GeoEvent;

import org.openide.nodes.Node;

/**
 * Put in the lookup of a node whose geometry can be split on the map ({@code GeoEvent.SPLIT_LAYER}
 * with that node): it gives the geometry to split and takes the parts drawn.
 */
public abstract class SplitGeometryHandler {

    /**
     * The geometry to split.
     */
    public abstract Geometry getSource();

    /**
     * Takes the parts of the source; true when they were handled.
     */
    public abstract boolean handle(Geometry[] geometries, Node sourceNode);

    /**
     * Shows the node's geometries on the map, as {@code GeoEvent.NEW_LAYER} does.
     */
    protected void addToMap(Node node) {
        // The node itself is the event content; removeFromMap sends the same node under
        // REMOVED_LAYER.
        GeoEvent.getProducer().triggerEvent(GeoEvent.NEW_LAYER, node);
    }

    /**
     * Takes the node's geometries off the map.
     */
    protected void removeFromMap(Node node) {
        // Goes through the same global producer as addToMap.
        GeoEvent.getProducer().triggerEvent(GeoEvent.REMOVED_LAYER, node);
    }
}
