/*
 * Checks that geometry and raster renderers paint into an image in the map viewer's screen
 * coordinates. map() builds a 400 x 400 viewer centred on a fixed point, pixel() turns a longitude
 * and latitude into a pixel of that viewport, and rgb() samples the painted image there, so
 * colours can be checked inside and outside each shape. Polygons are painted through
 * GeometryRendererFactory; coverages through RasterRendererFactory with a two-colour palette that
 * also gives the value range.
 */
package nl.selvatec.client.geoviewer.jxmap.render;

import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.io.WKTReader;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;
import java.awt.image.WritableRaster;
import java.util.Locale;

import nl.selvatec.client.geoviewer.Palette;
import nl.selvatec.client.geoviewer.ValueRange;

import org.geotools.coverage.CoverageFactoryFinder;
import org.geotools.coverage.grid.GridCoverage2D;
import org.geotools.geometry.jts.ReferencedEnvelope;
import org.geotools.referencing.crs.DefaultGeographicCRS;
import org.jdesktop.swingx.JXMapViewer;
import org.jdesktop.swingx.mapviewer.DefaultTileFactory;
import org.jdesktop.swingx.mapviewer.GeoPosition;
import org.jdesktop.swingx.mapviewer.TileFactoryInfo;
import org.junit.Test;
import org.netbeans.api.visual.model.ObjectState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MapRenderersTest {

    /**
     * The centre of every test map; the shapes below sit at small offsets from it.
     */
    private static final double LAT = 52.155, LON = 5.387;

    /**
     * A 400 pixel map centred on LAT/LON at the most detailed zoom.
     */
    private JXMapViewer map() {
        JXMapViewer map = new JXMapViewer();
        // Zoom 1 is the most detailed level of this factory and tiles are 256 pixels; the size set
        // next is the viewport whose corner pixel() subtracts.
        map.setTileFactory(new DefaultTileFactory(new TileFactoryInfo(1, 11, 19, 256, true, true, "http://localhost", "x", "y", "z")));
        map.setSize(400, 400);
        map.setZoom(1);
        map.setCenterPosition(new GeoPosition(LAT, LON));
        return map;
    }

    private Point2D pixel(JXMapViewer map, double lon, double lat) {
        // geoToPixel gives the position in the whole world bitmap at the current zoom; subtracting
        // the viewport's top-left corner makes it a pixel of the painted image.
        Point2D world = map.getTileFactory().geoToPixel(new GeoPosition(lat, lon), map.getZoom());
        return new Point2D.Double(world.getX() - map.getViewportBounds().getX(), world.getY() - map.getViewportBounds().getY());
    }

    private int rgb(BufferedImage image, Point2D p) {
        // The cast truncates, so a point is sampled in the pixel that contains it.
        return image.getRGB((int) p.getX(), (int) p.getY());
    }

    @Test
    public void polygonIsFilledInsideOnly() throws Exception {
        JXMapViewer map = map();
        // Half the side of the square, in degrees.
        double d = 0.0002;
        Geometry polygon = new WKTReader().read(String.format(Locale.ROOT,
                "POLYGON((%f %f, %f %f, %f %f, %f %f, %f %f))",
                LON - d, LAT - d, LON + d, LAT - d, LON + d, LAT + d, LON - d, LAT + d, LON - d, LAT - d));
        // An ARGB image starts fully transparent, so unpainted pixels read as 0.
        BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.RED);
        GeometryRenderer renderer = GeometryRendererFactory.getRenderer(polygon);
        assertTrue(renderer instanceof PolygonRenderer);
        // A non-null result means the renderer painted the polygon.
        assertTrue(renderer.paint(polygon, map, g, false) != null);
        g.dispose();

        assertEquals(Color.RED.getRGB(), rgb(image, pixel(map, LON, LAT)));
        // A point at 0.8 of the half side towards the south-east corner is still inside the
        // square.
        assertEquals(Color.RED.getRGB(), rgb(image, pixel(map, LON + d * 0.8, LAT - d * 0.8)));
        // Points at 1.5 times the half side, east and north of the centre, lie outside and must
        // stay unpainted.
        assertEquals(0, rgb(image, pixel(map, LON + d * 1.5, LAT)));
        assertEquals(0, rgb(image, pixel(map, LON, LAT + d * 1.5)));
    }

    @Test
    public void polygonOutsideViewportIsNotPainted() throws Exception {
        Geometry far = new WKTReader().read("POLYGON((0 0, 1 0, 1 1, 0 1, 0 0))");
        BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        // A square from 0 to 1 degrees lies far outside the viewport around LAT/LON, so the
        // renderer returns null for it.
        assertNull(new PolygonRenderer().paint(far, map(), g, false));
        g.dispose();
    }

    /**
     * Colours the lower half of 0 to max red and the upper half blue.
     */
    private static class RangePalette implements Palette<Number>, ValueRange<Double> {

        private final double max;

        RangePalette(double max) {
            this.max = max;
        }

        @Override
        public Color getColorForValue(Number value) {
            // The split is at half the maximum: with max 100, 25 is red and 100 blue; with max 1,
            // 0 is red and 1 blue.
            return value.doubleValue() < max / 2 ? Color.RED : Color.BLUE;
        }

        @Override
        public Color getColorForState(ObjectState state) {
            return Color.BLACK;
        }

        @Override
        public Double getMinValue() {
            return 0.0;
        }

        @Override
        public Double getMaxValue() {
            return max;
        }

        @Override
        public int getSteps() {
            // Two steps, one per colour.
            return 2;
        }
    }

    @Test
    public void coverageIsPaintedOverItsEnvelope() {
        JXMapViewer map = map();
        double d = 0.0004;
        // One band of ints, 2 x 2 cells; setSample takes x, y, band and value.
        WritableRaster raster = WritableRaster.createBandedRaster(DataBuffer.TYPE_INT, 2, 2, 1, new Point(0, 0));
        // row 0 is north
        raster.setSample(0, 0, 0, 0);
        raster.setSample(1, 0, 0, 25);
        raster.setSample(0, 1, 0, 100);
        raster.setSample(1, 1, 0, -1);
        // The envelope is 2d wide and high, so each cell covers d by d degrees.
        BufferedImage image = paint(map, raster, d, new RangePalette(100));

        // The centres of the top-left cell, value 0, and the bottom-left cell, value 100, must
        // both be painted, whatever their colour.
        assertTrue(rgb(image, pixel(map, LON - d / 2, LAT + d / 2)) != 0);
        assertTrue(rgb(image, pixel(map, LON - d / 2, LAT - d / 2)) != 0);
        // Outside the coverage's envelope nothing is painted.
        assertEquals(0, rgb(image, pixel(map, LON + d * 1.5, LAT)));
        assertEquals(0, rgb(image, pixel(map, LON, LAT + d * 1.5)));
    }

    @Test
    public void coverageOfFractionsIsPaintedInTheColoursOfItsValues() {
        JXMapViewer map = map();
        double d = 0.0004;
        WritableRaster raster = WritableRaster.createBandedRaster(DataBuffer.TYPE_INT, 2, 2, 1, new Point(0, 0));
        // Only the eastern column is set to 1; the western column keeps 0.
        raster.setSample(1, 0, 0, 1);
        raster.setSample(1, 1, 0, 1);

        // With a maximum of 1, 0 falls in the red half and 1 in the blue half.
        BufferedImage image = paint(map, raster, d, new RangePalette(1));

        // At LAT, the border between the rows, both rows hold the same values, so sampling half a
        // cell west and east compares the two columns' colours.
        assertTrue(rgb(image, pixel(map, LON - d / 2, LAT)) != rgb(image, pixel(map, LON + d / 2, LAT)));
    }

    /**
     * Paints the raster as a coverage over LON and LAT plus and minus d.
     */
    private BufferedImage paint(JXMapViewer map, WritableRaster raster, double d, RangePalette palette) {
        // A null hint map gives the default factory; the envelope's x is longitude and y latitude,
        // in WGS84.
        GridCoverage2D coverage = CoverageFactoryFinder.getGridCoverageFactory(null).create("test", raster,
                new ReferencedEnvelope(LON - d, LON + d, LAT - d, LAT + d, DefaultGeographicCRS.WGS84));
        BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        // The renderer chosen for this coverage paints it through the palette, which also supplies
        // the value range.
        RasterRendererFactory.getRenderer(coverage).paint(coverage, map, g, palette);
        g.dispose();
        return image;
    }
}
