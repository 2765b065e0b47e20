/*
 * Handles validation and data hand-off for the single step of the new-farm wizard. getComponent
 * builds the FarmVisualPanel lazily. isValid runs check on its four values and posts the result on
 * the descriptor captured by readSettings. storeSettings copies the values under the
 * FarmWizardIterator keys, and fireChange tells the wizard to ask isValid again. getComponent must
 * run before isValid or storeSettings, since both read the component.
 */
package nl.selvatec.client.farm;

import java.awt.Component;
import java.io.File;

import javax.swing.event.ChangeListener;

import nl.selvatec.client.model.IssuingAgency;

import org.openide.WizardDescriptor;
import org.openide.util.ChangeSupport;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle.Messages;

/**
 * The one step of the farm wizard. It cannot finish while {@link #check} finds an error.
 */
public class FarmWizardPanel implements WizardDescriptor.Panel<WizardDescriptor> {

    /**
     * Fires ChangeEvents, with this panel as source, to the listeners the wizard registers.
     */
    private final ChangeSupport changeSupport = new ChangeSupport(this);
    private FarmVisualPanel component;
    private WizardDescriptor wizard;

    @Override
    public Component getComponent() {
        if (component == null) {
            // Built once and handed this panel, so the package-private fireChange is within its
            // reach.
            component = new FarmVisualPanel(this);
        }
        return component;
    }

    @Override
    public HelpCtx getHelp() {
        return HelpCtx.DEFAULT_HELP;
    }

    @Override
    public boolean isValid() {
        String error = check(component.getFarmName(), component.getProjectFolder(),
                component.getIssuingAgency(), component.getEnterpriseId());
        if (wizard != null) {
            // A null error clears the message the wizard shows, so fixing the input removes the
            // old text.
            wizard.putProperty(WizardDescriptor.PROP_ERROR_MESSAGE, error);
        }
        return error == null;
    }

    /**
     * @return the message telling what is wrong with the input, or null when a farm can be made
     * from it
     */
    @Messages({
        "FarmWizardPanel_no_name=Enter the name of the farm",
        "# {0} - folder",
        "FarmWizardPanel_folder_exists=The folder {0} already exists",
        "FarmWizardPanel_no_enterprise_id=Enter the enterprise id"
    })
    static String check(String name, File projectFolder, IssuingAgency issuingAgency, String enterpriseId) {
        // The checks run in order and the first failure wins: a name of only spaces reports no
        // name even when the folder also exists. name, projectFolder and issuingAgency are
        // dereferenced, so none may be null.
        if (name.trim().isEmpty()) {
            return Bundle.FarmWizardPanel_no_name();
        }
        if (projectFolder.exists()) {
            return Bundle.FarmWizardPanel_folder_exists(projectFolder.getPath());
        }
        if (!issuingAgency.isValidEnterpriseId(enterpriseId)) {
            String message = issuingAgency.getPatternMessage();
            // An agency whose pattern message is empty falls back to the generic enterprise id
            // message.
            return message.isEmpty() ? Bundle.FarmWizardPanel_no_enterprise_id() : message;
        }
        return null;
    }

    void fireChange() {
        changeSupport.fireChange();
    }

    @Override
    public void addChangeListener(ChangeListener l) {
        changeSupport.addChangeListener(l);
    }

    @Override
    public void removeChangeListener(ChangeListener l) {
        changeSupport.removeChangeListener(l);
    }

    @Override
    public void readSettings(WizardDescriptor wizard) {
        this.wizard = wizard;
    }

    @Override
    public void storeSettings(WizardDescriptor wizard) {
        // Trimmed, so spaces typed around the name in the panel are not stored.
        wizard.putProperty(FarmWizardIterator.PROP_NAME, component.getFarmName().trim());
        wizard.putProperty(FarmWizardIterator.PROP_PROJECT_DIR, component.getProjectFolder());
        wizard.putProperty(FarmWizardIterator.PROP_ISSUING_AGENCY, component.getIssuingAgency());
        wizard.putProperty(FarmWizardIterator.PROP_ENTERPRISE_ID, component.getEnterpriseId());
    }
}
