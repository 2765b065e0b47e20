/*
 * Wizard step with a single date picker beside its label. getName supplies the localized step
 * title that PlanningWizardAction puts in the step list. getPlanDate returns the picked date, or
 * null when none is chosen, and PlanningWizardPanel1 validates and stores it.
 */
package nl.selvatec.client.planning.wizard;

import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXDatePicker;
import org.openide.util.NbBundle;

/**
 * Visual panel to select the plan date.
 */
public final class PlanningVisualPanel1 extends JPanel {

    private JLabel planDateLabel;
    private JXDatePicker planDate;

    public PlanningVisualPanel1() {
        initComponents();
    }

    @Override
    public String getName() {
        return NbBundle.getMessage(getClass(), "planning.wizard.title.panel1");
    }

    public Date getPlanDate() {
        return planDate.getDate();
    }

    private void initComponents() {
        setLayout(new MigLayout("wrap 2"));
        planDateLabel = new JLabel(NbBundle.getMessage(getClass(), "planning.wizard.panel1.label.startdate"));
        add(planDateLabel);
        planDate = new JXDatePicker();
        add(planDate);
    }
}
