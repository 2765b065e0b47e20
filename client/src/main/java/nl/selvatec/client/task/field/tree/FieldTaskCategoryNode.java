/*
 * Wraps a storage folder node as a task category node whose name comes from the resource bundle.
 */
package nl.selvatec.client.task.field.tree;

import nl.selvatec.client.task.tree.TaskCategoryNode;

import org.netbeans.api.project.Project;
import org.openide.nodes.FilterNode;
import org.openide.nodes.Node;

public class FieldTaskCategoryNode extends TaskCategoryNode {

    public FieldTaskCategoryNode(Node original, Project project) {
        // The children copy the original folder node's children.
        super(original, new FilterNode.Children(original), project);
    }

    @Override
    public String getName() {
        return Bundle.FieldTaskCategoryNode_display_name();
    }
}
