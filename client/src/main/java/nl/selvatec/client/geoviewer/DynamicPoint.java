package nl.selvatec.client.geoviewer;

import com.vividsolutions.jts.geom.Point;

import javax.swing.Action;

/**
 * A point that moves, such as a machine; it offers its own actions on the map.
 */
public interface DynamicPoint extends Geometrical<Point> {

    /**
     * Called when the point moves, to give its new position.
     */
    public void setGeometry(Point geometry);

    public Action[] getMapActions();
}
