/*
 * Adds one fixed task root node to the logical view of projects of the registered type, placed by
 * position 400 relative to the other node factories of that project type.
 */
package nl.selvatec.client.task.tree;

import org.netbeans.api.project.Project;
import org.netbeans.spi.project.ui.support.NodeFactory;
import org.netbeans.spi.project.ui.support.NodeFactorySupport;
import org.netbeans.spi.project.ui.support.NodeList;
import org.openide.nodes.Node;

@NodeFactory.Registration(projectType = "nl-selvatec-client-farm", position = 400)
public class TaskRootNodeFactory implements NodeFactory {

    @Override
    public NodeList<?> createNodes(Project project) {
        return NodeFactorySupport.fixedNodeList(new Node[]{new TaskRootNode(project)});
    }
}
