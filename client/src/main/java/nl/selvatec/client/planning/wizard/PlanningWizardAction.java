package nl.selvatec.client.planning.wizard;

import nl.selvatec.client.model.Operation;

import org.openide.WizardDescriptor;

/**
 * A planning action that the planning wizard offers: it brings the steps that follow its choice
 * and saves their result. Implementations are registered as services of this type; their
 * {@code toString()} names them in the wizard's list.
 */
public interface PlanningWizardAction {

    String getWizardName();

    /**
     * These are the steps shown after this action is chosen, in the order returned.
     */
    WizardDescriptor.Panel[] getPanels();

    /**
     * Saves what the steps gathered; called when the wizard finishes.
     */
    void save(WizardDescriptor wizardDescriptor);

    /**
     * Forgets what the steps gathered; called when the wizard closes.
     */
    void clear(WizardDescriptor wizardDescriptor);

    Operation.Type getOperationType();
}
