/*
 * Summary step around PlanningVisualPanel3 that stores nothing. Each time the wizard shows it,
 * readSettings copies the plan date text and agent names saved in the module preferences by the
 * first two steps into the summary labels.
 */
package nl.selvatec.client.planning.wizard;

import java.awt.Component;

import javax.swing.event.ChangeListener;

import org.openide.WizardDescriptor;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.NbPreferences;

public class PlanningWizardPanel3 implements WizardDescriptor.Panel {

    private Component component;

    @Override
    public Component getComponent() {
        if (component == null) {
            component = new PlanningVisualPanel3();
        }
        return component;
    }

    @Override
    public HelpCtx getHelp() {
        return HelpCtx.DEFAULT_HELP;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public final void addChangeListener(ChangeListener l) {
    }

    @Override
    public final void removeChangeListener(ChangeListener l) {
    }

    /**
     * Reads preferences rather than the WizardDescriptor, so the values are the text copies made
     * by the earlier steps' storeSettings; a missing key gives an empty string.
     */
    @Override
    public void readSettings(Object settings) {
        ((PlanningVisualPanel3) getComponent()).getPlanDateLabel().setText(NbPreferences.forModule(PlanningWizardPanel3.class).get(PlanningWizardPanel1.PLANDATE, ""));
        String agents = NbPreferences.forModule(PlanningWizardPanel3.class).get(PlanningWizardPanel2.AGENTS, "");
        // With agents present, the caption switches to its localized text and the names follow;
        // otherwise both agent labels are blanked, so no caption shows without names.
        if (!agents.equals("")) {
            ((PlanningVisualPanel3) getComponent()).getAgentTextLabel().setText(NbBundle.getMessage(PlanningVisualPanel3.class, "PlanningVisualPanel3.agentTextLabel.available.text"));
            ((PlanningVisualPanel3) getComponent()).getAgentsLabel().setText(NbPreferences.forModule(PlanningWizardPanel3.class).get(PlanningWizardPanel2.AGENTS, ""));
        } else {

            ((PlanningVisualPanel3) getComponent()).getAgentTextLabel().setText("");
            ((PlanningVisualPanel3) getComponent()).getAgentsLabel().setText("");
        }
    }

    @Override
    public void storeSettings(Object settings) {
    }
}
