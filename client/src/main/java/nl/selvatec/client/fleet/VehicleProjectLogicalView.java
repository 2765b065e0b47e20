/*
 * Supplies the tree root for a VehicleProject: it takes the node of the project's directory folder
 * and wraps it in a VehicleProjectNode, which keeps the folder's children while giving it the
 * Vehicles label, the vehicle icon and its own action list.
 */
package nl.selvatec.client.fleet;

import org.netbeans.spi.project.ui.LogicalViewProvider;
import org.openide.filesystems.FileObject;
import org.openide.loaders.DataFolder;
import org.openide.nodes.Node;

class VehicleProjectLogicalView implements LogicalViewProvider {

    private VehicleProject project;
    
    public VehicleProjectLogicalView(VehicleProject project){
        this.project = project;
    }
    
    @Override
    public Node createLogicalView() {
        //Obtain the project directory's node:
        FileObject projectDirectory = project.getProjectDirectory();
        DataFolder fleetFolder = DataFolder.findFolder(projectDirectory);
        Node fleetFolderNode = fleetFolder.getNodeDelegate();
        //Decorate the project directory's node:
        return new VehicleProjectNode(fleetFolderNode, project);
    }

    @Override
    public Node findPath(Node node, Object key) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
}
