/*
 * Registers a factory so each project of the farm type gets one fleet node in its project tree,
 * with position 300 setting its order among that type's other factories.
 */
package nl.selvatec.client.fleet;

import org.netbeans.api.project.Project;
import org.netbeans.spi.project.ui.support.NodeFactory;
import org.netbeans.spi.project.ui.support.NodeFactorySupport;
import org.netbeans.spi.project.ui.support.NodeList;
import org.openide.nodes.Node;

/**
 * Hangs the "Fleet" node under each farm.
 */
@NodeFactory.Registration(projectType = "nl-selvatec-client-farm", position = 300)

public class FleetNodeFactory implements NodeFactory {

    @Override
    public NodeList<?> createNodes(Project project) {
        // A fixed list holding one new fleet node per call, with no later changes.
        return NodeFactorySupport.fixedNodeList(new Node[]{
            new FleetNode(project)
        });
    }
}
