package nl.selvatec.client.geoviewer.jxmap.render;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.MultiLineString;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

import org.jdesktop.swingx.JXMapViewer;
import org.jdesktop.swingx.mapviewer.GeoPosition;

/**
 * Renders the MultiLineString instances using the Graphics2D drawing
 * facilities. 
 */
public class MultiLineStringRenderer extends GeometryRenderer<MultiLineString> {

    @Override
    public void render(MultiLineString geometry, JXMapViewer mapViewer, Graphics2D graphics) {
        // Draws one segment, from the first to the second coordinate only; with fewer than two
        // coordinates an empty zero-length line is drawn.
        Line2D toDraw = new Line2D.Double();

        Coordinate[] coords = geometry.getCoordinates();

        if (coords.length > 1) {
            // JTS x is longitude and y is latitude, while GeoPosition takes latitude first.
            GeoPosition geopointA = new GeoPosition(coords[0].y, coords[0].x);
            GeoPosition geopointB = new GeoPosition(coords[1].y, coords[1].x);

            Point2D point2DA = mapViewer.getTileFactory().geoToPixel(geopointA, mapViewer.getZoom());
            Point2D point2DB = mapViewer.getTileFactory().geoToPixel(geopointB, mapViewer.getZoom());

            // Subtracting the viewport origin turns world pixels into component pixels.
            int pointAX = (int) (point2DA.getX() - mapViewer.getViewportBounds().getX());
            int pointAY = (int) (point2DA.getY() - mapViewer.getViewportBounds().getY());
            int pointBX = (int) (point2DB.getX() - mapViewer.getViewportBounds().getX());
            int pointBY = (int) (point2DB.getY() - mapViewer.getViewportBounds().getY());
            
            toDraw.setLine(pointAX, pointAY, pointBX, pointBY);
         
        } 

        graphics.draw(toDraw);

    }
}
