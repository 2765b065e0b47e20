/*
 * Last wizard step, where the user chooses which field provider receives the imported shapes. On
 * first use it fills the panel's combo box from the FieldService registered in the default Lookup.
 * On storeSettings it writes the current selection into the PROP_SELECTED_FIELDPROVIDER property
 * of the wizard descriptor, where the wizard reads it after Finish.
 */
package nl.selvatec.client.field.wizard;

import java.awt.Component;

import javax.swing.event.ChangeListener;

import nl.selvatec.client.field.model.FieldService;

import org.openide.WizardDescriptor;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;

public class SaveImportController implements WizardDescriptor.Panel {

    private SaveImportPanel saveImportPanel;
    private WizardDescriptor descriptor;
    public static final String PROP_SELECTED_FIELDPROVIDER = "selectedFieldProvider";

    public SaveImportController(WizardDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public Component getComponent() {
        // The provider list is copied into the combo box only once, when the panel is created.
        // Providers registered after that do not appear.
        if (saveImportPanel == null) {
            saveImportPanel = new SaveImportPanel();
            FieldService fieldService = Lookup.getDefault().lookup(FieldService.class);
            saveImportPanel.setAvailableFieldProviders(fieldService.getFieldProviders());
        }
        return saveImportPanel;
    }

    @Override
    public HelpCtx getHelp() {
        return new HelpCtx("nl.selvatec.client.field.wizard.save_import");
    }

    @Override
    public void readSettings(Object settings) {
    }

    @Override
    public void storeSettings(Object settings) {
        // If the combo box is empty, the stored value is null.
        descriptor = (WizardDescriptor) settings;
        // store the selected field provider
        descriptor.putProperty(PROP_SELECTED_FIELDPROVIDER, ((SaveImportPanel) getComponent()).getSelectedFieldProvider());

    }

    @Override
    public boolean isValid() {
        // The step never blocks Finish, even when no provider is selected.
        return true;
    }

    @Override
    public void addChangeListener(ChangeListener l) {
    }

    @Override
    public void removeChangeListener(ChangeListener l) {
    }
}
