package nl.selvatec.client.geometry.model;

import java.util.ArrayList;
import java.util.List;

import nl.selvatec.client.geoviewer.Geometrical;

import org.netbeans.api.project.Project;
import org.netbeans.api.project.ui.OpenProjects;
import org.netbeans.spi.project.SubprojectProvider;
import org.openide.loaders.DataObject;
import org.openide.nodes.Node;

/**
 * An interface specifying a container of geometric elements - e.g. shapes.
 *
 * @see nl.selvatec.client.geometry.model.Shape
 */
public interface GeometryContainer<T extends Geometrical> {

    /**
     * Elements held by this container, typed by the container's own geometric type.
     */
    List<T> getShapes();

    String getDisplayName();

    void importShapes(List<Shape> shps);

    void importSources(DataObject dob);

    Shape.ShapeType getShapeType();

    boolean supports(Shape.ShapeType shapeType);

    static class Util {

        /**
         * Finds {@link GeometryContainer}s which support the given shape type.
         * <p>
         * Returns containers from all open projects:
         * <ul>
         * <li> {@link SubprojectProvider#getSubprojects()} </li>
         * <li> {@link Project#getLookup()} </li>
         * </ul>
         * </p>
         * @see GeometryContainer#supports(nl.selvatec.client.geometry.model.Shape.ShapeType) 
         * @param shapeType
         * @return list of available containers or empty list
         */
        public static List<GeometryContainer> findGeometryContainerForShapeType(Shape.ShapeType shapeType) {
            List<GeometryContainer> fieldContainers = new ArrayList<>();
            // Filters every open container by supports, keeping the order of
            // findOpenGeometryContainers.
            for (GeometryContainer container : findOpenGeometryContainers()) {
                if (container.supports(shapeType)) {
                    fieldContainers.add(container);
                }
            }
            return fieldContainers;
        }

        public static List<GeometryContainer> findOpenGeometryContainers() {
            List<GeometryContainer> fieldContainers = new ArrayList<>();
            for (Project project : OpenProjects.getDefault().getOpenProjects()) {
                // Each open project contributes at most one container from its own lookup, plus
                // one per subproject below.
                GeometryContainer topLevelContainer = project.getLookup().lookup(GeometryContainer.class);
                if (topLevelContainer != null) {
                    fieldContainers.add(topLevelContainer);
                }
                SubprojectProvider subprojectProvider = project.getLookup().lookup(SubprojectProvider.class);
                if (subprojectProvider != null) {
                    // Only direct subprojects are searched; deeper nesting is not visited.
                    for (Project subProject : subprojectProvider.getSubprojects()) {
                        GeometryContainer subContainer = subProject.getLookup().lookup(GeometryContainer.class);
                        if (subContainer != null) {
                            fieldContainers.add(subContainer);
                        }
                    }
                }
            }
            // Containers are returned in project order, each top-level one before its subprojects;
            // never null, possibly empty.
            return fieldContainers;
        }

        /**
         * Returns the nearest container on the path from this node to the root, or null when none
         * is found or the node is null.
         */
        public static GeometryContainer findGeometryContainer(Node node) {
            if (node == null) {
                return null;
            }
            GeometryContainer container;
            // walk up the node hierarchy until a container is found
            do {
                // The given node is checked first, so a node that carries a container itself wins
                // over its ancestors.
                container = node.getLookup().lookup(GeometryContainer.class);
            } while (
                    container == null && 
                    (node = node.getParentNode()) != null);
            
            return container;
        }
    }
}
