/*
 * Shows one grid coverage fitted into the panel through a single raster widget. Both public
 * constructors reduce the source to a Callable that the widget calls on every paint; each paint
 * resets the shared translator's extent to the raster's envelope and hands the work to the
 * renderer from RasterRendererFactory. The widget is sized to the whole scene on each resize.
 */
package nl.selvatec.client.geoviewer.render;

import com.vividsolutions.jts.geom.Envelope;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.concurrent.Callable;

import nl.selvatec.client.geoviewer.Geographical;
import nl.selvatec.client.geoviewer.Palette;

import org.geotools.coverage.grid.GridCoverage2D;
import org.netbeans.api.visual.widget.Widget;

/**
 * Preview of a grid coverage fitted into the panel, coloured by a palette.
 */
public class GridCoverage2DPreviewPanel extends ScenePreviewPanel {

    private final Widget rasterWidget;

    public GridCoverage2DPreviewPanel(final GridCoverage2D coverage, Palette palette) {
        this(new Callable<GridCoverage2D>() {
            @Override
            public GridCoverage2D call() {
                return coverage;
            }
        }, palette);
    }

    /**
     * The coverage is asked from the geographical on each paint, for its whole extent.
     */
    public GridCoverage2DPreviewPanel(final Geographical<? extends GridCoverage2D> geographical, Palette palette) {
        this(new Callable<GridCoverage2D>() {
            @Override
            public GridCoverage2D call() {
                // Asked anew on each paint, so a changed coverage shows at the next repaint; a
                // null geographical gives null and nothing is painted.
                return geographical == null ? null : geographical.getRenderObject(null);
            }
        }, palette);
    }

    private GridCoverage2DPreviewPanel(Callable<GridCoverage2D> coverage, Palette palette) {
        rasterWidget = new RasterWidget(coverage, palette);
        layer.addChild(rasterWidget);
    }

    @Override
    protected void sceneResized(Rectangle area) {
        // Keeps the raster widget covering the whole scene, since its painting uses the scene's
        // full client area.
        rasterWidget.setPreferredBounds(area);
    }

    private class RasterWidget extends Widget {

        private final Callable<GridCoverage2D> coverage;
        private final Palette palette;

        RasterWidget(Callable<GridCoverage2D> coverage, Palette palette) {
            super(scene);
            this.coverage = coverage;
            this.palette = palette;
        }

        @Override
        protected void paintWidget() {
            GridCoverage2D raster;
            try {
                raster = coverage.call();
            } catch (Exception ex) {
                // A failing source becomes an unchecked exception, since paintWidget cannot throw
                // checked ones.
                throw new IllegalStateException(ex);
            }
            if (raster == null) {
                return;
            }
            Rectangle2D e = raster.getEnvelope2D();
            // Must come before rendering: the renderer passes no envelope, so the translator fits
            // this extent. JTS Envelope takes minX, maxX, minY, maxY in that order.
            translator.setExtent(new Envelope(e.getMinX(), e.getMaxX(), e.getMinY(), e.getMaxY()));
            Graphics2D g = (Graphics2D) getGraphics().create();
            RasterRendererFactory.getRenderer(raster).paint(raster, getScene().getClientArea(), g, palette, translator);
            g.dispose();
        }
    }
}
