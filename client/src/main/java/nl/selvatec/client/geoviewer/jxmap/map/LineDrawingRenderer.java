/*
 * Paints a drawing in progress on the map. If a background geometry is given, it first paints the
 * outline of each boundary part in yellow. It then paints the drawn coordinates as one red path,
 * closed when the flag is set, with a small filled square on each point. Every coordinate goes
 * through the translator to pixels on each paint.
 */
package nl.selvatec.client.geoviewer.jxmap.map;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.util.List;

import nl.selvatec.client.geoviewer.render.DrawingRenderer;
import nl.selvatec.client.geoviewer.render.GeoTranslator;

/**
 * Paints the points of a line being drawn, joined (and closed for a polygon), over the outline of
 * the geometry it is drawn on, if any.
 */
class LineDrawingRenderer implements DrawingRenderer {

    /**
     * Side, in pixels, of the square that marks each drawn point.
     */
    private static final int POINT = 6;
    /**
     * Held by reference, not copied, so each paint shows the list as it stands at that moment.
     */
    private final List<Coordinate> coords;
    private final boolean closed;
    private final Geometry background;

    LineDrawingRenderer(List<Coordinate> coords, boolean closed, Geometry background) {
        this.coords = coords;
        this.closed = closed;
        this.background = background;
    }

    @Override
    public void render(Graphics2D g, GeoTranslator translator) {
        // The 2-pixel stroke is set on the given graphics itself and stays set after this call.
        g.setStroke(new BasicStroke(2f));
        if (background != null) {
            g.setColor(Color.YELLOW);
            // each ring (outer and holes) on its own, not joined into one line
            Geometry outline = background.getBoundary();
            for (int i = 0; i < outline.getNumGeometries(); i++) {
                g.draw(path(outline.getGeometryN(i).getCoordinates(), translator, false));
            }
        }
        // With no points yet, only the background outline is painted.
        if (coords.isEmpty()) {
            return;
        }
        Coordinate[] points = coords.toArray(new Coordinate[0]);
        g.setColor(Color.RED);
        g.draw(path(points, translator, closed));
        for (Coordinate c : points) {
            Point2D p = translator.geoToPixel(null, null, c);
            // Centres the square on the point: a point at pixel (100.7, 50.2) is cut to (100, 50),
            // and its 6 by 6 square starts at (97, 47).
            g.fillRect((int) p.getX() - POINT / 2, (int) p.getY() - POINT / 2, POINT, POINT);
        }
    }

    /**
     * Joins the points with straight segments in the order given; a single point gives only a
     * move, so no line is stroked for it.
     */
    private static Path2D path(Coordinate[] points, GeoTranslator translator, boolean close) {
        Path2D path = new Path2D.Double();
        for (int i = 0; i < points.length; i++) {
            Point2D p = translator.geoToPixel(null, null, points[i]);
            if (i == 0) {
                path.moveTo(p.getX(), p.getY());
            } else {
                path.lineTo(p.getX(), p.getY());
            }
        }
        if (close) {
            path.closePath();
        }
        return path;
    }
}
