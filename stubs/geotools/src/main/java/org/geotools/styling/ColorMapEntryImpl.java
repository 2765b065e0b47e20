// Stand-in for GeoTools org.geotools.styling.ColorMapEntryImpl (not on Maven Central).
package org.geotools.styling;

import org.opengis.filter.expression.Expression;

public class ColorMapEntryImpl implements ColorMapEntry {

    private Expression color;
    private Expression quantity;

    @Override
    public Expression getColor() {
        return color;
    }

    @Override
    public void setColor(Expression color) {
        this.color = color;
    }

    @Override
    public Expression getQuantity() {
        return quantity;
    }

    @Override
    public void setQuantity(Expression quantity) {
        this.quantity = quantity;
    }
}
