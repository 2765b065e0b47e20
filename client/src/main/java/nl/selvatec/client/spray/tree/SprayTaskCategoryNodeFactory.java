/*
 * Adds one spray task category node to the tree of each task project, built from the folder where
 * that project's spray tasks are stored.
 */
package nl.selvatec.client.spray.tree;

import nl.selvatec.client.spray.SprayTaskManager;

import org.netbeans.api.project.Project;
import org.netbeans.spi.project.ui.support.NodeFactory;
import org.netbeans.spi.project.ui.support.NodeFactorySupport;
import org.netbeans.spi.project.ui.support.NodeList;
import org.openide.loaders.DataFolder;
import org.openide.nodes.Node;
import org.openide.util.Lookup;

/**
 * Creates the Spray Tasks node in the project tree view.
 */
@NodeFactory.Registration(projectType = "nl-selvatec-client-task", position = 200)
public class SprayTaskCategoryNodeFactory implements NodeFactory {

    @Override
    public NodeList<?> createNodes(Project project) {
        SprayTaskManager sprayTaskManager = Lookup.getDefault().lookup(SprayTaskManager.class);
        // The category node wraps this folder's node delegate, so its children follow the folder's
        // contents.
        DataFolder sprayTaskFolder = DataFolder.findFolder(sprayTaskManager.getStorageFolder(project));

        // A fixed list: it holds the single node created here and is not rebuilt afterwards.
        return NodeFactorySupport.fixedNodeList(new Node[]{
            new SprayTaskCategoryNode(sprayTaskFolder.getNodeDelegate(), project)
        });
    }
}
