/*
 * Plan-date step: a localized label and a JXDatePicker side by side in a two-column layout.
 * getPlanDate passes on the picker's date. The localized title serves as the step name.
 */
package nl.selvatec.client.planning.tactical.wizard;

import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import nl.selvatec.client.planning.tactical.TacticalPlanningModule;

import org.jdesktop.swingx.JXDatePicker;
import org.openide.util.NbBundle;

public class PlandatePanel extends JPanel {

    private JLabel planDateLabel;
    private JXDatePicker planDate;
    private static final String TITLE = NbBundle.getMessage(TacticalPlanningModule.class, "field_plan.dialog.panel.title");
    private static final String STARTDATE_LABEL = NbBundle.getMessage(TacticalPlanningModule.class, "field_plan.dialog.panel.label.startdate");

    public PlandatePanel() {
        initComponents();
    }

    @Override
    public String getName() {
        // The wizard shows this as the step name in its list of steps.
        return TITLE;
    }

    public Date getPlanDate() {
        // Null when the picker holds no date; PlandateController treats null as "nothing picked".
        return planDate.getDate();
    }

    private void initComponents() {
        // With "wrap 2", the label and the picker share one row.
        setLayout(new MigLayout("wrap 2"));

        planDateLabel = new JLabel(STARTDATE_LABEL);
        add(planDateLabel);

        planDate = new JXDatePicker();
        add(planDate);
    }
}
