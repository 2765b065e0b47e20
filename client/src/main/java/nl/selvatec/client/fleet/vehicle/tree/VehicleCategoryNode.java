/*
 * Builds the "Vehicles" category node of a farm project's tree. It wraps the folder node it is
 * given and lists that folder's children through MachineCategoryChildren, created with Vehicle as
 * the machine type. A VehicleCategoryInfo in its lookup supplies the display name and icons. The
 * context menu offers opening the node and starting the new-vehicle wizard for the node's project.
 */
package nl.selvatec.client.fleet.vehicle.tree;

import javax.swing.Action;

import nl.selvatec.client.fleet.machine.tree.MachineCategoryChildren;
import nl.selvatec.client.fleet.machine.tree.MachineCategoryNode;
import nl.selvatec.client.fleet.model.Machine;
import nl.selvatec.client.fleet.model.Vehicle;
import nl.selvatec.client.fleet.vehicle.wizard.VehicleWizardAction;
import nl.selvatec.client.util.actions.OpenAction;

import org.netbeans.api.project.Project;
import org.openide.nodes.Node;
import org.openide.util.NbBundle.Messages;
import org.openide.util.lookup.Lookups;

/**
 * The parent node of the farm's vehicles.
 */
@Messages("VehicleCategoryNode_displayName=Vehicles")
public class VehicleCategoryNode extends MachineCategoryNode {

    public VehicleCategoryNode(Node original, Project project) {
        // The fixed lookup holds only the meta info, so anything that asks the node's lookup for a
        // MachineMetaInfo gets the vehicle folder's name and icons.
        super(original, new MachineCategoryChildren(original, Vehicle.class), project, Lookups.fixed(new VehicleCategoryInfo()));
    }

    @Override
    public Action[] getActions(boolean b) {
        // The null entry becomes a separator between Open and the wizard action in the popup menu.
        return new Action[]{new OpenAction(this), null, new VehicleWizardAction(getProject())};
    }

    public static class VehicleCategoryInfo implements Machine.MachineMetaInfo {

        @Override
        public String getDisplayName() {
            return Bundle.VehicleCategoryNode_displayName();
        }

        @Override
        public String getSmallIconResource() {
            // Classpath resource paths, which are not translated (NOI18N).
            return "nl/selvatec/client/fleet/vehicle/folder_vehicles16.png"; //NOI18N
        }

        @Override
        public String getLargeIconResource() {
            return "nl/selvatec/client/fleet/vehicle/folder_vehicles32.png"; //NOI18N
        }
    }
}
