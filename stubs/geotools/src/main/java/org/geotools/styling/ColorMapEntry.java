// Stand-in for GeoTools org.geotools.styling.ColorMapEntry (not on Maven Central): one colour of a
// colour map at a quantity.
package org.geotools.styling;

import org.opengis.filter.expression.Expression;

public interface ColorMapEntry {

    Expression getColor();

    void setColor(Expression color);

    Expression getQuantity();

    void setQuantity(Expression quantity);
}
