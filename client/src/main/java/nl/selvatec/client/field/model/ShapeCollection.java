package nl.selvatec.client.field.model;

import java.util.List;

import nl.selvatec.client.geometry.model.Shape;

/**
 * A set of shapes that can be imported, e.g. the features of a shapefile.
 */
public interface ShapeCollection {

    /**
     * ShapeDataObject returns only its valid polygon shapes here.
     */
    List<Shape> getShapes();
}
