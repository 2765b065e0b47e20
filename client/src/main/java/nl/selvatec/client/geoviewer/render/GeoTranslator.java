/*
 * Declares a two-way mapping between geographic coordinates and pixel positions, both computed
 * against a client area rectangle and a geographic envelope.
 */
package nl.selvatec.client.geoviewer.render;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;

import java.awt.Rectangle;
import java.awt.geom.Point2D;

import org.jdesktop.swingx.mapviewer.GeoPosition;

public interface GeoTranslator {

    public Point2D geoToPixel(Rectangle clientArea, Geometry envelope, Coordinate coord);

    public GeoPosition pixelToGeo(Rectangle clientArea, Geometry envelope, Point2D pixel);
}
