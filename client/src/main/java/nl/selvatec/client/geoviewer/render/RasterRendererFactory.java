/*
 * Hands out a new GridCoverage2DRenderer on every call.
 */
package nl.selvatec.client.geoviewer.render;

import org.opengis.coverage.Coverage;

public class RasterRendererFactory {

    private RasterRendererFactory() {
    }

    public static RasterRenderer getRenderer(Coverage raster) {
        return new GridCoverage2DRenderer();
    }
}
