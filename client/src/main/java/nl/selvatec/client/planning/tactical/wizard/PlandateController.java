/*
 * Wizard step that asks for a plan date and plans an operation for it. validate keeps Next or
 * Finish blocked until the PlandatePanel picker holds a date. storeSettings writes the date to the
 * descriptor. It then asks TacticalPlanningService to plan an operation of the chosen action's
 * type for the ProductionUnit in the global selection. An operation already on the descriptor is
 * reused instead of being planned again. This step relies on the action stored earlier by
 * ActionSelectionController.
 */
package nl.selvatec.client.planning.tactical.wizard;

import java.awt.Component;
import java.util.Date;

import javax.swing.event.ChangeListener;

import nl.selvatec.client.model.Operation;
import nl.selvatec.client.model.ProductionUnit;
import nl.selvatec.client.planning.tactical.TacticalPlanningModule;
import nl.selvatec.client.planning.tactical.TacticalPlanningService;
import nl.selvatec.client.planning.wizard.PlanningWizardAction;

import org.openide.WizardDescriptor;
import org.openide.WizardValidationException;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;

/**
 * Controller for the {@link PlandatePanel}. The selected date will be stored in {@link #PLANDATE}. The panel will
 * delegate to the {@link TacticalPlanningService} for the actual planning.
 */
public class PlandateController implements WizardDescriptor.ValidatingPanel {

    /**
     * Same string as the private plan-date key in PlanningWizardProperties, so both name one
     * descriptor property.
     */
    public static final String PLANDATE = "plandate";
    private static final String INVALID_PLANDATE_MESSAGE = NbBundle.getMessage(TacticalPlanningModule.class, "field_plan.wizard.common.plandate_panel.validation.invalid_plandate_message");
    private PlandatePanel component;
    /**
     * Never changes, so the step stays valid; an empty date is refused by validate instead.
     */
    private boolean isValid = true;

    @Override
    public Component getComponent() {
        if (component == null) {
            component = new PlandatePanel();
        }
        return component;
    }

    @Override
    public HelpCtx getHelp() {
        return HelpCtx.DEFAULT_HELP;
    }

    @Override
    public boolean isValid() {
        return isValid;
    }

    /**
     * No listeners are kept, because validity never changes and so no change events are sent.
     */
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
        // delegate to the planning service
        Date planDate = component.getPlanDate();
        // The wizard also stores settings on Back, when validate did not run; in that case there
        // is no date and nothing is stored or planned.
        if (planDate == null) {
            return;
        }
        PlanningWizardProperties.setPlanDate(planDate, (WizardDescriptor) settings);

        // Stored by the action-selection step before this one; its getOperationType decides what
        // kind of operation is planned.
        PlanningWizardAction action = PlanningWizardProperties.getAction((WizardDescriptor) settings);
        TacticalPlanningService planningService = Lookup.getDefault().lookup(TacticalPlanningService.class);
        // Taken from the global selection context, so it depends on which ProductionUnit is
        // selected when the wizard stores settings.
        ProductionUnit productionUnit = Utilities.actionsGlobalContext().lookup(ProductionUnit.class);

        // Planned once per run of the wizard: on a later pass (Back, then Next again) the operation
        // planned before takes the date.
        Operation operation = PlanningWizardProperties.getOperation((WizardDescriptor) settings);
        if (operation == null) {
            operation = planningService.planOperation(productionUnit, action.getOperationType(), planDate);
            PlanningWizardProperties.setOperation(operation, (WizardDescriptor) settings);
        } else {
            operation.setPlanDate(planDate);
        }
    }

    @Override
    public void validate() throws WizardValidationException {
        // Uses the panel built by getComponent, which the wizard calls before this step can be
        // validated.
        Date planDate = component.getPlanDate();

        if (planDate == null) {
            // The wizard shows this message and stays on the step until a date is picked.
            throw new WizardValidationException(null, INVALID_PLANDATE_MESSAGE, null);
        }
    }
}
