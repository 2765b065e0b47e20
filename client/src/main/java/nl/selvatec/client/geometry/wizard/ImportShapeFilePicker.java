/*
 * First step of the geometry import wizard: the user chooses a file path and a geometry container,
 * and both are written into the wizard descriptor under FILE_PATH and
 * PROP_SELECTED_GEOMETRYCONTAINER. The panel is built lazily by getComponent, which also registers
 * this object as its change listener, so every edit of the path text runs isValid. isValid pushes
 * the result straight into the descriptor through setValid and the error message property, which
 * is why it needs the descriptor kept by readSettings. getComponent therefore has to run before
 * readSettings, which uses the panel field directly.
 */
package nl.selvatec.client.geometry.wizard;

import java.awt.Component;
import java.io.File;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import nl.selvatec.client.geometry.model.GeometryContainer;

import org.openide.WizardDescriptor;
import org.openide.WizardValidationException;
import org.openide.util.HelpCtx;

public class ImportShapeFilePicker implements WizardDescriptor.ValidatingPanel, ChangeListener {

    private ImportShapeFilePickerPanel filePickerPanel;
    private WizardDescriptor descriptor;
    public static final String FILE_PATH = "filePath";
    public static final String WIZARD_NO_FILE_ERROR_MESSAGE = Bundle.ImportShapeFilePicker_error_message_not_a_valid_file();
    public static final String WIZARD_NO_GEOMETRY_CONTAINER = Bundle.ImportShapeFilePicker_error_message_no_geometry_container();
    public static final String PROP_SELECTED_GEOMETRYCONTAINER = "SelectedGeometryContainer";

    @Override
    public Component getComponent() {
        if (filePickerPanel == null) {
            filePickerPanel = new ImportShapeFilePickerPanel();
            filePickerPanel.addChangeListener(this);
        }
        return filePickerPanel;
    }

    @Override
    public HelpCtx getHelp() {
        return new HelpCtx("nl.selvatec.client.geometry.wizard.import_geometries");
    }

    @Override
    public void readSettings(Object settings) {
        // Must come before setChosenFilePath: changing the text can fire document events that
        // reach isValid, which writes to this descriptor.
        descriptor = (WizardDescriptor) settings;
        String path = (String) descriptor.getProperty(FILE_PATH);
        filePickerPanel.setChosenFilePath(path);
        // Refills the combo box on every entry into the step, so containers opened or closed
        // meanwhile are reflected.
        filePickerPanel.setAvailableFieldContainers(GeometryContainer.Util.findOpenGeometryContainers());
    }

    @Override
    public void storeSettings(Object settings) {
        descriptor = (WizardDescriptor) settings;
        descriptor.putProperty(FILE_PATH, ((ImportShapeFilePickerPanel) getComponent()).getChosenFilePath());
        descriptor.putProperty(PROP_SELECTED_GEOMETRYCONTAINER, ((ImportShapeFilePickerPanel) getComponent()).getSelectedGeoMetryContainer());
    }

    /**
     * Both the file and a container are needed. With neither, the container branch hides the
     * inputs, then the file branch overwrites the error message, so the file message is the one
     * shown.
     */
    @Override
    public boolean isValid() {
        if (isFile(((ImportShapeFilePickerPanel) getComponent()).getChosenFilePath())
                && (((ImportShapeFilePickerPanel) getComponent()).getSelectedGeoMetryContainer()) != null) {
            descriptor.setValid(true);
            descriptor.putProperty(WizardDescriptor.PROP_ERROR_MESSAGE, "");
            return true;
        }
        // A null selection means the combo box model is empty; the inputs are replaced by the
        // no-container message.
        if (((ImportShapeFilePickerPanel) getComponent()).getSelectedGeoMetryContainer() == null) {
            filePickerPanel.hideContainer();
            descriptor.setValid(false);
            descriptor.putProperty(WizardDescriptor.PROP_ERROR_MESSAGE, WIZARD_NO_GEOMETRY_CONTAINER);
        }
        if (!isFile(((ImportShapeFilePickerPanel) getComponent()).getChosenFilePath())) {
            descriptor.setValid(false);
            descriptor.putProperty(WizardDescriptor.PROP_ERROR_MESSAGE, WIZARD_NO_FILE_ERROR_MESSAGE);
        }
        return false;
    }

    /**
     * An empty path gives false, since new File("") names no regular file; directories also give
     * false.
     */
    public boolean isFile(String path) {
        return (new File(path).isFile());
    }

    /**
     * Wizard listeners are not kept; validity reaches the wizard only through descriptor.setValid
     * in isValid.
     */
    @Override
    public void addChangeListener(ChangeListener l) {
    }

    @Override
    public void removeChangeListener(ChangeListener l) {
    }

    @Override
    public void validate() throws WizardValidationException {
        // Re-runs isValid, which also refreshes the descriptor's valid flag and error message,
        // before the wizard moves on.
        if (!isValid()) {
            throw new WizardValidationException(filePickerPanel, "WizardPanel_errorMessage", WIZARD_NO_FILE_ERROR_MESSAGE);
        }
    }

    @Override
    public void stateChanged(ChangeEvent ce) {
        // Called by the panel's fireChange on each edit of the path text; the boolean result is
        // not needed because isValid updates the descriptor itself.
        isValid();
    }
}
