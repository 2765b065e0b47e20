/*
 * Holds the action-selection step: a localized label and an empty combo box on one row.
 * ActionSelectionController fills the combo and listens to it. The panel's name is the localized
 * title, which the wizard uses as the step name.
 */
package nl.selvatec.client.planning.tactical.wizard;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import nl.selvatec.client.planning.tactical.TacticalPlanningModule;

import org.openide.util.NbBundle;

public class ActionSelectionPanel extends JPanel {

    private JLabel actionSelectionLabel;
    private JComboBox actions;
    private static final String TITLE = NbBundle.getMessage(TacticalPlanningModule.class, "field_plan.wizard.select.name");
    private static final String ACTION_SELECTION_LABEL = NbBundle.getMessage(TacticalPlanningModule.class, "field_plan.wizard.select.label.selection");

    public ActionSelectionPanel() {
        initComponents();
    }

    /**
     * Returns the localized title no matter what setName was given.
     */
    @Override
    public String getName() {
        return TITLE;
    }

    public JComboBox getActions() {
        return actions;
    }

    private void initComponents() {
        // With "wrap 2", the label and the combo share one row.
        setLayout(new MigLayout("wrap 2"));

        actionSelectionLabel = new JLabel(ACTION_SELECTION_LABEL);
        actions = new JComboBox();

        add(actionSelectionLabel);
        add(actions);
    }
}
