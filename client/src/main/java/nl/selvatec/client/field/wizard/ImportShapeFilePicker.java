/*
 * First wizard step, where the user chooses the shape file. It wraps the file-picker panel, copies
 * the chosen path to and from the wizard's FILE_PATH property, and keeps the wizard's valid flag
 * and error message in step with the path. The path counts as valid only when it names an existing
 * regular file. Every text edit in the panel reaches stateChanged, which runs isValid again so the
 * wizard state follows typing.
 */
package nl.selvatec.client.field.wizard;

import java.awt.Component;
import java.io.File;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.openide.WizardDescriptor;
import org.openide.WizardValidationException;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

public class ImportShapeFilePicker implements WizardDescriptor.ValidatingPanel, ChangeListener {

    private ImportShapeFilePickerPanel filePickerPanel;
    /**
     * Later steps read this property key to find the selected file.
     */
    public static final String FILE_PATH = "filePath";
    private WizardDescriptor descriptor;
    private static final String WIZARD_NO_FILE_ERROR_MESSAGE = NbBundle.getMessage(ImportShapeFilePicker.class, "ImportShapeFilePicker.error_message.not_a_valid_file");

    public ImportShapeFilePicker(WizardDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public Component getComponent() {
        // The panel is created on first use and the controller registers itself as its listener at
        // that moment. readSettings uses the field directly, so getComponent must have run before
        // it.
        if (filePickerPanel == null) {
            filePickerPanel = new ImportShapeFilePickerPanel();
            filePickerPanel.addChangeListener(this);
        }
        return filePickerPanel;
    }

    @Override
    public HelpCtx getHelp() {
        return new HelpCtx("nl.selvatec.client.field.wizard.import_geometries");
    }

    @Override
    public void readSettings(Object settings) {
        descriptor = (WizardDescriptor) settings;
        String path = (String) descriptor.getProperty(FILE_PATH);
        // A null property leaves the text field empty. Setting the text fires a document change,
        // which runs validation.
        filePickerPanel.setChosenFilePath(path);
    }

    @Override
    public void storeSettings(Object settings) {
        descriptor = (WizardDescriptor) settings;
        descriptor.putProperty(FILE_PATH, ((ImportShapeFilePickerPanel) getComponent()).getChosenFilePath());
    }

    /**
     * This check both answers the question and updates the wizard, setting its valid flag and
     * error message. An empty path gives new File("").isFile() == false, so it is reported as
     * invalid.
     */
    @Override
    public boolean isValid() {
        if (isFile(((ImportShapeFilePickerPanel) getComponent()).getChosenFilePath())) {
            descriptor.setValid(true);
            descriptor.putProperty("WizardPanel_errorMessage", "");
            return true;
        }
        descriptor.setValid(false);
        descriptor.putProperty("WizardPanel_errorMessage", WIZARD_NO_FILE_ERROR_MESSAGE);
        return false;
    }

    public boolean isFile(String path) {
        return new File(path).isFile();
    }

    @Override
    public void addChangeListener(ChangeListener l) {
    }

    @Override
    public void removeChangeListener(ChangeListener l) {
    }

    @Override
    public void validate() throws WizardValidationException {
        if (!isValid()) {
            // This runs the same check as isValid and throws with the same message the wizard was
            // given.
            throw new WizardValidationException(filePickerPanel, "WizardPanel_errorMessage", WIZARD_NO_FILE_ERROR_MESSAGE);
        }
    }

    @Override
    public void stateChanged(ChangeEvent ce) {
        // The return value is ignored; only the side effects on the descriptor matter here.
        isValid();
    }
}
