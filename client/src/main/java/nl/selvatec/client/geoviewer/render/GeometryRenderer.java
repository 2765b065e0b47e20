package nl.selvatec.client.geoviewer.render;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Envelope;
import com.vividsolutions.jts.geom.Geometry;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Point2D;

/**
 * Java2d painter of a geometry within a canvas, positioned by a {@link GeoTranslator}. Positions are
 * drawn relative to the canvas origin.
 *
 * @param <G> geometry type
 */
public abstract class GeometryRenderer<G extends Geometry> {

    /**
     * Margin in pixels around a geometry's viewport, so point markers and strokes fall inside.
     */
    private static final int MARGIN = 5;

    /**
     * Draws with the current colour and stroke of g, at positions relative to the canvas origin.
     */
    public abstract void render(G geometry, Geometry boundingBox, Rectangle canvas, GeoTranslator translator, Graphics2D g);

    /**
     * The area, relative to the client area origin, that the geometry covers on screen, or null for an
     * empty geometry.
     */
    public static Rectangle getViewport(Geometry geometry, Geometry envelope, Rectangle clientArea, GeoTranslator translator) {
        if (geometry == null || geometry.isEmpty()) {
            return null;
        }
        Envelope e = geometry.getEnvelopeInternal();
        // Opposite corners of the geometry's envelope, in absolute pixels.
        Point2D a = translator.geoToPixel(clientArea, envelope, new Coordinate(e.getMinX(), e.getMinY()));
        Point2D b = translator.geoToPixel(clientArea, envelope, new Coordinate(e.getMaxX(), e.getMaxY()));
        // A zero-size rectangle at a that then adds b covers both corners whichever way the
        // translator maps y. Example: a (10, 80) and b (60, 20) give (10, 20, 50, 60), and the
        // margin turns that into (5, 15, 60, 70).
        Rectangle viewport = new Rectangle((int) (a.getX() - clientArea.x), (int) (a.getY() - clientArea.y), 0, 0);
        viewport.add((int) (b.getX() - clientArea.x), (int) (b.getY() - clientArea.y));
        viewport.grow(MARGIN, MARGIN);
        return viewport;
    }
}
