/*
 * Adapts the generic machine wizard to implements by supplying an implement-specific factory and,
 * in createMachine, completing and saving the implement the wizard built.
 */
package nl.selvatec.client.fleet.implement.wizard;

import java.io.IOException;

import nl.selvatec.client.fleet.machine.wizard.MachineWizardAction;
import nl.selvatec.client.fleet.machine.wizard.MachineWizardFactory;
import nl.selvatec.client.fleet.model.Implement;
import nl.selvatec.client.fleet.model.ImplementManager;
import nl.selvatec.client.model.EnterpriseIdProvider;

import org.netbeans.api.project.Project;
import org.openide.WizardDescriptor;
import org.openide.util.Lookup;

public final class ImplementWizardAction extends MachineWizardAction {

    public ImplementWizardAction(Project project) {
        super(project, Bundle.wizardTitle());
    }

    @Override
    protected MachineWizardFactory getWizardFactory() {
        // A new factory is built on each call, bound to this action's project.
        return new ImplementWizardFactory(getProject());
    }

    @Override
    protected void createMachine(WizardDescriptor wiz) throws IOException {
        // The cast throws ClassCastException if the wizard stored anything other than an Implement
        // under this key.
        final Implement machine = (Implement) wiz.getProperty("machine"); //NOI18N
        final EnterpriseIdProvider eip = getProject().getLookup().lookup(EnterpriseIdProvider.class);
        // This runs before saving so the wizard's dynamic properties are saved with the implement.
        addDynamicProperties(machine, wiz);
        // The global lookup returns null if no ImplementManager is registered, and the save call
        // would then throw.
        final ImplementManager manager = Lookup.getDefault().lookup(ImplementManager.class);
        manager.save(machine);
    }
}
