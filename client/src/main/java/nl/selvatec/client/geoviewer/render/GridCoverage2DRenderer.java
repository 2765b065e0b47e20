/*
 * Paints a GridCoverage2D with the GeoTools grid coverage renderer into the pixel box the
 * translator gives for the raster's envelope. The colour map is built on each call, from the
 * palette's range when the palette is a ValueRange and otherwise from a fixed table of eleven
 * entries, and is always set to a ramp. Colours, quantities and opacity reach GeoTools as small
 * constant expressions defined at the end of the file. GeoTools failures while painting are
 * printed through the NetBeans Exceptions utility rather than thrown.
 */
package nl.selvatec.client.geoviewer.render;

import com.vividsolutions.jts.geom.Coordinate;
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
import org.opengis.filter.expression.ExpressionVisitor;
import org.opengis.referencing.FactoryException;
import org.opengis.referencing.operation.TransformException;
import org.openide.util.Exceptions;

public class GridCoverage2DRenderer implements RasterRenderer<GridCoverage2D> {

    /**
     * Style factory from the GeoTools factory finder, used here only for the default raster
     * symbolizer.
     */
    private StyleFactory sf = CommonFactoryFinder.getStyleFactory(null);

    static {
        // Runs once when the class loads, before any painting, and tells JAI not to use its native
        // mediaLib acceleration.
        System.setProperty("com.sun.media.jai.disableMediaLib", "true");
    }

    @Override
    public void paint(GridCoverage2D raster, Rectangle viewport, Graphics2D graphics, Palette palette, GeoTranslator translator) {

        if (raster == null) {
            return;
        }
        
        try {
            double minx = raster.getEnvelope2D().getMinX();
            double maxx = raster.getEnvelope2D().getMaxX();
            double miny = raster.getEnvelope2D().getMinY();
            double maxy = raster.getEnvelope2D().getMaxY();

            // Coordinates are (x = longitude, y = latitude), as in the other renderers; no envelope
            // is given, so the translator uses its own.
            Point2D upLeft = translator.geoToPixel(viewport, null, new Coordinate(minx, miny));
            Point2D downRight = translator.geoToPixel(viewport, null, new Coordinate(maxx, maxy));

            // The rectangle starts with negative size, so the first add below replaces the
            // location set here; the three corners added still span both x and both y values,
            // giving the full box whatever corner each pixel point lands at.
            Rectangle bounds = new Rectangle(0, 0, -1, -1);
            int x = (int)(upLeft.getX() - viewport.getX());
            int y = (int)(upLeft.getY() - viewport.getY());
            bounds.setLocation(x, y);
            x = (int)(upLeft.getX() - viewport.getX());
            y = (int)(downRight.getY() - viewport.getY());
            bounds.add(x, y);
            x = (int)(downRight.getX() - viewport.getX());
            y = (int)(downRight.getY() - viewport.getY());
            bounds.add(x, y);
            x = (int)(downRight.getX() - viewport.getX());
            y = (int)(upLeft.getY() - viewport.getY());
            bounds.add(x, y);
            
            Envelope rasterEnvelope = new Envelope(minx, maxx, miny, maxy);
            // Maps the raster envelope, taken as WGS84, onto the pixel box, which is relative to
            // the viewport origin.
            GridCoverageRenderer renderer = new GridCoverageRenderer(
                    DefaultGeographicCRS.WGS84, rasterEnvelope, bounds, (AffineTransform) null);

            RasterSymbolizer symbolizer = sf.getDefaultRasterSymbolizer();

            // Opacity 0.9, passed as a constant expression; OpacityExp asserts the value lies
            // above 0 and at most 1.
            symbolizer.setOpacity(new OpacityExp(0.90f));

            if (palette instanceof ValueRange) {
                ValueRange range = (ValueRange) palette;

                Number min = range.getMinValue();
                Number max = range.getMaxValue();
                // Breaks run upward from min in equal steps, max itself not included: min 0, max
                // 10 and 5 steps give step 2 and entries at 0, 2, 4, 6 and 8. With zero steps the
                // loop adds no entries.
                double step = (max.doubleValue() - min.doubleValue()) / range.getSteps();

                for (int s = 0; s < range.getSteps(); s++) {
                    // Keeps each break as a double so small or fractional ranges get distinct entries.
                    Double value = min.doubleValue() + s * step;
                    Color c = palette.getColorForValue(value);
                    symbolizer.getColorMap().addColorMapEntry(getEntry(c, value));
                }
            } else {
                // Without a value range, eleven fixed entries at quantity 1, then 100 to 1000 in
                // steps of 100.
                symbolizer.getColorMap().addColorMapEntry(getEntry(new Color(0xFF000000, true), 1));
                symbolizer.getColorMap().addColorMapEntry(getEntry(new Color(0xFF8F050C, true), 100));
                symbolizer.getColorMap().addColorMapEntry(getEntry(new Color(0xFFDB0F01, true), 200));
                symbolizer.getColorMap().addColorMapEntry(getEntry(new Color(0xFFE65E00, true), 300));
                symbolizer.getColorMap().addColorMapEntry(getEntry(new Color(0xFFFC9F00, true), 400));
                symbolizer.getColorMap().addColorMapEntry(getEntry(new Color(0xFFFAD007, true), 500));
                symbolizer.getColorMap().addColorMapEntry(getEntry(new Color(0xFFDCF40A, true), 600));
                symbolizer.getColorMap().addColorMapEntry(getEntry(new Color(0xFF92FC00, true), 700));
                symbolizer.getColorMap().addColorMapEntry(getEntry(new Color(0xFF41C405, true), 800));
                symbolizer.getColorMap().addColorMapEntry(getEntry(new Color(0xFF048608, true), 900));
                symbolizer.getColorMap().addColorMapEntry(getEntry(new Color(0xFF044606, true), 1000));
            }

            // A ramp blends colours between neighbouring entries rather than using one entry's
            // colour for a whole interval.
            symbolizer.getColorMap().setType(ColorMap.TYPE_RAMP);

            // The geophysics view makes the colour map quantities compare with the coverage's
            // measured values.
            renderer.paint(graphics, raster.view(ViewType.GEOPHYSICS), symbolizer);
        } catch (FactoryException ex) {
            // Each failure is printed and the method returns normally, so one bad raster does not
            // stop the surrounding paint.
            Exceptions.printStackTrace(ex);
        } catch (TransformException ex) {
            Exceptions.printStackTrace(ex);
        } catch (NoninvertibleTransformException ex) {
            Exceptions.printStackTrace(ex);
        }
    }

    /**
     * Wraps a colour and a quantity in constant expressions for a single colour map entry.
     */
    private ColorMapEntry getEntry(Color color, double value) {
        ColorMapEntry entry = new ColorMapEntryImpl();
        entry.setColor(new ColorExp(color));
        entry.setQuantity(new ValueExp(value));
        return entry;
    }

    /**
     * Constant expression for a colour; evaluate ignores its argument.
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
            throw new UnsupportedOperationException("Not supported yet.");
        }
    }

    /**
     * Constant expression that always evaluates to the given quantity.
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
     * Constant expression for the symbolizer's opacity, returned as a Double.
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
