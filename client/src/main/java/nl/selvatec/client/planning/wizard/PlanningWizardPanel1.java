/*
 * First wizard step: wraps PlanningVisualPanel1, refuses to move on while no plan date is picked,
 * and publishes the date. When the step is left, storeSettings puts the Date on the
 * WizardDescriptor for PlanningWizardAction and saves a formatted text copy in the module
 * preferences for the summary step. The panel never reports changes, so the date check happens
 * only in validate.
 */
package nl.selvatec.client.planning.wizard;

import java.awt.Component;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.event.ChangeListener;

import org.openide.WizardDescriptor;
import org.openide.WizardValidationException;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.NbPreferences;

/**
 * First panel of the wizard.
 */
public class PlanningWizardPanel1 implements WizardDescriptor.ValidatingPanel {

    public static final String PLANDATE = "plandate";
    private PlanningVisualPanel1 component;
    /**
     * Never changed, so Next and Finish stay enabled; validate does the actual check.
     */
    private boolean isValid = true;

    @Override
    public Component getComponent() {
        if (component == null) {
            component = new PlanningVisualPanel1();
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
     * Listeners are not kept, since validity never changes.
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
        // PlanningWizardAction.getPanels calls getComponent on every panel before the wizard
        // opens, so component is set here.
        Date planDate = component.getPlanDate();
        // DateFormat.getInstance gives a short date and time format in the default locale.
        DateFormat dateFormat = DateFormat.getInstance();

        ((WizardDescriptor) settings).putProperty(PLANDATE, planDate);
        if (planDate != null) {
            String formattedStartDate = dateFormat.format(planDate);
            // Every occurrence of the text "0:00" is removed before the text is saved for the
            // summary step.
            formattedStartDate = formattedStartDate.replace("0:00", "");
            NbPreferences.forModule(PlanningWizardPanel1.class).put(PLANDATE, formattedStartDate);
        }
    }

    @Override
    public void validate() throws WizardValidationException {
        Date startDate = component.getPlanDate();
        if (startDate == null) {
            throw new WizardValidationException(null, NbBundle.getMessage(this.getClass(), "planning.wizard.validation.invalid.startdate.message"), null);
        }
    }
}
