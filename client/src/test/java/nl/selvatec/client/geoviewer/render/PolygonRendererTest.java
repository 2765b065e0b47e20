package nl.selvatec.client.geoviewer.render;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.Polygon;
import com.vividsolutions.jts.io.WKTReader;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

import org.jdesktop.swingx.mapviewer.GeoPosition;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PolygonRendererTest {

    /**
     * One coordinate unit is 10 pixels, y up, from the canvas origin at 100 pixels height.
     */
    private static final GeoTranslator TRANSLATOR = new GeoTranslator() {
        @Override
        public Point2D geoToPixel(Rectangle clientArea, Geometry envelope, Coordinate coord) {
            return new Point2D.Double(clientArea.x + coord.x * 10, clientArea.y + 100 - coord.y * 10);
        }

        @Override
        public GeoPosition pixelToGeo(Rectangle clientArea, Geometry envelope, Point2D pixel) {
            return new GeoPosition((100 - pixel.getY() + clientArea.y) / 10, (pixel.getX() - clientArea.x) / 10);
        }
    };

    private BufferedImage paint(String wkt, Rectangle canvas) throws Exception {
        Geometry geometry = new WKTReader().read(wkt);
        BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.RED);
        GeometryRenderer renderer = GeometryRendererFactory.getRenderer(geometry);
        assertTrue(renderer instanceof PolygonRenderer);
        renderer.render(geometry, new GeometryFactory().toGeometry(geometry.getEnvelopeInternal()), canvas, TRANSLATOR, g);
        g.dispose();
        return image;
    }

    @Test
    public void fillsPolygonButNotHoleOrOutside() throws Exception {
        BufferedImage image = paint("POLYGON((1 1, 6 1, 6 6, 1 6, 1 1), (3 3, 4 3, 4 4, 3 4, 3 3))", new Rectangle(0, 0, 100, 100));
        assertEquals(Color.RED.getRGB(), image.getRGB(20, 50));
        assertEquals(Color.RED.getRGB(), image.getRGB(55, 85));
        assertEquals(0, image.getRGB(35, 65));
        assertEquals(0, image.getRGB(80, 50));
        assertEquals(0, image.getRGB(20, 20));
    }

    @Test
    public void fillsEveryPartOfMultiPolygonRelativeToCanvas() throws Exception {
        BufferedImage image = paint("MULTIPOLYGON(((1 1, 3 1, 3 3, 1 3, 1 1)), ((6 6, 8 6, 8 8, 6 8, 6 6)))", new Rectangle(5, 5, 100, 100));
        assertEquals(Color.RED.getRGB(), image.getRGB(20, 80));
        assertEquals(Color.RED.getRGB(), image.getRGB(70, 30));
        assertEquals(0, image.getRGB(50, 50));
    }

    @Test
    public void viewportCoversTheGeometry() throws Exception {
        Polygon square = (Polygon) new WKTReader().read("POLYGON((1 1, 6 1, 6 6, 1 6, 1 1))");
        Rectangle viewport = GeometryRenderer.getViewport(square, square, new Rectangle(0, 0, 100, 100), TRANSLATOR);
        assertTrue(viewport.contains(new Rectangle(10, 40, 50, 50)));
    }
}
