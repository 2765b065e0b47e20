/*
 * Decorates the Vehicles folder node with the fixed label Vehicles and the vehicle icon for open
 * and closed states, and gives it a context menu holding a single VehicleWizardAction bound to
 * this project.
 */
package nl.selvatec.client.fleet;

import java.awt.Image;

import javax.swing.Action;

import org.openide.nodes.FilterNode;
import org.openide.nodes.Node;
import org.openide.util.ImageUtilities;

public class VehicleProjectNode extends FilterNode {

    private VehicleProject project;

    public VehicleProjectNode(Node original, VehicleProject project) {
        super(original);
        this.project = project;
    }

    @Override
    public String getDisplayName() {
        return VehicleProjectFactory.VEHICLES_DIR;
    }

    @Override
    public Image getIcon(int type) {
        return ImageUtilities.loadImage(VehicleProjectFactory.ICON);
    }

    @Override
    public Image getOpenedIcon(int type) {
        return getIcon(type);
    }

    @Override
    public Action[] getActions(boolean context) {
        //create an array of Actions for the node
        Action[] actions = new Action[1];
        actions[0] = new VehicleWizardAction(project);
        return actions;
    }
}
