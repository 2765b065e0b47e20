/*
 * Second wizard step around PlanningVisualPanel2; it is always valid, so choosing no agents is
 * allowed. storeSettings puts the selected rows on the WizardDescriptor under AGENTS. It also
 * saves their names, space separated, in the module preferences that PlanningWizardPanel3 reads
 * for its summary.
 */
package nl.selvatec.client.planning.wizard;

import java.awt.Component;

import javax.swing.event.ChangeListener;

import org.openide.WizardDescriptor;
import org.openide.util.HelpCtx;
import org.openide.util.NbPreferences;

public class PlanningWizardPanel2 implements WizardDescriptor.Panel {

    private Component component;
    public static final String AGENTS = "Agents";

    @Override
    public Component getComponent() {
        if (component == null) {
            component = new PlanningVisualPanel2();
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

    @Override
    public void readSettings(Object settings) {
    }

    @Override
    public void storeSettings(Object settings) {
        String[][] agents = ((PlanningVisualPanel2) getComponent()).getSelectedAgents();
        ((WizardDescriptor) settings).putProperty(AGENTS, agents);
        // Each name is followed by a space, so rows named A and B give "A B ". With nothing
        // selected an empty string is stored, which the summary treats as no agents.
        if (agents.length > 0) {
            StringBuilder agentBuilder = new StringBuilder();
            for (String[] row : agents) {
                agentBuilder.append(row[0]);
                agentBuilder.append(" ");
            }
            // The preference node is taken via PlanningWizardPanel1, which is in this same package
            // and module, so it matches the node the other steps use.
            NbPreferences.forModule(PlanningWizardPanel1.class).put(AGENTS, agentBuilder.toString());
        } else {
            NbPreferences.forModule(PlanningWizardPanel1.class).put(AGENTS, "");
        }
    }
}
