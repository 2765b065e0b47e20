/*
 * Strokes each line part of a LineString or MultiLineString as one path in the current colour,
 * without filling.
 */
package nl.selvatec.client.geoviewer.render;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;

/**
 * Paints a LineString or MultiLineString: each line through all its coordinates.
 */
public class MultiLineStringRenderer extends GeometryRenderer<Geometry> {

    @Override
    public void render(Geometry geometry, Geometry boundingBox, Rectangle canvas, GeoTranslator translator, Graphics2D g) {

        Path2D toDraw = new Path2D.Double();

        // A plain LineString has one part, itself.
        for (int i = 0; i < geometry.getNumGeometries(); i++) {
            Coordinate[] coords = geometry.getGeometryN(i).getCoordinates();
            for (int c = 0; c < coords.length; c++) {
                Point2D point2D = translator.geoToPixel(canvas, boundingBox, coords[c]);
                // Pixels are made relative to the canvas origin and truncated to whole pixels.
                int pointX = (int) (point2D.getX() - canvas.x);
                int pointY = (int) (point2D.getY() - canvas.y);
                // Starting each part with moveTo keeps the parts from being joined to one another.
                if (c == 0) {
                    toDraw.moveTo(pointX, pointY);
                } else {
                    toDraw.lineTo(pointX, pointY);
                }
            }
        }
        g.draw(toDraw);
    }
}
