/*
 * Project tree category node whose children mirror the wrapped folder node's children and whose
 * name is the localized bundle text instead of the folder's name.
 */
package nl.selvatec.client.spray.tree;

import nl.selvatec.client.task.tree.TaskCategoryNode;

import org.netbeans.api.project.Project;
import org.openide.nodes.FilterNode;
import org.openide.nodes.Node;

public class SprayTaskCategoryNode extends TaskCategoryNode{

    public SprayTaskCategoryNode(Node original, Project project) {
        super(original, new FilterNode.Children(original),project);
    }

    @Override
    public String getName() {
        return Bundle.SprayTaskCategoryNode_display_name();
    }
    
}
