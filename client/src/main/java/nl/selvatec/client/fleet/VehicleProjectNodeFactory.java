/*
 * A project node factory whose createNodes throws UnsupportedOperationException for every project
 * passed in.
 */
package nl.selvatec.client.fleet;

import org.netbeans.api.project.Project;
import org.netbeans.spi.project.ui.support.NodeFactory;
import org.netbeans.spi.project.ui.support.NodeList;

public class VehicleProjectNodeFactory implements NodeFactory {

    @Override
    public NodeList<?> createNodes(Project project) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
}
