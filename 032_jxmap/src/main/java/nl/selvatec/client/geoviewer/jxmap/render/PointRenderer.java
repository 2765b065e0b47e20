/*
 * Draws a JTS point as a 4 by 4 pixel filled square whose top-left corner sits on the point's
 * screen position, in the graphics' current colour; points outside the visible map area are
 * skipped.
 */
package nl.selvatec.client.geoviewer.jxmap.render;

import com.vividsolutions.jts.geom.Point;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;

import org.jdesktop.swingx.JXMapViewer;
import org.jdesktop.swingx.mapviewer.GeoPosition;

/**
 * Renders individual Point instances as a small filled rectangle at the
 * screen position of their centroid, when that position lies within the
 * current viewport.
 */
public class PointRenderer extends GeometryRenderer<Point> {

    private Font font = new Font("Dialog", Font.BOLD, 12);
    private double alpha = 1.0f;
    private static int STROKE_WIDTH = 2;

    @Override
    public void render(Point point, JXMapViewer mapViewer, Graphics2D g) {

        Point centroid = point.getCentroid();
        // GeoPosition takes latitude first, so the JTS y coordinate is passed before x.
        GeoPosition centroidPos = new GeoPosition(centroid.getY(), centroid.getX());
        Point2D pointOnMap = mapViewer.getTileFactory().geoToPixel(centroidPos, mapViewer.getZoom());

        Rectangle viewportBounds = mapViewer.getViewportBounds();
        // The viewport bounds and the geoToPixel result are both world pixels at the current zoom,
        // so the test is made before converting to panel coordinates.
        if (viewportBounds.contains(pointOnMap)) {

            // Subtracting the viewport origin turns world pixels into coordinates relative to the
            // visible panel.
            int x = (int) (pointOnMap.getX() - viewportBounds.getX());
            int y = (int) (pointOnMap.getY() - viewportBounds.getY());

            g.setFont(this.font);
            g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, new Float(this.alpha).floatValue()));
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                    RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setStroke(new BasicStroke(STROKE_WIDTH, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
            // Only the 4 by 4 size of this rectangle is kept; setLocation then moves its corner
            // onto the point.
            Rectangle rect = new Rectangle(4, 4, 4, 4);
            rect.setLocation(x, y);
            g.fill(rect);

        }
    }
}
