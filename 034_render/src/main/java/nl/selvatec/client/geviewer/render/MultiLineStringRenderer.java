package nl.selvatec.client.geviewer.render;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.MultiLineString;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

public class MultiLineStringRenderer extends GeometryRenderer<MultiLineString> {

    @Override
    public void render(MultiLineString geometry, Geometry boundingBox, Rectangle canvas, GeoTranslator translator, Graphics2D g) {

        Line2D toDraw = new Line2D.Double();

        Coordinate[] coords = geometry.getCoordinates();
        // Only the first two coordinates are drawn as one segment; with fewer than two, an empty
        // zero-length line is drawn.
        if (coords.length > 1) {
            Point2D point2DA = translator.geoToPixel(canvas, boundingBox, coords[0]);
            Point2D point2DB = translator.geoToPixel(canvas, boundingBox, coords[1]);
            // Pixel positions are shifted by the canvas origin so they are relative to the widget.
            int pointAX = (int) (point2DA.getX() - canvas.x);
            int pointAY = (int) (point2DA.getY() - canvas.y);
            int pointBX = (int) (point2DB.getX() - canvas.x);
            int pointBY = (int) (point2DB.getY() - canvas.y);
            toDraw.setLine(pointAX, pointAY, pointBX, pointBY);
        }
        g.draw(toDraw);
    }
}
