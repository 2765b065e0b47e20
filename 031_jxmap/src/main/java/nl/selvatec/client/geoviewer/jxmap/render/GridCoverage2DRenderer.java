/*
 * Draws a grid coverage raster onto a map viewer's Graphics2D using the GeoTools
 * GridCoverageRenderer. paint projects the raster's envelope into viewport pixels and builds a
 * raster symbolizer at fixed opacity. It fills the symbolizer's colour map either from a
 * ValueRange palette, sampled at equal steps, or from a fixed eleven-entry ramp, then renders the
 * coverage's geophysics view. Colours, quantities and opacity are passed as small constant
 * expression classes. The only instance state is the style factory obtained in the constructor, so
 * one renderer can serve repeated paint calls.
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
import org.geotools.styling.ChannelSelection;
import org.geotools.styling.ColorMap;
import org.geotools.styling.ColorMapEntry;
import org.geotools.styling.ColorMapEntryImpl;
import org.geotools.styling.ContrastEnhancement;
import org.geotools.styling.RasterSymbolizer;
import org.geotools.styling.SLD;
import org.geotools.styling.SelectedChannelType;
import org.geotools.styling.Style;
import org.geotools.styling.StyleFactory;
import org.geotools.styling.Symbolizer;
import org.jdesktop.swingx.JXMapViewer;
import org.jdesktop.swingx.mapviewer.GeoPosition;
import org.opengis.filter.expression.ExpressionVisitor;
import org.opengis.referencing.FactoryException;
import org.opengis.referencing.operation.TransformException;
import org.openide.util.Exceptions;

/**
 * Render a GridCoverage2D raster object. Uses the Geotools library and
 * GridCoverageRenderer class for rendering the raster image. Builds a custom
 * ColorMap for the raster values and paints the raster on a Graphics2D object.
 */
public class GridCoverage2DRenderer implements RasterRenderer<GridCoverage2D> {

    private StyleFactory sf;

    static {
        // Set once when the class loads, so it is already in place before any instance renders
        // through the JAI-based pipeline.
        System.setProperty("com.sun.media.jai.disableMediaLib", "true");
    }

    public GridCoverage2DRenderer() {
        // The null argument asks GeoTools for its default style factory; paint and the greyscale
        // helper both build their symbolizers from it.
        sf = CommonFactoryFinder.getStyleFactory(null);
    }

    @Override
    public void paint(GridCoverage2D raster, JXMapViewer mapViewer, Graphics2D g, Palette palette) {

        // A null raster paints nothing and returns without touching g.
        if (raster == null) {
            return;
        }

        try {

            //set extent of raster
            double minx = raster.getEnvelope2D().getMinX();
            // Envelope x is used as longitude and y as latitude, matching the GeoPosition(lat,
            // lon) calls below.
            double maxx = raster.getEnvelope2D().getMaxX();
            double miny = raster.getEnvelope2D().getMinY();
            double maxy = raster.getEnvelope2D().getMaxY();
            

            //calculate where on the Mapviewer raester polygon should be located
            Point2D upLeft = mapViewer.getTileFactory().geoToPixel(new GeoPosition(miny, minx), mapViewer.getZoom());
            Point2D downRight = mapViewer.getTileFactory().geoToPixel(new GeoPosition(maxy, maxx), mapViewer.getZoom());
            // The rectangle starts with negative width and height, so java.awt.Rectangle treats it
            // as non-existent.
            Rectangle bounds = new Rectangle(0, 0, -1, -1); //construct bounds (set two coordinates defines the rect)
            int x = (int) (upLeft.getX() - mapViewer.getViewportBounds().getX());
            int y = (int) (upLeft.getY() - mapViewer.getViewportBounds().getY());
            bounds.setLocation(x, y);
            x = (int) (upLeft.getX() - mapViewer.getViewportBounds().getX());
            y = (int) (downRight.getY() - mapViewer.getViewportBounds().getY());
            // Because the rectangle is still non-existent, this first add resets it to this single
            // corner with zero size; the later adds grow it to span both projected corners
            // whatever their order. Example: viewport origin (1000,700), upLeft (1200,900),
            // downRight (1500,600) gives corners (200,-100), (500,-100) and (500,200), so bounds
            // become x=200, y=-100, width 300, height 300.
            bounds.add(x, y);
            x = (int) (downRight.getX() - mapViewer.getViewportBounds().getX());
            y = (int) (downRight.getY() - mapViewer.getViewportBounds().getY());
            bounds.add(x, y);
            x = (int) (downRight.getX() - mapViewer.getViewportBounds().getX());
            y = (int) (upLeft.getY() - mapViewer.getViewportBounds().getY());
            bounds.add(x, y);

            //construct the rendering
            Envelope rasterEnvelope = new Envelope(minx, maxx, miny, maxy);
            // The renderer maps the WGS84 raster envelope onto the pixel bounds; the null
            // transform leaves the world-to-screen mapping to these two areas.
            GridCoverageRenderer renderer = new GridCoverageRenderer(DefaultGeographicCRS.WGS84, rasterEnvelope, bounds, (AffineTransform) null);
            RasterSymbolizer symbolizer = sf.getDefaultRasterSymbolizer();
            // Opacity 0.90 lets a little of the base map show through the raster.
            symbolizer.setOpacity(new OpacityExp(0.90f));

            //init colormap
            if (palette instanceof ValueRange) {
                // Entries are placed at min + s*step for s from 0 to getSteps()-1. For example min
                // 0, max 1000 and 10 steps gives step 100 and entries at 0, 100, …, 900, so max
                // gets no entry of its own. With zero steps the loop adds nothing and the colour
                // map stays empty.
                ValueRange range = (ValueRange) palette;
                Number min = range.getMinValue();
                Number max = range.getMaxValue();
                // calculate difference for number of steps between min an max
                // for color generation 
                double step = (max.doubleValue() - min.doubleValue()) / range.getSteps();
                // add color for each step
                for (int s = 0; s < range.getSteps(); s++) {
                    // add palette color for the step value
                    double value = min.doubleValue() + (s * step);
                    // The palette supplies the colour for each sampled value, so the ramp follows
                    // the palette at those points.
                    Color c = palette.getColorForValue(value);
                    symbolizer.getColorMap().addColorMapEntry(getEntry(c, value));
                }
            } else {
                //default palette
                // black
                symbolizer.getColorMap().addColorMapEntry(getEntry(new Color(0xFF000000, true), 1));
                // color for value: 100
                symbolizer.getColorMap().addColorMapEntry(getEntry(new Color(0xFF8F050C, true), 100));
                // color for value: 200
                symbolizer.getColorMap().addColorMapEntry(getEntry(new Color(0xFFDB0F01, true), 200));
                // color for value: 300
                symbolizer.getColorMap().addColorMapEntry(getEntry(new Color(0xFFE65E00, true), 300));
                // color for value: 400
                symbolizer.getColorMap().addColorMapEntry(getEntry(new Color(0xFFFC9F00, true), 400));
                // color for value: 500
                symbolizer.getColorMap().addColorMapEntry(getEntry(new Color(0xFFFAD007, true), 500));
                // color for value: 600
                symbolizer.getColorMap().addColorMapEntry(getEntry(new Color(0xFFDCF40A, true), 600));
                // color for value: 700
                symbolizer.getColorMap().addColorMapEntry(getEntry(new Color(0xFF92FC00, true), 700));
                // color for value: 800
                symbolizer.getColorMap().addColorMapEntry(getEntry(new Color(0xFF41C405, true), 800));
                // color for value: 900
                symbolizer.getColorMap().addColorMapEntry(getEntry(new Color(0xFF048608, true), 900));
                // color for value: 1000
                symbolizer.getColorMap().addColorMapEntry(getEntry(new Color(0xFF044606, true), 1000));
            }

            // interpolate the colormap as a ramp
            symbolizer.getColorMap().setType(ColorMap.TYPE_RAMP);

            // The geophysics view holds the measured values rather than packed sample codes, so
            // the colour map quantities are compared against real values.
            renderer.paint(g, raster.view(ViewType.GEOPHYSICS), symbolizer);
        } catch (FactoryException ex) {
            // A failure in projection, transform or renderer set-up is only logged through the
            // NetBeans Exceptions utility; this raster is then skipped and paint returns normally.
            Exceptions.printStackTrace(ex);
        } catch (TransformException ex) {
            Exceptions.printStackTrace(ex);
        } catch (NoninvertibleTransformException ex) {
            Exceptions.printStackTrace(ex);
        }
    }

    // Creates a new ColorMap entry with the given color at the 
    // given value
    private ColorMapEntry getEntry(Color color, double value) {
        // Each entry pairs a colour with the quantity at which it applies in the ramp.
        ColorMapEntry entry = new ColorMapEntryImpl();
        entry.setColor(new ColorExp(color));
        entry.setQuantity(new ValueExp(value));
        return entry;
    }

    // Implementation of expression of Color Value
    private class ColorExp extends ExpressionAbstract {

        /**
         * Wraps a fixed colour as a GeoTools expression, for use as a colour map entry colour.
         */
        private final Color color;

        public ColorExp(Color color) {
            this.color = color;
        }

        @Override
        public Object evaluate(Object o) {
            // Ignores the feature argument and always yields the same Color.
            return color;
        }

        @Override
        public Object accept(ExpressionVisitor ev, Object o) {
            // Visitors are not supported, so only direct evaluation of this expression works.
            throw new UnsupportedOperationException("Not supported yet.");
        }
    }

    // Implementation of expression of ColorMap value
    private class ValueExp extends ExpressionAbstract {

        /**
         * Wraps a fixed numeric quantity; evaluate returns it autoboxed as a Double.
         */
        private final double value;

        public ValueExp(double value) {
            this.value = value;
        }

        @Override
        public Object evaluate(Object object) {
            return value;
        }

        @Override
        public Object accept(ExpressionVisitor visitor, Object o) {
            throw new UnsupportedOperationException("Not supported yet.");
        }
    }

    // Implementation of expression for opacity level
    private class OpacityExp extends ExpressionAbstract {

        /**
         * The assertion limits opacity to the range (0, 1] when assertions are enabled; otherwise
         * any value is stored.
         */
        private final double opacity;

        public OpacityExp(double opacity) {
            assert (opacity <= 1.0f && opacity > 0f);
            this.opacity = opacity;
        }

        @Override
        public Object evaluate(Object o) {
            // Returned as a Double, whatever the caller's input object.
            return new Double(opacity);
        }

        @Override
        public Object accept(ExpressionVisitor ev, Object o) {
            throw new UnsupportedOperationException("Not supported yet.");
        }
    }

    /**
     * Builds a style that draws one band as grey, selected by the band number used as the channel
     * name, with default contrast settings and half opacity, wrapped into a Style.
     */
    private Style createGreyscaleStyle(int band) {
        ContrastEnhancement ce = sf.createContrastEnhancement();
        SelectedChannelType sct = sf.createSelectedChannelType(String.valueOf(band), ce);

        RasterSymbolizer sym = sf.getDefaultRasterSymbolizer();
        ChannelSelection sel = sf.createChannelSelection(new SelectedChannelType[]{sct});
        sym.setChannelSelection(sel);
        sym.setOpacity(new OpacityExp(0.5d));

        return SLD.wrapSymbolizers(new Symbolizer[]{sym});
    }
}
