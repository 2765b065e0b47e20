/*
 * Builds one even-odd path in component pixels from every ring of every polygon part. The path is
 * skipped when its bounds miss the visible area; otherwise it is filled and stroked on a copy of
 * the graphics. The returned bounds are grown by the stroke width, so the caller knows what was
 * painted.
 */
package nl.selvatec.client.geoviewer.jxmap.render;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.Polygon;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;

import nl.selvatec.client.geoviewer.render.GeoTranslator;

import org.jdesktop.swingx.JXMapViewer;

/**
 * Polygon painter. Paints a Polygon or MultiPolygon (holes left open) filled and outlined in the
 * current colour; a selected polygon gets a wider outline.
 *
 */
public class PolygonRenderer implements GeometryRenderer<Geometry> {

    private static final float STROKE_WIDTH = 1.5f;
    private static final float SELECTED_STROKE_WIDTH = 3f;

    @Override
    public Rectangle paint(Geometry geometry, JXMapViewer mapViewer, Graphics2D g, boolean selected) {
        Rectangle viewportBounds = mapViewer.getViewportBounds();
        GeoTranslator translator = new JXMapGeoTranslator(mapViewer);
        // Even-odd winding leaves the inside of each hole ring unfilled.
        Path2D path = new Path2D.Double(Path2D.WIND_EVEN_ODD);
        for (int i = 0; i < geometry.getNumGeometries(); i++) {
            // A single Polygon has one part, the polygon itself, so the cast holds for both
            // accepted types.
            Polygon polygon = (Polygon) geometry.getGeometryN(i);
            addRing(path, polygon.getExteriorRing().getCoordinates(), translator);
            for (int h = 0; h < polygon.getNumInteriorRing(); h++) {
                addRing(path, polygon.getInteriorRingN(h).getCoordinates(), translator);
            }
        }

        // Polygons outside the visible viewport are skipped and return null bounds.
        Rectangle bounds = path.getBounds();
        // The translator already subtracts the viewport origin, so the visible area is the
        // rectangle at 0,0 with the viewport's size.
        if (!bounds.intersects(0, 0, viewportBounds.width, viewportBounds.height)) {
            return null;
        }
        float width = selected ? SELECTED_STROKE_WIDTH : STROKE_WIDTH;
        // Drawing on a copy leaves the caller's stroke and hints unchanged, while the fill colour
        // comes from the caller's graphics.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setStroke(new BasicStroke(width, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        g2.fill(path);
        g2.draw(path);
        g2.dispose();

        // Grows by the rounded-up stroke width on each side: 3 for a selected polygon, 2 for the
        // 1.5 width.
        bounds.grow((int) Math.ceil(width), (int) Math.ceil(width));
        return bounds;
    }

    /**
     * Adds a ring in component pixels of the map.
     */
    private void addRing(Path2D path, Coordinate[] ring, GeoTranslator translator) {
        for (int c = 0; c < ring.length; c++) {
            Point2D p = translator.geoToPixel(null, null, ring[c]);
            if (c == 0) {
                path.moveTo(p.getX(), p.getY());
            } else {
                path.lineTo(p.getX(), p.getY());
            }
        }
        // JTS rings already repeat their first coordinate, so closing adds no visible segment.
        path.closePath();
    }
}
