/*
 * Draws a JTS point as a small filled square on a map viewer's Graphics2D. paint projects the
 * point's centroid to world pixels at the current zoom, and draws only when the viewport contains
 * it. It then shifts the pixel into viewport coordinates, sets the font, alpha composite, text
 * antialiasing and stroke on g, and fills the square. The square's rectangle is returned as the
 * painted bounds, or null when the point lies outside the viewport.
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
 * Point painter. Paints a simple geometry Point on a Java2d Graphics object.
 *
 */
public class PointRenderer implements GeometryRenderer<Point> {

    private Font font = new Font("Dialog", Font.BOLD, 12);
    private double alpha = 1.0d;
    /**
     * Static and shared by every PointRenderer instance.
     */
    private static int STROKE_WIDTH = 2;

    @Override
    public Rectangle paint(Point point, JXMapViewer mapViewer, Graphics2D g, boolean selected) {

        Rectangle bounds = null;

        //calculate position and check if on viewport
        Point centroid = point.getCentroid();
        // GeoPosition takes latitude first, so the centroid's y is passed as latitude and x as
        // longitude.
        GeoPosition centroidPos = new GeoPosition(centroid.getY(), centroid.getX());
        Point2D pointOnMap = mapViewer.getTileFactory().geoToPixel(centroidPos, mapViewer.getZoom());
        Rectangle viewportBounds = mapViewer.getViewportBounds();
        // Points outside the viewport are skipped and leave g unchanged.
        if (viewportBounds.contains(pointOnMap)) {

            //calculate point position on map
            int x = (int) (pointOnMap.getX() - viewportBounds.getX());
            int y = (int) (pointOnMap.getY() - viewportBounds.getY());

            // Font, composite, hint and stroke are set on g and stay on it after paint returns.
            g.setFont(font);

            // init alpha composite
            g.setComposite(
                    AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
                    new Float(alpha).floatValue()));

            //enable antialias techniques
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

            //draw the graph component
            g.setStroke(new BasicStroke(STROKE_WIDTH, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));

            // Only the 4x4 size matters here; setLocation moves the top-left corner onto the
            // point, so the square sits right of and below the location rather than centred on it.
            Rectangle rect = new Rectangle(4, 4, 4, 4);
            rect.setLocation(x, y);
            g.fill(rect);
            bounds = rect;
        }
        return bounds;
    }
}
