/*
 * The "New vehicle" action. It reuses the machine wizard flow, supplying a VehicleWizardFactory
 * for the panels. When the wizard finishes, the machine the start panel holds is completed and
 * saved as a vehicle. createMachine expects a Vehicle under MachineWizardStartPanel.PROP_MACHINE.
 */
package nl.selvatec.client.fleet.vehicle.wizard;

import java.io.IOException;

import nl.selvatec.client.fleet.machine.wizard.MachineWizardAction;
import nl.selvatec.client.fleet.machine.wizard.MachineWizardFactory;
import nl.selvatec.client.fleet.machine.wizard.MachineWizardStartPanel;
import nl.selvatec.client.fleet.model.Vehicle;
import nl.selvatec.client.fleet.model.VehicleManager;

import org.netbeans.api.project.Project;
import org.openide.WizardDescriptor;
import org.openide.util.Lookup;
import org.openide.util.NbBundle.Messages;

/**
 * "New vehicle": the machine wizard for a vehicle; Finish saves it in the farm.
 */
@Messages("VehicleWizardAction_title=New vehicle")
public final class VehicleWizardAction extends MachineWizardAction {

    public VehicleWizardAction(Project project) {
        super(project, Bundle.VehicleWizardAction_title());
    }

    @Override
    protected MachineWizardFactory getWizardFactory() {
        // A new factory on each call, bound to this action's project.
        return new VehicleWizardFactory(getProject());
    }

    @Override
    protected void createMachine(WizardDescriptor wiz) throws IOException {
        // The cast holds only because VehicleWizardFactory gives the start panel a Vehicle.
        Vehicle vehicle = (Vehicle) wiz.getProperty(MachineWizardStartPanel.PROP_MACHINE);
        // Runs before save, so the properties filled in during the wizard are on the vehicle when
        // it is stored.
        addDynamicProperties(vehicle, wiz);
        Lookup.getDefault().lookup(VehicleManager.class).save(vehicle);
    }
}
