/*
 * Builds the farm project's import nodes by asking every ImportProcessor in the default lookup for
 * its node for this project and keeping those that are not null.
 */
package nl.selvatec.client.imp;

import java.util.ArrayList;
import java.util.List;

import org.netbeans.api.project.Project;
import org.netbeans.spi.project.ui.support.NodeFactory;
import org.netbeans.spi.project.ui.support.NodeFactorySupport;
import org.netbeans.spi.project.ui.support.NodeList;
import org.openide.nodes.Node;
import org.openide.util.Lookup;

/**
 * The farm's nodes of the imports: one node for each registered processor that gives one.
 */
@NodeFactory.Registration(projectType = "nl-selvatec-client-farm", position = 900)
public class ImportNodeFactory implements NodeFactory {

    @Override
    public NodeList<?> createNodes(Project project) {
        final List<Node> nodes = new ArrayList<>();
        // The nodes follow the order in which the lookup returns the processors.
        for (ImportProcessor processor : Lookup.getDefault().lookupAll(ImportProcessor.class)) {
            final Node node = processor.getImportNode(project);
            // A processor with nothing to show for this project returns null and adds no node.
            if (node != null) {
                nodes.add(node);
            }
        }
        // The list is fixed when it is made, so it does not follow processors or nodes that appear
        // later.
        return NodeFactorySupport.fixedNodeList(nodes.toArray(new Node[0]));
    }
}
