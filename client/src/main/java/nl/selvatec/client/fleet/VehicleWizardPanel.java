/*
 * A wizard step for entering a vehicle name: it lazily builds its visual panel, fills the name
 * field from the module preference namePreference, and stores the entered text in the wizard
 * property name. Validation rejects only an empty name; isValid always reports true and no change
 * events are fired. readSettings and validate read the component field directly, so they rely on
 * getComponent having been called before them.
 */
package nl.selvatec.client.fleet;

import javax.swing.event.ChangeListener;

import org.openide.WizardDescriptor;
import org.openide.WizardValidationException;
import org.openide.util.HelpCtx;
import org.openide.util.NbPreferences;

public class VehicleWizardPanel implements WizardDescriptor.ValidatingPanel<WizardDescriptor> {

    private VehicleVisualPanel component;

    public VehicleWizardPanel() {
    }

    @Override
    public VehicleVisualPanel getComponent() {
        // Created on first request and reused afterward, so the same field is read and written on
        // every call.
        if (component == null){
            component = new VehicleVisualPanel();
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
    public void addChangeListener(ChangeListener l) {
        //nothing to implement
    }

    @Override
    public void removeChangeListener(ChangeListener l) {
        //nothing to implement
    }

    @Override
    public void readSettings(WizardDescriptor wiz) {
        // An absent preference yields an empty field.
        component.getNameField().setText(
                NbPreferences.forModule(VehicleWizardPanel.class).get("namePreference", ""));
    }

    @Override
    public void storeSettings(WizardDescriptor wiz) {
        wiz.putProperty("name", getComponent().getNameField().getText());
    }

    @Override
    public void validate() throws WizardValidationException {
        String name = component.getNameField().getText();
        // Only the exact empty string fails; a name of only spaces passes validation.
        if (name.equals("")) {
            // Name text field cannot be empty.
            throw new WizardValidationException(null, "Invalid Name", null);
        }
                
    }

}
