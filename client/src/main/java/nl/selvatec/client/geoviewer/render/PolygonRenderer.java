/*
 * Builds one even-odd path from every ring of a Polygon or MultiPolygon, then fills and outlines
 * it in the graphics' current colour.
 */
package nl.selvatec.client.geoviewer.render;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.Polygon;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;

/**
 * Paints a Polygon or MultiPolygon: the area (holes left open) filled and outlined in the current
 * colour.
 */
public class PolygonRenderer extends GeometryRenderer<Geometry> {

    @Override
    public void render(Geometry geometry, Geometry boundingBox, Rectangle canvas, GeoTranslator translator, Graphics2D g) {
        // Even-odd filling leaves each interior ring open, since points inside a hole lie within
        // two rings.
        Path2D path = new Path2D.Double(Path2D.WIND_EVEN_ODD);
        for (int i = 0; i < geometry.getNumGeometries(); i++) {
            // For a plain Polygon the only part is itself; any part that is not a Polygon fails on
            // this cast.
            Polygon polygon = (Polygon) geometry.getGeometryN(i);
            addRing(path, polygon.getExteriorRing().getCoordinates(), boundingBox, canvas, translator);
            for (int h = 0; h < polygon.getNumInteriorRing(); h++) {
                addRing(path, polygon.getInteriorRingN(h).getCoordinates(), boundingBox, canvas, translator);
            }
        }
        // The outline is drawn after the fill so the border stays on top.
        g.fill(path);
        g.draw(path);
    }

    private void addRing(Path2D path, Coordinate[] ring, Geometry boundingBox, Rectangle canvas, GeoTranslator translator) {
        for (int c = 0; c < ring.length; c++) {
            Point2D p = translator.geoToPixel(canvas, boundingBox, ring[c]);
            if (c == 0) {
                path.moveTo(p.getX() - canvas.x, p.getY() - canvas.y);
            } else {
                path.lineTo(p.getX() - canvas.x, p.getY() - canvas.y);
            }
        }
        // Closing each ring as its own subpath keeps the rings from joining each other.
        path.closePath();
    }
}
