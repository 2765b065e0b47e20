/*
 * Builds the tree root for an ImplementProject by taking the node of its directory folder and
 * wrapping it in an ImplementProjectNode, which keeps the folder's children but shows its own
 * label and icon.
 */
package nl.selvatec.client.fleet;

import org.netbeans.spi.project.ui.LogicalViewProvider;
import org.openide.filesystems.FileObject;
import org.openide.loaders.DataFolder;
import org.openide.nodes.Node;

class ImplementProjectLogicalView implements LogicalViewProvider {

    private ImplementProject project;

    public ImplementProjectLogicalView(ImplementProject project) {
        this.project = project;
    }

    @Override
    public Node createLogicalView() {
        FileObject projectDirectory = project.getProjectDirectory();
        DataFolder implementFolder = DataFolder.findFolder(projectDirectory);
        return new ImplementProjectNode(implementFolder.getNodeDelegate(), project);
    }

    @Override
    public Node findPath(Node node, Object key) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
}
