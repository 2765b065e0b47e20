/*
 * Registers with the project view for the task project type and adds one category node per
 * project, built on that project's field task storage folder. The node list stays fixed once
 * created.
 */
package nl.selvatec.client.task.field.tree;

import nl.selvatec.client.task.field.FieldTaskManager;

import org.netbeans.api.project.Project;
import org.netbeans.spi.project.ui.support.NodeFactory;
import org.netbeans.spi.project.ui.support.NodeFactorySupport;
import org.netbeans.spi.project.ui.support.NodeList;
import org.openide.loaders.DataFolder;
import org.openide.nodes.Node;
import org.openide.util.Lookup;

@NodeFactory.Registration(projectType = "nl-selvatec-client-task", position = 100)
public class FieldTaskCategoryNodeFactory implements NodeFactory {

    @Override
    public NodeList<?> createNodes(Project project) {
        // The manager is found through the global lookup, so an implementation must be registered
        // there.
        FieldTaskManager fieldTaskManager
            = Lookup.getDefault().lookup(FieldTaskManager.class);

        // The project's storage folder is wrapped as a DataFolder so that its node delegate can be
        // the original that the category node filters.
        DataFolder fieldTaskDataFolder = DataFolder.findFolder(
            fieldTaskManager.getStorageFolder(
                project));
        
        FieldTaskCategoryNode fieldTaskGroupNode = new FieldTaskCategoryNode(
            fieldTaskDataFolder.getNodeDelegate(), project);

        return NodeFactorySupport.fixedNodeList(new Node[]{fieldTaskGroupNode});
    }
}
