/*
 * Defines the three-step shape import wizard and launches it as a Swing action. The steps are file
 * picker, preview and field-provider choice. Each step's component is tagged with its index and
 * the list of step names. When leaving the first step, nextPanel asks GeoImportSupport for a
 * preview panel that supports the chosen file and swaps it in. The panels pass the file path and
 * the selected provider to the wizard descriptor as properties. After the dialog finishes,
 * actionPerformed reads those properties and hands the imported shapes to the chosen provider.
 */
package nl.selvatec.client.field.wizard;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.event.ChangeListener;

import nl.selvatec.client.field.GeoImportSupport;
import nl.selvatec.client.field.model.FieldProvider;
import nl.selvatec.client.geometry.model.Shape;
import nl.selvatec.client.geometry.wizard.GeoImportStubControllerPanel;

import org.openide.DialogDisplayer;
import org.openide.WizardDescriptor;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.loaders.DataObject;
import org.openide.loaders.DataObjectNotFoundException;
import org.openide.util.Exceptions;
import org.openide.util.NbBundle;

public class ImportShapeWizardIterator extends AbstractAction implements  WizardDescriptor.Iterator {

    private int index;
    private List<WizardDescriptor.Panel> panels;
    private WizardDescriptor wizardDescriptor;
    private static final String TITLE = NbBundle.getMessage(ImportShapeWizardIterator.class, "Import.geometrical.wizard.name");
    
    /** Initialize panels representing individual wizard's steps and sets
     * various properties for them influencing wizard appearance.
     */
    public ImportShapeWizardIterator() {
        // The panel order must match the step names in setPanelProperties. nextPanel also replaces
        // slot 1 by position.
        panels = new ArrayList<WizardDescriptor.Panel>();
        // Step 1. select the shapes file
        panels.add(new ImportShapeFilePicker(wizardDescriptor));
        // Step 2. show a preview panel
        panels.add(new GeoImportStubControllerPanel());
        //Step 3. Select the FieldProject to attach the shapes to
        panels.add(new SaveImportController(wizardDescriptor));
        // This builds each panel's component before the descriptor exists, so the step properties
        // are already in place when the wizard first shows.
        setPanelProperties();
        // The panels get this descriptor later, as the settings argument of readSettings and
        // storeSettings.
        wizardDescriptor = new WizardDescriptor(this);
    }

    protected List<WizardDescriptor.Panel> getPanels() {
        return panels;
    }

    @Override
    public WizardDescriptor.Panel current() {
        return getPanels().get(index);
    }

    private void setPanelProperties() {
        // keep the steps present
        String[] steps = new String[]{
            Bundle.Import_geometrical_wizard_step_filepicker_text(),
            Bundle.Import_geometrical_wizard_step_preview(),
            Bundle.Import_geometrical_wizard_step_assign_to_fieldproject()
        };
        // Panels whose component is not a JComponent are skipped and show no step list.
        for (int i = 0; i
                < getPanels().size(); i++) {
            WizardDescriptor.Panel panel = getPanels().get(i);
            Component c = panel.getComponent();
            if (c instanceof JComponent) {
                JComponent jc = (JComponent) c;
                jc.putClientProperty(WizardDescriptor.PROP_CONTENT_SELECTED_INDEX, i);
                jc.putClientProperty(WizardDescriptor.PROP_CONTENT_DATA, steps);
                jc.putClientProperty(WizardDescriptor.PROP_AUTO_WIZARD_STYLE, true);
                jc.putClientProperty(WizardDescriptor.PROP_CONTENT_DISPLAYED, true);
                jc.putClientProperty(WizardDescriptor.PROP_CONTENT_NUMBERED, true);
            }
        }
    }

    @Override
    public String name() {
        // The index counts from 0 but the text counts from 1; for example, index 1 of 3 panels
        // gives "2 of 3".
        return MessageFormat.format("{0} of {1}", new Integer(index + 1), new Integer(getPanels().size()));
    }

    @Override
    public boolean hasNext() {
        // The first panel always reports a next step. After that, a next step exists while the
        // index is below the last one; with 3 panels, index 1 gives true and index 2 gives false.
        if (index == 0) {
            return true;
        }
        return index < getPanels().size() - 1;
    }

    @Override
    public boolean hasPrevious() {
        return index > 0;
    }

    /**
     * This depends on the file picker's storeSettings having written FILE_PATH. If DataObject.find
     * throws, the stack trace is printed and null is returned.
     */
    protected DataObject getSelectedDataObject() {
        String filePath = (String) wizardDescriptor.getProperty(ImportShapeFilePicker.FILE_PATH);
        FileObject fileObj = FileUtil.toFileObject(new File(filePath));
        DataObject dataObject = null;
        try {
            dataObject = DataObject.find(fileObj);
        } catch (DataObjectNotFoundException ex) {
            Exceptions.printStackTrace(ex);
        }
        return dataObject;
    }

    @Override
    public void nextPanel() {
        // when leaving the first panel, replace the stub with the preview panel
        // of the GeoImportSupport that supports the selected file
        if (index == 0) {
            DataObject dataObject = getSelectedDataObject();
            assert dataObject != null;
            WizardDescriptor.Panel secondPanel = GeoImportSupport.Find.getPreviewPanelFor(dataObject);
            if (secondPanel != null) {
                getPanels().set(1, secondPanel);
            }
            // The tags are applied again so that a newly inserted preview panel also gets its step
            // index and the step list.
            setPanelProperties();
        }

        // The bounds check runs after the swap, so the swap happens even when the move is
        // rejected.
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        index++;
    }

    @Override
    public void previousPanel() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        index--;
    }

    @Override
    public void addChangeListener(ChangeListener l) {
    }

    @Override
    public void removeChangeListener(ChangeListener l) {
    }

    @Override
    public void actionPerformed(ActionEvent ae) {

        // With the pattern "{0}", the title shows only the wizard name and no step name.
        wizardDescriptor.setTitleFormat(new MessageFormat("{0}"));
        wizardDescriptor.setTitle(TITLE);

        Dialog dialog = DialogDisplayer.getDefault().createDialog(wizardDescriptor);
        dialog.setVisible(true);
        dialog.toFront();
        // Any result other than FINISH_OPTION, including closing the window, is treated as
        // cancelled and nothing is imported.
        boolean cancelled = wizardDescriptor.getValue() != WizardDescriptor.FINISH_OPTION;

        if (!cancelled) {
            // get the selected dataObject again
            GeoImportSupport geoImportSupport = GeoImportSupport.Find.getImportSupportFor(getSelectedDataObject());
            List<Shape> shapes = geoImportSupport.getImportShapes();
            // The value is stored by SaveImportController.storeSettings when the last step is
            // left.
            FieldProvider fieldProvider = (FieldProvider) wizardDescriptor.getProperty(SaveImportController.PROP_SELECTED_FIELDPROVIDER);
            // pass the shapes to the fieldProvider to add geometries
            fieldProvider.importShapes(shapes);
        }

    }
}
