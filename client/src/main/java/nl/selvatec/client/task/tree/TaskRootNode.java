/*
 * Project tree node whose children come from node factories registered under FOLDER_PATH, shown
 * with a localized name and a folder icon.
 */
package nl.selvatec.client.task.tree;

import org.netbeans.api.project.Project;
import org.netbeans.spi.project.ui.support.NodeFactorySupport;
import org.openide.nodes.AbstractNode;

public class TaskRootNode extends AbstractNode {

    /**
     * Registration folder; children appear only from factories registered under this path.
     */
    public static final String FOLDER_PATH = "Projects/nl-selvatec-client-task/Nodes";
    private final static String ICON_PATH = "nl/selvatec/client/task/folder_todolist16.png";

    public TaskRootNode(Project project) {
        super(NodeFactorySupport.createCompositeChildren(project, FOLDER_PATH));
        setDisplayName(Bundle.TaskRootNode_display_name());
        setIconBaseWithExtension(ICON_PATH);
    }
}
