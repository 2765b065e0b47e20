/*
 * Typed static accessors for three wizard descriptor properties: plan date, chosen action and
 * planned operation. Each getter casts whatever is stored under its key, returns null when nothing
 * is stored, and throws ClassCastException if a value of another type was put there.
 */
package nl.selvatec.client.planning.tactical.wizard;

import java.util.Date;

import nl.selvatec.client.model.Operation;
import nl.selvatec.client.planning.wizard.PlanningWizardAction;

import org.openide.WizardDescriptor;

public class PlanningWizardProperties {

    /**
     * Same string as PlandateController.PLANDATE, so both refer to one property.
     */
    private static final String PROP_PLAN_DATE = "plandate";
    /**
     * Separate from ActionSelectionController.SELECTED_ACTION; the two keys hold independent
     * values.
     */
    private static final String PROP_ACTION = "action";
    /**
     * PlandateController reads this before planning; when it is non-null, that operation gets the
     * new date instead of a new one being planned.
     */
    private static final String PROP_OPERATION = "operation";

    public static Date getPlanDate(final WizardDescriptor descriptor) {
        return (Date) descriptor.getProperty(PROP_PLAN_DATE);
    }

    public static void setPlanDate(Date planDate, final WizardDescriptor descriptor) {
        descriptor.putProperty(PROP_PLAN_DATE, planDate);
    }

    public static PlanningWizardAction getAction(final WizardDescriptor descriptor) {
        return (PlanningWizardAction) descriptor.getProperty(PROP_ACTION);
    }

    public static void setAction(PlanningWizardAction action, final WizardDescriptor descriptor) {
        descriptor.putProperty(PROP_ACTION, action);
    }

    public static Operation getOperation(final WizardDescriptor descriptor) {
        return (Operation) descriptor.getProperty(PROP_OPERATION);
    }

    public static void setOperation(Operation operation, final WizardDescriptor descriptor) {
        descriptor.putProperty(PROP_OPERATION, operation);
    }
}
