/*
 * Lets the user define a new culture in a dialog and adds it to the selected field plan.
 * actionPerformed lays out name, crop, start date and end date inputs and shows them with custom
 * OK and Cancel buttons. The OK handler hides the dialog and builds the culture through the
 * TacticalPlanningService. It then creates one field for the culture, links both into the
 * in-memory model and fires NEW_CULTURE, which makes CultureNodeFactory reload its nodes. The
 * inputs are fields of the action, so their contents carry over from one opening to the next.
 */
package nl.selvatec.client.planning.tactical;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

import nl.selvatec.client.model.Culture;
import nl.selvatec.client.model.CultureAction;
import nl.selvatec.client.model.Field;
import nl.selvatec.client.model.FieldPlan;
import nl.selvatec.client.planning.PlanAction;
import nl.selvatec.client.planning.PlanEventKey;
import nl.selvatec.eventbus.BaseGuiEventProducer;

import org.jdesktop.swingx.JXDatePicker;
import org.jdesktop.swingx.JXPanel;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;

public class PlanCultureAction extends PlanAction implements CultureAction {

    private final String DISPLAY_NAME = NbBundle.getMessage(this.getClass(), "field_plan.plan_culture_action.name");
    private final PlanningEventProducer planningEventProducer = new PlanningEventProducer();
    /**
     * Created once per action instance and added to each new dialog panel, so earlier input is
     * still there when the dialog opens again.
     */
    private JTextField cropTypeTextfield = new JTextField(25);
    private JTextField nameTextField = new JTextField(25);
    private JXDatePicker startDatePicker = new JXDatePicker();
    private JXDatePicker endDatePicker = new JXDatePicker();
    /**
     * Set by actionPerformed; both button handlers hide this dialog, so they rely on it having
     * been created first.
     */
    private Dialog dlg;
    private TacticalPlanningService service;

    public PlanCultureAction() {
        putValue(Action.NAME, DISPLAY_NAME);
    }

    @Override
    public void actionPerformed(ActionEvent e) {

        // With wrap 2, each label and its input share one row.
        JXPanel panel = new JXPanel(new MigLayout("wrap 2"));
        panel.add(new JLabel(NbBundle.getMessage(this.getClass(), "field_plan.plan_culture_action.name_textfield")));
        panel.add(nameTextField);
        panel.add(new JLabel(NbBundle.getMessage(this.getClass(), "field_plan.plan_culture_action.crop")));
        panel.add(cropTypeTextfield);
        panel.add(new JLabel(NbBundle.getMessage(this.getClass(), "field_plan.plan_culture_action.startDate")));
        panel.add(startDatePicker);
        panel.add(new JLabel(NbBundle.getMessage(this.getClass(), "field_plan.plan_culture_action.endDate")));
        panel.add(endDatePicker);

        DialogDescriptor dd = new DialogDescriptor(panel, DISPLAY_NAME);
        // New buttons are made on each call, each with its own listener.
        dd.setOptions(new Object[]{getOkButton(), getCancelButton()});
        dlg = DialogDisplayer.getDefault().createDialog(dd);
        dlg.setVisible(true);
    }

    private JButton getOkButton() {
        JButton jButtonOK = new JButton();
        jButtonOK.setText(NbBundle.getMessage(this.getClass(), "field_plan.plan_culture_action.ok"));

        jButtonOK.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent ae) {
                // Hidden first, so the dialog closes even when no field plan is selected and
                // nothing gets saved.
                dlg.setVisible(false);
                String cropType = cropTypeTextfield.getText();
                // The field plan comes from the current global selection. When none is selected,
                // nothing is created.
                FieldPlan fieldPlan = Utilities.actionsGlobalContext().lookup(FieldPlan.class);
                if (fieldPlan == null) {
                    return;
                }

                // A date is null when its picker was left empty; the text values are passed as
                // typed.
                Culture.Builder cultureBuilder = new Culture.Builder().setCrop(cropType).setFieldPlan(fieldPlan)
                        .setName(nameTextField.getText()).setStartDate(startDatePicker.getDate()).setEndDate(endDatePicker.getDate());
                Culture c = getService().createCulture(cultureBuilder);
                /**
                 * newly created Culture has 1 field
                 */
                Field.Builder fieldBuilder = new Field.Builder().setCulture(c);
                // The field is built with a back reference to the culture and then added to the
                // culture's own field list.
                Field field = getService().createField(fieldBuilder);
                c.getFields().add(field);
                // The culture must be in its field plan's list, since CultureNodeFactory builds
                // its keys from that list when the event below refreshes it.
                c.getFieldplan().getCultures().add(c);
                // The event carries the field plan; CultureNodeFactory refreshes on any
                // NEW_CULTURE key.
                planningEventProducer.triggerEvent(new FieldPlanEvent(c.getFieldplan(), PlanEventKey.NEW_CULTURE));
            }
        });
        return jButtonOK;
    }

    private JButton getCancelButton() {
        JButton jButtonCancel = new JButton();
        jButtonCancel.setText(NbBundle.getMessage(this.getClass(), "field_plan.plan_culture_action.cancel"));

        jButtonCancel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent ae) {
                // Cancel only hides the dialog; the inputs keep their text for the next opening.
                dlg.setVisible(false);
            }
        });
        return jButtonCancel;
    }

    /**
     * Creates one service per action instance on first use.
     */
    protected TacticalPlanningService getService() {
        if (service == null) {
            service = new TacticalPlanningService();
        }
        return service;
    }

    /**
     * Producer bound to the PlanEventKey type, used for the NEW_CULTURE event.
     */
    private class PlanningEventProducer extends BaseGuiEventProducer {

        public PlanningEventProducer() {
            super(PlanEventKey.class);
        }
    }
}
