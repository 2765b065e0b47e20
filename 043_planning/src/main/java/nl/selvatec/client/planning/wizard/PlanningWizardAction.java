/*
 * Runs a three-step NetBeans wizard from a menu action and turns its result into stored operations
 * and tasks. actionPerformed builds a WizardDescriptor over the lazily built panels and shows it
 * as a modal dialog. Only when the user presses Finish does it call saveWizardContent and post a
 * NEW_OPERATION event through the private producer. saveWizardContent reads the plan date stored
 * by the first panel and finds the Culture in the global selection. It then creates one operation
 * and one task per field through the TacticalPlanningService, which is created on first use unless
 * setService supplied one beforehand.
 */
package nl.selvatec.client.planning.wizard;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.Date;

import javax.swing.Action;
import javax.swing.JComponent;

import nl.selvatec.client.model.Culture;
import nl.selvatec.client.model.Field;
import nl.selvatec.client.model.Operation;
import nl.selvatec.client.model.Task;
import nl.selvatec.client.planning.PlanAction;
import nl.selvatec.client.planning.PlanEventKey;
import nl.selvatec.client.planning.tactical.TacticalPlanningService;
import nl.selvatec.eventbus.BaseGuiEventProducer;
import nl.selvatec.eventbus.GuiEvent;
import nl.selvatec.eventbus.GuiEventKey;

import org.openide.DialogDisplayer;
import org.openide.WizardDescriptor;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;

/**
 * Action that starts the planning wizard and manages the results.
 */
public final class PlanningWizardAction extends PlanAction implements ActionListener {

    /**
     * Created lazily by getService; a service passed to setService before the first run is used
     * instead.
     */
    private TacticalPlanningService service;
    /**
     * Built once by getPanels and kept, so every run of this action instance shows the same panel
     * objects and visual components.
     */
    private WizardDescriptor.Panel[] panels;
    private final String DISPLAY_NAME = NbBundle.getMessage(this.getClass(), "field_plan.plan_wizard_action.name");
    private final String TITLE = NbBundle.getMessage(this.getClass(), "field_plan.plan_wizard_action.title");
    private final PlanningEventProducer planningEventProducer = new PlanningEventProducer();

    public PlanningWizardAction() {
        putValue(Action.NAME, DISPLAY_NAME);
    }

    @Override
    public void actionPerformed(ActionEvent e) {

        WizardDescriptor wizardDescriptor = new WizardDescriptor(getPanels());
        // With only {0} in the format, the dialog title is just the text set below, with no
        // per-step part added.
        wizardDescriptor.setTitleFormat(new MessageFormat("{0}"));
        wizardDescriptor.setTitle(TITLE);
        Dialog dialog = DialogDisplayer.getDefault().createDialog(wizardDescriptor);
        dialog.setVisible(true);
        dialog.toFront();
        // Any value other than Finish, such as Cancel or closing the window, counts as cancelled,
        // and nothing is saved.
        boolean cancelled = wizardDescriptor.getValue() != WizardDescriptor.FINISH_OPTION;
        if (!cancelled) {
            Operation operation = saveWizardContent(wizardDescriptor);
            // The event carries the operation of the last field, or null when no Culture was
            // selected.
            planningEventProducer.triggerEvent(new OperationPlanEvent(operation, PlanEventKey.NEW_OPERATION));
        }
    }

    /**
     * Returns the operation made for the last field of the selected culture, or null if no Culture
     * is in the global selection. For a culture with three fields, three operations and three
     * tasks are created and the third operation is returned. Each operation gets the same
     * localized name.
     */
    protected Operation saveWizardContent(WizardDescriptor wizardDescriptor) {
        String operationName = NbBundle.getMessage(this.getClass(), "planning.wizzard.action.spraying.name");
        String[][] agents = (String[][]) wizardDescriptor.getProperty(PlanningWizardPanel2.AGENTS);
        Date planDate = (Date) wizardDescriptor.getProperty(PlanningWizardPanel1.PLANDATE);

        Task.Builder taskBuilder = new Task.Builder();
        // Comes from the current global selection; CultureNode puts its culture in its lookup, so
        // invoking the action from such a node supplies it.
        Culture culture = Utilities.actionsGlobalContext().lookup(Culture.class);
        if (culture != null) {

            Operation operation = null;
            for (Field field : culture.getFields()) {
                Operation.Builder operationBuilder = new Operation.Builder();
                operationBuilder.setName(operationName).setField(field);
                operation = getService().createOperation(operationBuilder);

                // One builder serves every field; each pass sets the plan date and the operation
                // just created before the task is made.
                taskBuilder.setPlanDate(planDate).setOperation(operation);
                getService().createTask(taskBuilder);
            }
            return operation;
        } else {
            return null;
        }
    }

    /**
     * Each panel's component gets its step index, the shared array of step names and the flags
     * that make the wizard show a numbered step list.
     */
    private WizardDescriptor.Panel[] getPanels() {
        if (panels == null) {
            panels = new WizardDescriptor.Panel[]{
                new PlanningWizardPanel1(),
                new PlanningWizardPanel2(),
                new PlanningWizardPanel3()
            };
            String[] steps = new String[panels.length];
            for (int i = 0; i < panels.length; i++) {
                Component c = panels[i].getComponent();
                // The step name is the visual panel's getName, which each visual panel overrides
                // to return a localized title.
                steps[i] = c.getName();
                if (c instanceof JComponent) { // assume Swing components
                    JComponent jc = (JComponent) c;
                    jc.putClientProperty("WizardPanel_contentSelectedIndex", i);
                    jc.putClientProperty("WizardPanel_contentData", steps);
                    jc.putClientProperty("WizardPanel_autoWizardStyle", Boolean.TRUE);
                    jc.putClientProperty("WizardPanel_contentDisplayed", Boolean.TRUE);
                    jc.putClientProperty("WizardPanel_contentNumbered", Boolean.TRUE);
                }
            }
        }
        return panels;
    }

    protected TacticalPlanningService getService() {
        if (service == null) {
            service = new TacticalPlanningService();
        }
        return service;
    }

    public void setService(TacticalPlanningService service) {
        this.service = service;
    }

    /**
     * Event handed to the producer: getKey tells listeners which PlanEventKey fired, and
     * getContent carries the operation.
     */
    private class OperationPlanEvent implements GuiEvent<Operation> {

        private final Operation operation;
        private final PlanEventKey key;

        public OperationPlanEvent(Operation operation, PlanEventKey key) {
            this.operation = operation;
            this.key = key;
        }

        @Override
        public GuiEventKey getKey() {
            return key;
        }

        @Override
        public Operation getContent() {
            return operation;
        }
    }

    /**
     * Producer bound to the PlanEventKey type; triggerEvent comes from BaseGuiEventProducer.
     */
    private class PlanningEventProducer extends BaseGuiEventProducer {

        public PlanningEventProducer() {
            super(PlanEventKey.class);
        }
    }
}
