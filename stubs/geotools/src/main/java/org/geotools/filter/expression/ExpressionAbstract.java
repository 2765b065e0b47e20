// Stand-in for GeoTools org.geotools.filter.expression.ExpressionAbstract (not on Maven Central): the base
// class of the client's constant expressions.
package org.geotools.filter.expression;

import org.opengis.filter.expression.Expression;

public abstract class ExpressionAbstract implements Expression {
}
