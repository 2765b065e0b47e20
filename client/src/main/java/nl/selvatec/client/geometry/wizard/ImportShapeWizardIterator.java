/*
 * Runs a three-step shape-import wizard from the File › Import menu: the steps are a file picker,
 * a preview and a summary. actionPerformed builds the panel list, resets index and shows a wizard
 * dialog that uses this object as its iterator. current, nextPanel and previousPanel then move
 * index through that list. When the user leaves the first step, nextPanel replaces the placeholder
 * second panel with a preview panel found for the chosen file, using the path stored in the
 * descriptor's "filePath" property. After Finish, the shapes from the "imported_shapes" property
 * are filtered to the types the selected container supports, then imported together with the
 * source file.
 */
package nl.selvatec.client.geometry.wizard;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.event.ChangeListener;

import nl.selvatec.client.geometry.GeoImportSupport;
import nl.selvatec.client.geometry.model.GeometryContainer;
import nl.selvatec.client.geometry.model.Shape;

import org.openide.DialogDisplayer;
import org.openide.WizardDescriptor;
import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionRegistration;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.loaders.DataObject;
import org.openide.loaders.DataObjectNotFoundException;
import org.openide.util.Exceptions;
import org.openide.util.ImageUtilities;
import org.openide.util.NbBundle;

@ActionID(category = "File", id = "nl.selvatec.client.geometry.wizard.ImportShapeWizardIterator")
@ActionRegistration(displayName = "#Import.geometrical.wizard.name")
@ActionReference(path = "Menu/File/Import", position = 200)
public class ImportShapeWizardIterator extends AbstractAction implements WizardDescriptor.Iterator {

    /**
     * Position of the current panel in panels; set to 0 in actionPerformed and changed only by
     * nextPanel and previousPanel.
     */
    private int index;
    /**
     * Null until actionPerformed runs, so every iterator method depends on that call having
     * happened first.
     */
    private List<WizardDescriptor.Panel> panels;
    /**
     * Shared property store: panels write the file path, shapes and target container into it, and
     * this class reads them back.
     */
    private WizardDescriptor wizardDescriptor;
    private static final String TITLE = NbBundle.getMessage(ImportShapeWizardIterator.class, "Import.geometrical.wizard.name");
    public static final ImageIcon titleIcon = new ImageIcon(ImageUtilities.loadImage("nl/selvatec/client/geometry/map_add32.png"));
    
    protected List<WizardDescriptor.Panel> getPanels() {
        return panels;
    }

    @Override
    public WizardDescriptor.Panel current() {
        return getPanels().get(index);
    }

    /**
     * Step names for the wizard's content list; their order must match panels at indexes 0 to 2.
     */
    private String[] getSteps() {
        return new String[]{
                    Bundle.Import_geometrical_wizard_step_filepicker_text(),
                    Bundle.Import_geometrical_wizard_step_preview(),
                    Bundle.Import_geometrical_wizard_step_summary()};
    }
    
    /**
     * Tags each panel's component with its own index and the shared step list so the wizard shows
     * numbered steps and highlights the current one; non-JComponent panels get no tags.
     */
    private void setPanelProperties() {
        for (int i = 0; i < getPanels().size(); i++) {
            WizardDescriptor.Panel p = getPanels().get(i);
            java.awt.Component c = p.getComponent();
            if (c instanceof JComponent) {
                JComponent jc = (JComponent) c;
                jc.putClientProperty("WizardPanel_contentSelectedIndex", i);
                jc.putClientProperty("WizardPanel_contentData", getSteps());
                jc.putClientProperty("WizardPanel_autoWizardStyle", Boolean.TRUE);
                jc.putClientProperty("WizardPanel_contentDisplayed", Boolean.TRUE);
                jc.putClientProperty("WizardPanel_contentNumbered", Boolean.TRUE);
            }
        }

    }

    @Override
    public String name() {
        // For example, index 1 with three panels gives "2 of 3".
        return MessageFormat.format("{0} of {1}", new Object[]{new Integer(index + 1), new Integer(getPanels().size())});
    }

    @Override
    public boolean hasNext() {
        //The preview panel needs a DataObject, which is initially not available
        //from the WizardDescriptor. The panel is updated in the nextPanel() method below.
        if (index == 0) {
            return true;
        }
        // With three panels this is true at index 0 and 1 and false at 2, so the summary is the
        // last step.
        return index < getPanels().size() - 1;
    }

    @Override
    public boolean hasPrevious() {
        return index > 0;
    }

    protected DataObject getSelectedDataObject() {
        // The file picker must have stored a String path under "filePath" before this runs; if no
        // DataObject is found, the exception is logged and null is returned.
        String filePath = (String) wizardDescriptor.getProperty("filePath");
        //convert filePath to DataObject
        FileObject fileObj = FileUtil.toFileObject(new File(filePath));
        DataObject dataObject = null;
        try {
            dataObject = DataObject.find(fileObj);
        }
        catch (DataObjectNotFoundException ex) {
            Exceptions.printStackTrace(ex);
        }
        return dataObject;
    }

    
    @Override
    public void nextPanel() {
        //replaces the stub preview panel with the preview panel for the selected file
        if (index == 0) {
            DataObject dataObject = getSelectedDataObject(); 
            // This check runs only when assertions are enabled.
            assert dataObject != null;
            WizardDescriptor.Panel secondPanel = GeoImportSupport.Util.findPreviewPanelFor(dataObject);
            // If no preview panel is found, the placeholder stays at slot 1 and the wizard still
            // advances.
            if (secondPanel != null) {
                getPanels().set(1, secondPanel);
                // The replacement panel sits at step index 1, so it needs the same client
                // properties that setPanelProperties gave the placeholder; without them it would
                // not show the step list.
                JComponent jc = (JComponent) secondPanel.getComponent();
                jc.putClientProperty("WizardPanel_contentSelectedIndex", 1);
                jc.putClientProperty("WizardPanel_contentData", getSteps());
                jc.putClientProperty("WizardPanel_autoWizardStyle", Boolean.TRUE);
                jc.putClientProperty("WizardPanel_contentDisplayed", Boolean.TRUE);
                jc.putClientProperty("WizardPanel_contentNumbered", Boolean.TRUE);
            }
        }

        // At index 0 hasNext is always true, so after the swap the wizard always advances.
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

    // If nothing unusual changes in the middle of the wizard, simply:
    @Override
    public void addChangeListener(ChangeListener l) {
    }

    @Override
    public void removeChangeListener(ChangeListener l) {
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        // Initialize panels representing individual wizard's steps and sets
        // various properties for them influencing wizard appearance.
        panels = new ArrayList<>();
        panels.add(new ImportShapeFilePicker());
        panels.add(new GeoImportStubControllerPanel());
        panels.add(new ImportShapeSummary());
        setPanelProperties();

        // Creates a wizard descriptor, sets the title and shows it in a dialog.
        index = 0;
        wizardDescriptor = new WizardDescriptor(this);
        wizardDescriptor.setTitleFormat(new MessageFormat("{0}"));
        wizardDescriptor.setTitle(TITLE);
        Dialog dialog = DialogDisplayer.getDefault().createDialog(wizardDescriptor);
        dialog.setVisible(true);
        dialog.toFront();
        // Any close other than Finish, such as Cancel or closing the window, counts as cancelled,
        // and nothing is imported.
        boolean cancelled = wizardDescriptor.getValue() != WizardDescriptor.FINISH_OPTION;
        if (!cancelled) {
            // retrieve the DataObject, selected by the user
            DataObject selectedDataObject = getSelectedDataObject();
            // Both properties are expected to have been set by the later panels and are cast
            // without checks.
            List<Shape> shapes = (List<Shape>)wizardDescriptor.getProperty("imported_shapes");
            GeometryContainer geometryContainer = (GeometryContainer)wizardDescriptor.getProperty("SelectedGeometryContainer");
            List<Shape> supportedShapes = new ArrayList<>();
            // Shapes whose type the container does not support are dropped silently; for example,
            // three shapes with one unsupported type leave two to import.
            for (Shape shape: shapes) {
                assert shape.getType() != null: "The Shape.ShapeType of shape must be set";
                if (geometryContainer.supports(shape.getType())) {
                    supportedShapes.add(shape);
                }
            }
            geometryContainer.importShapes(supportedShapes);
            // The source file is recorded with the container after its shapes have been imported.
            geometryContainer.importSources(selectedDataObject);
        }
    }
    
}
