/*
 * Draws a raster coverage onto the map. The coverage's geographic envelope becomes a screen
 * rectangle, a GeoTools GridCoverageRenderer is built for that rectangle in WGS84, and the
 * coverage's geophysical values are painted through a raster symbolizer whose colour ramp comes
 * from the palette. A ValueRange palette yields evenly spaced ramp entries; any other palette, or
 * none, gets a fixed eleven-entry ramp. The three inner expression classes wrap a constant colour,
 * quantity or opacity so they can be set on the symbolizer. Projection and transform errors are
 * reported, and the raster is then not drawn.
 */
package nl.selvatec.client.geoviewer.jxmap.render;

import com.vividsolutions.jts.geom.Envelope;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;

import nl.selvatec.client.geoviewer.Palette;
import nl.selvatec.client.geoviewer.ValueRange;

import org.geotools.coverage.grid.GridCoverage2D;
import org.geotools.coverage.grid.ViewType;
import org.geotools.factory.CommonFactoryFinder;
import org.geotools.filter.expression.ExpressionAbstract;
import org.geotools.referencing.crs.DefaultGeographicCRS;
import org.geotools.renderer.lite.gridcoverage2d.GridCoverageRenderer;
import org.geotools.styling.ColorMap;
import org.geotools.styling.ColorMapEntry;
import org.geotools.styling.ColorMapEntryImpl;
import org.geotools.styling.RasterSymbolizer;
import org.geotools.styling.StyleFactory;
import org.jdesktop.swingx.JXMapViewer;
import org.jdesktop.swingx.mapviewer.GeoPosition;
import org.opengis.filter.expression.ExpressionVisitor;
import org.opengis.referencing.FactoryException;
import org.opengis.referencing.operation.TransformException;
import org.openide.util.Exceptions;

/**
 * Renders GridCoverage2D raster data onto the map viewer, using a color map
 * derived from the palette.
 */
public class GridCoverage2DRenderer implements RasterRenderer<GridCoverage2D> {

    static {
        //disable the native media library
        System.setProperty("com.sun.media.jai.disableMediaLib", "true");
    }
    /**
     * Obtained once per renderer with default hints and reused to get a fresh default symbolizer
     * on every paint, so entries never pile up across calls.
     */
    private StyleFactory sf = CommonFactoryFinder.getStyleFactory(null);

    @Override
    public void paint(GridCoverage2D raster, JXMapViewer mapViewer, Graphics2D graphics, Palette palette) {
        // A null raster draws nothing and raises no error.
        if (raster == null) {
            return;
        }
        try {
            double minx = raster.getEnvelope2D().getMinX();
            double maxx = raster.getEnvelope2D().getMaxX();
            double miny = raster.getEnvelope2D().getMinY();
            double maxy = raster.getEnvelope2D().getMaxY();

            // The envelope's min and max corners are converted separately to world pixels; which
            // one ends up on top depends on the axis directions, so the screen box is built from
            // all four corners below.
            Point2D upLeft = mapViewer.getTileFactory().geoToPixel(new GeoPosition(miny, minx), mapViewer.getZoom());
            Point2D downRight = mapViewer.getTileFactory().geoToPixel(new GeoPosition(maxy, maxx), mapViewer.getZoom());
            // Starts with a negative size, so the first add below resets it to that one point and
            // the later adds widen it; the union of the corners covers the raster whichever way
            // the axes run.
            Rectangle bounds = new Rectangle(0, 0, -1, -1);

            //populate screen rect from the corners of the raster
            int x = (int) (upLeft.getX() - mapViewer.getViewportBounds().getX());
            int y = (int) (upLeft.getY() - mapViewer.getViewportBounds().getY());
            bounds.setLocation(x, y);

            x = (int) (upLeft.getX() - mapViewer.getViewportBounds().getX());
            y = (int) (downRight.getY() - mapViewer.getViewportBounds().getY());
            bounds.add(x, y);

            x = (int) (downRight.getX() - mapViewer.getViewportBounds().getX());
            y = (int) (downRight.getY() - mapViewer.getViewportBounds().getY());
            bounds.add(x, y);

            x = (int) (downRight.getX() - mapViewer.getViewportBounds().getX());
            y = (int) (upLeft.getY() - mapViewer.getViewportBounds().getY());
            bounds.add(x, y);

            Envelope rasterEnvelope = new Envelope(minx, maxx, miny, maxy);

            // Maps the raster envelope, read as WGS84 longitude and latitude, onto the screen
            // rectangle computed above.
            GridCoverageRenderer renderer = new GridCoverageRenderer(DefaultGeographicCRS.WGS84, rasterEnvelope, bounds, (AffineTransform) null);
            RasterSymbolizer symbolizer = sf.getDefaultRasterSymbolizer();
            // Every raster is drawn at 90% opacity, so the map tiles beneath show through
            // slightly.
            symbolizer.setOpacity(new OpacityExp(0.90f));
            // A ValueRange palette gives getSteps() evenly spaced ramp entries.
            // For example, min 0, max 100 and 4 steps give 0, 25, 50 and 75; max itself gets no
            // entry, and zero steps would give an infinite step and no entries.
            if (palette instanceof ValueRange) {
                ValueRange range = (ValueRange) palette;
                Number min = range.getMinValue();
                Number max = range.getMaxValue();
                double step = (max.doubleValue() - min.doubleValue()) / range.getSteps();
                for (int s = 0; s < range.getSteps(); s++) {
                    double value = min.doubleValue() + s * step;
                    // Each entry's colour is the palette's colour for that exact quantity.
                    Color c = palette.getColorForValue(value);
                    symbolizer.getColorMap().addColorMapEntry(getEntry(c, value));
                }
            } else {
                // Without a ValueRange, including a null palette, a fixed ramp with quantities 1,
                // 100, 200 and so on up to 1000 is used, whatever the data's real range.
                symbolizer.getColorMap().addColorMapEntry(getEntry(new Color(0xff000000, true), 1));
                symbolizer.getColorMap().addColorMapEntry(getEntry(new Color(0xff8f050c, true), 100));
                symbolizer.getColorMap().addColorMapEntry(getEntry(new Color(0xffdb0f01, true), 200));
                symbolizer.getColorMap().addColorMapEntry(getEntry(new Color(0xffe65e00, true), 300));
                symbolizer.getColorMap().addColorMapEntry(getEntry(new Color(0xfffc9f00, true), 400));
                symbolizer.getColorMap().addColorMapEntry(getEntry(new Color(0xfffad007, true), 500));
                symbolizer.getColorMap().addColorMapEntry(getEntry(new Color(0xffdcf40a, true), 600));
                symbolizer.getColorMap().addColorMapEntry(getEntry(new Color(0xff92fc00, true), 700));
                symbolizer.getColorMap().addColorMapEntry(getEntry(new Color(0xff41c405, true), 800));
                symbolizer.getColorMap().addColorMapEntry(getEntry(new Color(0xff048608, true), 900));
                symbolizer.getColorMap().addColorMapEntry(getEntry(new Color(0xff044606, true), 1000));
            }
            // The ramp type blends colours between neighbouring entries instead of using flat
            // bands.
            symbolizer.getColorMap().setType(ColorMap.TYPE_RAMP);
            // The geophysics view exposes measured values rather than packed sample codes, so the
            // ramp quantities are compared with real data values.
            renderer.paint(graphics, raster.view(ViewType.GEOPHYSICS), symbolizer);
        } catch (FactoryException ex) {
            // Each failure is reported through the platform's exception handler and this raster is
            // skipped; the next repaint tries again.
            Exceptions.printStackTrace(ex);
        } catch (TransformException ex) {
            Exceptions.printStackTrace(ex);
        } catch (NoninvertibleTransformException ex) {
            Exceptions.printStackTrace(ex);
        }
    }

    /**
     * Builds one ramp entry pairing a colour with the quantity it applies to; both are wrapped as
     * constant expressions.
     */
    private ColorMapEntry getEntry(Color color, double value) {
        ColorMapEntry entry = new ColorMapEntryImpl();
        entry.setColor(new ColorExp(color));
        entry.setQuantity(new ValueExp(value));
        return entry;
    }

    /**
     * Constant colour expression: evaluate returns the same colour whatever object it is given.
     */
    private class ColorExp extends ExpressionAbstract {

        private final Color color;

        public ColorExp(Color color) {
            this.color = color;
        }

        @Override
        public Object evaluate(Object object) {
            return color;
        }

        @Override
        public Object accept(ExpressionVisitor visitor, Object extraData) {
            // Visitors are not supported, so any code that walks the style with an
            // ExpressionVisitor fails on these expressions.
            throw new UnsupportedOperationException("Not supported yet.");
        }
    }

    /**
     * Constant quantity expression; evaluate returns the double boxed as a Double.
     */
    private class ValueExp extends ExpressionAbstract {

        private final double value;

        public ValueExp(double value) {
            this.value = value;
        }

        @Override
        public Object evaluate(Object object) {
            return value;
        }

        @Override
        public Object accept(ExpressionVisitor visitor, Object extraData) {
            throw new UnsupportedOperationException("Not supported yet.");
        }
    }

    /**
     * Constant opacity expression; the assertion allows values above 0 up to 1 and is checked only
     * when assertions are enabled.
     */
    private class OpacityExp extends ExpressionAbstract {

        private final double opacity;

        public OpacityExp(double opacity) {
            assert opacity <= 1 && opacity > 0;
            this.opacity = opacity;
        }

        @Override
        public Object evaluate(Object object) {
            return new Double(opacity);
        }

        @Override
        public Object accept(ExpressionVisitor visitor, Object extraData) {
            throw new UnsupportedOperationException("Not supported yet.");
        }
    }
}
