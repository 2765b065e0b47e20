/*
 * Final wizard step that summarizes the plan in a single column of labels: a confirmation text,
 * the plan date caption and value, and the agents caption and value. PlanningWizardPanel3 fills
 * the date and agent labels through the getters each time the step is shown. The texts set here
 * are only their initial localized values.
 */
package nl.selvatec.client.planning.wizard;

import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import org.openide.util.NbBundle;

/**
 * Visual panel that shows a summary of the scheduled actions.
 */
public final class PlanningVisualPanel3 extends JPanel {

    private JLabel agentTextLabel;
    private JLabel agentsLabel;
    private JLabel confirmationText;
    private JLabel planDateLabel;
    private JLabel planDateTextLabel;

    public PlanningVisualPanel3() {
        initComponents();

    }

    @Override
    public String getName() {
        return NbBundle.getMessage(getClass(), "planning.wizard.title.panel3");
    }

    private void initComponents() {
        // With wrap 1, every label sits on its own row in the order it is added.
        setLayout(new MigLayout("wrap 1"));
        confirmationText = new JLabel();
        agentTextLabel = new JLabel();
        agentsLabel = new JLabel();
        planDateTextLabel = new JLabel();
        planDateLabel = new JLabel();

        confirmationText.setText(org.openide.util.NbBundle.getMessage(PlanningVisualPanel3.class, "PlanningVisualPanel3.confirmationText.text")); // NOI18N
        agentTextLabel.setText(org.openide.util.NbBundle.getMessage(PlanningVisualPanel3.class, "PlanningVisualPanel3.agentTextLabel.text")); // NOI18N
        agentsLabel.setText(org.openide.util.NbBundle.getMessage(PlanningVisualPanel3.class, "PlanningVisualPanel3.agentTextLabel.text")); // NOI18N
        planDateTextLabel.setText(org.openide.util.NbBundle.getMessage(PlanningVisualPanel3.class, "PlanningVisualPanel3.planDateTextLabel.text")); // NOI18N
        planDateLabel.setText(org.openide.util.NbBundle.getMessage(PlanningVisualPanel3.class, "PlanningVisualPanel3.planDateLabel.text")); // NOI18N

        // The order of adding sets the display order: confirmation, date caption, date, agents
        // caption, agents.
        add(confirmationText);
        add(planDateTextLabel);
        add(planDateLabel);
        add(agentTextLabel);
        add(agentsLabel);
    }

    /**
     * Receives the date text that PlanningWizardPanel3.readSettings reads from preferences.
     */
    public JLabel getPlanDateLabel() {
        return planDateLabel;
    }

    /**
     * Receives the space-separated agent names, or an empty text when none were chosen.
     */
    public JLabel getAgentsLabel() {
        return agentsLabel;
    }

    /**
     * Its text is switched by PlanningWizardPanel3 between a localized caption and empty,
     * depending on whether agents were chosen.
     */
    public JLabel getAgentTextLabel() {
        return agentTextLabel;
    }
}
