// Stand-in for GeoTools org.geotools.styling.StyleFactory (not on Maven Central).
package org.geotools.styling;

public class StyleFactory {

    /**
     * A symbolizer with full opacity and an empty colour map.
     */
    public RasterSymbolizer getDefaultRasterSymbolizer() {
        return new RasterSymbolizer();
    }
}
