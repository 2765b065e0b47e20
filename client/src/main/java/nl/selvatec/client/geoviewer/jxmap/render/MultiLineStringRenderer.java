/*
 * Draws a line geometry as a single Path2D, converting every coordinate to panel pixels, and
 * returns the drawn path's pixel bounds widened by 2 on each side.
 */
package nl.selvatec.client.geoviewer.jxmap.render;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;

import org.jdesktop.swingx.JXMapViewer;
import org.jdesktop.swingx.mapviewer.GeoPosition;

/**
 * Renders LineString and MultiLineString instances using the Graphics2D drawing
 * facilities: each line through all its coordinates.
 */
public class MultiLineStringRenderer implements GeometryRenderer<Geometry> {

    @Override
    public Rectangle paint(Geometry geometry, JXMapViewer mapViewer, Graphics2D graphics, boolean selected) {
        Path2D toDraw = new Path2D.Double();

        // Each component starts a new subpath with moveTo, so the separate lines of a
        // MultiLineString are not joined to one another.
        for (int i = 0; i < geometry.getNumGeometries(); i++) {
            Coordinate[] coords = geometry.getGeometryN(i).getCoordinates();
            for (int c = 0; c < coords.length; c++) {
                // GeoPosition takes latitude first, so y goes before x; subtracting the viewport
                // origin below then turns world pixels into panel coordinates.
                GeoPosition geopoint = new GeoPosition(coords[c].y, coords[c].x);
                Point2D point2D = mapViewer.getTileFactory().geoToPixel(geopoint, mapViewer.getZoom());

                int pointX = (int) (point2D.getX() - mapViewer.getViewportBounds().getX());
                int pointY = (int) (point2D.getY() - mapViewer.getViewportBounds().getY());
                if (c == 0) {
                    toDraw.moveTo(pointX, pointY);
                } else {
                    toDraw.lineTo(pointX, pointY);
                }
            }
        }

        graphics.draw(toDraw);
        Rectangle bounds = toDraw.getBounds();
        // For example, a path from (10,10) to (20,10) has bounds 10,10 with size 10 by 0, which
        // become 8,8 with size 14 by 4.
        bounds.grow(2, 2);
        return bounds;
    }
}
