// Stand-in for GeoTools org.geotools.styling.RasterSymbolizer (not on Maven Central): opacity and colour
// map used to paint a grid coverage.
package org.geotools.styling;

import org.opengis.filter.expression.Expression;

public class RasterSymbolizer {

    private Expression opacity;
    private final ColorMap colorMap = new ColorMap();

    public Expression getOpacity() {
        return opacity;
    }

    public void setOpacity(Expression opacity) {
        this.opacity = opacity;
    }

    public ColorMap getColorMap() {
        return colorMap;
    }
}
