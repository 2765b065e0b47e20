/*
 * Checks the preview polygon renderer: a polygon with a hole is painted into a 100 x 100 image
 * through the preview translator, and the viewport computed for a geometry covers where it is
 * drawn. The polygon's own envelope is passed as the area to fit, so the shape fills the canvas
 * less its margins.
 */
package nl.selvatec.client.geoviewer.render;

import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.Polygon;
import com.vividsolutions.jts.io.WKTReader;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PolygonRendererTest {

    /**
     * The previews' translator: the geometry's envelope fitted into the canvas, 10 pixels free at each
     * side, so the 5 x 5 squares below span pixels 10 to 90.
     */
    private static final GeoTranslator TRANSLATOR = new PreviewGeoTranslator();

    private BufferedImage paint(String wkt, Rectangle canvas) throws Exception {
        Geometry geometry = new WKTReader().read(wkt);
        BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.RED);
        GeometryRenderer renderer = GeometryRendererFactory.getRenderer(geometry);
        assertTrue(renderer instanceof PolygonRenderer);
        // The envelope, made into a geometry, is the area the translator fits into the canvas.
        renderer.render(geometry, new GeometryFactory().toGeometry(geometry.getEnvelopeInternal()), canvas, TRANSLATOR, g);
        g.dispose();
        return image;
    }

    @Test
    public void fillsPolygonButNotHoleOrOutside() throws Exception {
        // The outer square 1 to 6 maps to pixels 10 to 90, 16 pixels per unit, so the hole 3 to 4
        // spans pixels 42 to 58.
        BufferedImage image = paint("POLYGON((1 1, 6 1, 6 6, 1 6, 1 1), (3 3, 4 3, 4 4, 3 4, 3 3))", new Rectangle(0, 0, 100, 100));
        // Pixel 20 lies between the edge at 10 and the hole at 42, so it is filled; pixel 80
        // likewise lies between the hole's 58 and the edge at 90.
        assertEquals(Color.RED.getRGB(), image.getRGB(20, 50));
        assertEquals(Color.RED.getRGB(), image.getRGB(50, 80));
        // The hole's middle, the right margin beyond 90 and the top-left margin stay transparent.
        assertEquals(0, image.getRGB(50, 50));
        assertEquals(0, image.getRGB(95, 50));
        assertEquals(0, image.getRGB(5, 5));
    }

    @Test
    public void viewportCoversTheGeometry() throws Exception {
        Polygon square = (Polygon) new WKTReader().read("POLYGON((1 1, 6 1, 6 6, 1 6, 1 1))");
        Rectangle viewport = GeometryRenderer.getViewport(square, square, new Rectangle(0, 0, 100, 100), TRANSLATOR);
        // The viewport for the square on a full canvas must take in at least pixels 10 to 90 in
        // each direction.
        assertTrue(viewport.contains(new Rectangle(10, 10, 80, 80)));
    }
}
