/*
 * Configures the shared machine wizard for implements by supplying the overview panel, the data
 * service and provider classes, and a first panel seeded with a new Implement. The start panel
 * receives both this factory and that Implement, so the wizard works on the one instance created
 * here.
 */
package nl.selvatec.client.fleet.implement.wizard;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import nl.selvatec.client.fleet.implement.ImplementDataService;
import nl.selvatec.client.fleet.implement.ImplementManagerImpl;
import nl.selvatec.client.fleet.machine.MachineDataService;
import nl.selvatec.client.fleet.machine.wizard.MachineWizardFactory;
import nl.selvatec.client.fleet.machine.wizard.MachineWizardOverviewPanel;
import nl.selvatec.client.fleet.machine.wizard.MachineWizardPanel;
import nl.selvatec.client.fleet.machine.wizard.MachineWizardStartPanel;
import nl.selvatec.client.fleet.model.Implement;
import nl.selvatec.client.fleet.model.MachineProvider;
import nl.selvatec.client.model.EnterpriseIdProvider;

import org.netbeans.api.project.Project;
import org.openide.WizardDescriptor;

/**
 * The ImplementWizardFactory class creates instances of a new wizard.
 *
 */
class ImplementWizardFactory extends MachineWizardFactory {

    public ImplementWizardFactory(Project project) {
        super(project);
    }

    @Override
    public MachineWizardPanel createOverviewPanel() {
        return new MachineWizardOverviewPanel();
    }

    @Override
    public List<WizardDescriptor.Panel<WizardDescriptor>> createInitialPanels() {
        List<WizardDescriptor.Panel<WizardDescriptor>> panels = new LinkedList<WizardDescriptor.Panel<WizardDescriptor>>();
        // The new Implement gets the enterprise id provider from the project's lookup and starts
        // with an empty name.
        EnterpriseIdProvider enterpriseIdProvider = getProject().getLookup().lookup(EnterpriseIdProvider.class);
        Implement implement = new Implement(enterpriseIdProvider, "");
        // The implement's year defaults to the current year, read from a calendar in the default
        // time zone and locale.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        implement.setYear(currentYear);
        panels.add(new MachineWizardStartPanel(this, implement));
        return panels;
    }

    @Override
    public Class<? extends MachineDataService> getDataServiceClass() {
        return ImplementDataService.class;
    }

    @Override
    public Class<? extends MachineProvider> getMachineProviderClass() {
        return ImplementManagerImpl.class;
    }
}
