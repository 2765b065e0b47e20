/*
 * Supplies the vehicle wizard's panels and service classes to the shared machine wizard. The
 * initial panel list holds a single start panel carrying a new vehicle for the project's
 * enterprise, with the current year set. The overview panel is the generic machine one. The two
 * class getters tell the machine wizard which vehicle data service and machine provider to use.
 */
package nl.selvatec.client.fleet.vehicle.wizard;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import nl.selvatec.client.fleet.machine.MachineDataService;
import nl.selvatec.client.fleet.machine.wizard.MachineWizardFactory;
import nl.selvatec.client.fleet.machine.wizard.MachineWizardOverviewPanel;
import nl.selvatec.client.fleet.machine.wizard.MachineWizardPanel;
import nl.selvatec.client.fleet.machine.wizard.MachineWizardStartPanel;
import nl.selvatec.client.fleet.model.MachineProvider;
import nl.selvatec.client.fleet.model.Vehicle;
import nl.selvatec.client.fleet.vehicle.VehicleDataService;
import nl.selvatec.client.fleet.vehicle.VehicleManagerImpl;
import nl.selvatec.client.model.EnterpriseIdProvider;

import org.netbeans.api.project.Project;
import org.openide.WizardDescriptor;

/**
 * The panels of the vehicle wizard: the machine form for a new vehicle of this year, with the
 * vehicle catalogues.
 */
class VehicleWizardFactory extends MachineWizardFactory {

    VehicleWizardFactory(Project project) {
        super(project);
    }

    @Override
    public MachineWizardPanel createOverviewPanel() {
        return new MachineWizardOverviewPanel();
    }

    @Override
    public List<WizardDescriptor.Panel<WizardDescriptor>> createInitialPanels() {
        List<WizardDescriptor.Panel<WizardDescriptor>> panels = new ArrayList<>();
        // The enterprise id provider comes from the project's lookup. The vehicle starts with an
        // empty name.
        Vehicle vehicle = new Vehicle(getProject().getLookup().lookup(EnterpriseIdProvider.class), "");
        // Calendar.getInstance uses the default time zone and locale, so this is the current local
        // year.
        vehicle.setYear(Calendar.getInstance().get(Calendar.YEAR));
        // The start panel gets this factory and the vehicle. VehicleWizardAction.createMachine
        // later reads the machine back from PROP_MACHINE and casts it to Vehicle.
        panels.add(new MachineWizardStartPanel(this, vehicle));
        return panels;
    }

    @Override
    public Class<? extends MachineDataService> getDataServiceClass() {
        return VehicleDataService.class;
    }

    @Override
    public Class<? extends MachineProvider> getMachineProviderClass() {
        // Returns the implementation class, not the VehicleManager interface.
        return VehicleManagerImpl.class;
    }
}
