/*
 * Declares a named source of fields that can also take in a list of geometry shapes.
 */
package nl.selvatec.client.field.model;

import java.util.List;

import nl.selvatec.client.geometry.model.Shape;

public interface FieldProvider {

    List<Field> getFields();

    String getDisplayName();

    void importShapes(List<Shape> shapeList);
}
