package nl.selvatec.client.field.model;

import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.util.List;

import nl.selvatec.client.geometry.model.Shape;
import nl.selvatec.client.model.EntityManager;

import org.netbeans.api.project.Project;

/**
 * Store of the fields of the farm projects, and the import of shapes as fields or treatment zones.
 */
public interface FieldManager extends EntityManager<Field> {

    /**
     * Only the fields of the given farm project.
     */
    List<Field> getFields(Project project);

    /**
     * Imports each shape as a field (blocking); the listener hears "progress" per shape and
     * "finish" at the end.
     */
    List<Field> importFields(List<Shape> shapes, Project project, PropertyChangeListener pcl);

    /**
     * Imports the shapes as treatment zones of one new field named fieldName (blocking); the
     * listener hears "progress" per shape and "finish" at the end.
     */
    List<Field> importTreatmentZones(List<Shape> shapes, Project project, String fieldName, PropertyChangeListener pcl);

    /**
     * Single-shape versions of the bulk imports. They report failure as an IOException instead of
     * through a listener.
     */
    Field importTreatmentZone(Shape shape, Project project, Field target, String groupName) throws IOException;

    Field importField(Shape shape, Project project) throws IOException;
}
