/*
 * Draws a point geometry as a small filled square by mapping its centroid to a pixel through the
 * supplied translator and skipping points that fall outside the canvas.
 */
package nl.selvatec.client.geoviewer.render;

import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.Point;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;

public class PointRenderer extends GeometryRenderer<Point> {

    private Font font = new Font("Dialog", Font.BOLD, 12);

    private double alpha = 1f;
    private static int STROKE_WIDTH = 2;

    @Override
    public void render(Point geometry, Geometry boundingBox, Rectangle canvas, GeoTranslator translator, Graphics2D g) {
        Point centroid = geometry.getCentroid();
        Point2D pointOnMap = translator.geoToPixel(canvas, boundingBox, centroid.getCoordinate());
        // The containment test uses absolute pixels, but drawing is offset by the canvas origin,
        // so for a canvas at (10,20) the pixel (15,30) is drawn at (5,10).
        if (canvas.contains(pointOnMap)) {
            int x = (int) (pointOnMap.getX() - canvas.x);
            int y = (int) (pointOnMap.getY() - canvas.y);
            g.setFont(font);
            g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, new Float(alpha).floatValue()));
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            // setup the stroke
            g.setStroke(new BasicStroke(STROKE_WIDTH, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));

            // Only the 4x4 size is kept, because setLocation puts the top-left corner on the point
            // and the square extends right and down from it.
            Rectangle rect = new Rectangle(4, 4, 4, 4);
            rect.setLocation(x, y);
            g.fill(rect);
        }
    }
}
