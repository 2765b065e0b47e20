package nl.selvatec.client.geoviewer.jxmap.render;

import org.opengis.coverage.Coverage;

/**
 * Raster renderer factory. Returns a raster renderer for the raster object;
 * currently always a GridCoverage2D renderer.
 *
 */
public class RasterRendererFactory {

    private RasterRendererFactory() {
    }

    /**
     * Get the RasterPainter object appropriate for the raster.
     *
     * @param raster
     * @return renderer
     */
    public static RasterRenderer getRenderer(Coverage raster) {

        // A new renderer is made each call and the raster's type is not checked, so callers must
        // pass a GridCoverage2D.
        return new GridCoverage2DRenderer();
    }
}
