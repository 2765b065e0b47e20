// Stand-in for OpenGIS org.opengis.filter.expression.ExpressionVisitor (not on Maven Central): the client
// only names it as a parameter type; nothing visits expressions.
package org.opengis.filter.expression;

public interface ExpressionVisitor {
}
