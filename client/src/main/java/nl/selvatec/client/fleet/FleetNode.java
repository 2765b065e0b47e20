/*
 * Defines the folder node for a project, whose children come from node factories registered under
 * this module's folder. Its label comes from the bundle, its icon is the same whether open or
 * closed, its context menu is empty and it refuses drops.
 */
package nl.selvatec.client.fleet;

import java.awt.Image;
import java.awt.datatransfer.Transferable;

import javax.swing.Action;

import org.netbeans.api.project.Project;
import org.netbeans.spi.project.ui.support.NodeFactorySupport;
import org.openide.nodes.AbstractNode;
import org.openide.util.ImageUtilities;
import org.openide.util.datatransfer.PasteType;

final class FleetNode extends AbstractNode {

    private static final String FOLDER_PATH = "Projects/nl-selvatec-client-fleet/Nodes";
    private static final String ICON = "nl/selvatec/client/fleet/fleet.png";

    public FleetNode(Project p) {
        // Composite children let other modules add child nodes by registering factories under
        // FOLDER_PATH for this project.
        super(NodeFactorySupport.createCompositeChildren(p, FOLDER_PATH));
    }

    @Override
    public Action[] getActions(boolean context) {
        return new Action[]{
        };
    }

    @Override
    public String getDisplayName() {
        return Bundle.fleetNodeDisplayName();
    }

    @Override
    public Image getIcon(int type) {
        return ImageUtilities.loadImage(ICON);
    }

    @Override
    public Image getOpenedIcon(int type) {
        return getIcon(type);
    }

    @Override
    public PasteType getDropType(Transferable t, int action, int index) {
        // Returning null means nothing can be dropped or pasted onto this node.
        return null;
    }
}
