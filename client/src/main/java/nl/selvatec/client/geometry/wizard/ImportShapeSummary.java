/*
 * Last wizard step, showing the shapes the preview step produced. readSettings takes the list
 * stored under PreviewPanel.IMPORTED_SHAPES by PreviewPanel.storeSettings and hands it to the
 * summary panel, which rebuilds its table. The step always reports itself valid and stores nothing
 * back into the descriptor.
 */
package nl.selvatec.client.geometry.wizard;

import java.awt.Component;
import java.util.List;

import javax.swing.event.ChangeListener;

import nl.selvatec.client.geometry.PreviewPanel;
import nl.selvatec.client.geometry.model.Shape;
import nl.selvatec.client.util.swing.ASBodyPanel;

import org.openide.WizardDescriptor;
import org.openide.util.HelpCtx;

public class ImportShapeSummary implements WizardDescriptor.Panel {

    private ImportShapeSummaryPanel importShapeSummaryPanel;
    private ASBodyPanel bodyPanel;

    @Override
    public Component getComponent() {
        // The body panel is made once: the iterator sets the step list on it.
        if (bodyPanel == null) {
            // The wrapper holds the same summary panel instance that getPanel returns, so
            // readSettings fills the visible table.
            bodyPanel = new ASBodyPanel(getPanel());
            bodyPanel.setIcon(ImportShapeWizardIterator.titleIcon);
            bodyPanel.setTitle(Bundle.Import_geometrical_wizard_step_summary());
            bodyPanel.setName(Bundle.Import_geometrical_wizard_step_summary());
        }
        return bodyPanel;
    }

    /**
     * Lazily created, so readSettings reaches the panel even if getComponent has not run yet.
     */
    public ImportShapeSummaryPanel getPanel() {
        if (importShapeSummaryPanel == null) {
            importShapeSummaryPanel = new ImportShapeSummaryPanel();
        }
        return importShapeSummaryPanel;
    }

    @Override
    public HelpCtx getHelp() {
        return new HelpCtx("nl.selvatec.client.geometry.wizard.import_overview");
    }


    @Override
    public void readSettings(Object wizardDescriptor) {
        // The unchecked cast relies on the preview step having stored a List of Shape under this
        // key.
        List<Shape>shapes = (List<Shape>) ((WizardDescriptor) wizardDescriptor).getProperty(PreviewPanel.IMPORTED_SHAPES);
        getPanel().setImportedShapes(shapes);
    }

    @Override
    public void storeSettings(Object settings) {
    }

    /**
     * There is nothing to check on this step, so finishing is always allowed.
     */
    @Override
    public boolean isValid() {
        return true;
    }
  
    @Override
    public void addChangeListener(ChangeListener l) {
    }

    @Override
    public void removeChangeListener(ChangeListener l) {
    }
 
}
