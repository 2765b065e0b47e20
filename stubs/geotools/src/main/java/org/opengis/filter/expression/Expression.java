// Stand-in for OpenGIS org.opengis.filter.expression.Expression (not on Maven Central): only the members
// the client and the stand-in renderer call.
package org.opengis.filter.expression;

public interface Expression {

    Object evaluate(Object object);

    Object accept(ExpressionVisitor visitor, Object extraData);
}
