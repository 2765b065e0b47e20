/*
 * Opens a two-step modal wizard that creates a new crop production unit for a project and saves it
 * when the user finishes. actionPerformed builds a fresh unit, wraps it in an input step and a
 * summary step, sets the NetBeans wizard client properties on each step component, and blocks in
 * DialogDisplayer until the dialog closes. On Finish, the unit is read back from the descriptor
 * property CPU, the same key the summary step reads, and is handed to a CropProductionUnitManager
 * found in the global Lookup. Each call replaces the stored WizardDescriptor, so every invocation
 * starts a new, independent wizard.
 */
package nl.selvatec.client.productionunit.wizard;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;

import nl.selvatec.client.farm.model.CropProductionUnit;
import nl.selvatec.client.farm.model.CropProductionUnitManager;
import nl.selvatec.client.model.EnterpriseIdProvider;

import org.netbeans.api.project.Project;
import org.openide.DialogDisplayer;
import org.openide.WizardDescriptor;
import org.openide.util.Lookup;

public final class CropProductionUnitWizardAction implements ActionListener {

    private final static Logger LOGGER = Logger.getLogger("nl.selvatec.client.productionunit");
    /**
     * Property key on the WizardDescriptor that holds the unit shared between the steps and read
     * back after Finish.
     */
    public final static String CPU = "cpu";

    private Project project;
    private WizardDescriptor wiz;

    public CropProductionUnitWizardAction(Project project) {
        this.project = project;
    }

    @Override
    public void actionPerformed(ActionEvent e) {

        List<WizardDescriptor.Panel<WizardDescriptor>> panels = new ArrayList<WizardDescriptor.Panel<WizardDescriptor>>();

        panels.add(new CropProductionUnitInputPanel(createProductionUnit()));
        panels.add(new CropProductionUnitSummaryPanel());
        // One array is shared by every step component and filled as the loop runs, so by the time
        // the dialog is shown every component refers to the complete list of step names.
        String[] steps = new String[panels.size()];
        for (int i = 0; i < panels.size(); i++) {
            // Calling getComponent here also satisfies the summary panel's need to create its
            // visual component before readSettings is called.
            Component c = panels.get(i).getComponent();
            // Default step name to component name of panel.
            steps[i] = c.getName();
            if (c instanceof JComponent) { // assume Swing components
                JComponent jc = (JComponent) c;
                // Step #.
                jc.putClientProperty(WizardDescriptor.PROP_CONTENT_SELECTED_INDEX, i);
                // Step name (actually the whole list for reference).
                jc.putClientProperty(WizardDescriptor.PROP_CONTENT_DATA, steps);
                // These flags ask the wizard to show the left-hand step list, numbered, with the
                // current step highlighted through the index set above.
                jc.putClientProperty(WizardDescriptor.PROP_AUTO_WIZARD_STYLE, true);
                jc.putClientProperty(WizardDescriptor.PROP_CONTENT_DISPLAYED, true);
                jc.putClientProperty(WizardDescriptor.PROP_CONTENT_NUMBERED, true);
            }
        }

        wiz = new WizardDescriptor(new WizardDescriptor.ArrayIterator<WizardDescriptor>(panels));
        // With the format "{0}", the dialog title is just the wizard title, without any step
        // information added.
        wiz.setTitleFormat(new MessageFormat("{0}"));
        wiz.setTitle(Bundle.CropProductionUnitWizardAction_wizard_title());

        // notify blocks until the dialog closes, and anything other than Finish, such as Cancel or
        // closing the window, throws the unit away unsaved.
        if (DialogDisplayer.getDefault().notify(wiz) == WizardDescriptor.FINISH_OPTION) {
            CropProductionUnit productionUnit = (CropProductionUnit) wiz.getProperty(CPU);
            saveProductionUnit(productionUnit);
        }
    }

    private CropProductionUnit createProductionUnit() {
        // The enterprise id provider comes from the project's own lookup rather than the global
        // one, so each unit is tied to the project this action was created with.
        EnterpriseIdProvider idProvider = project.getLookup().lookup(EnterpriseIdProvider.class);
        CropProductionUnit productionUnit = new CropProductionUnit(idProvider);
        // The start date defaults to the current date and time, and the user can change it in the
        // input step.
        productionUnit.setStartDate(new Date());
        return productionUnit;
    }

    private void saveProductionUnit(CropProductionUnit cropProductionUnit) {
        // If no manager is registered, the wizard has already closed, so the unit is lost and only
        // a warning is logged.
        CropProductionUnitManager manager = Lookup.getDefault().lookup(CropProductionUnitManager.class);
        if (manager != null) {
            manager.save(cropProductionUnit);
        } else {
            LOGGER.log(Level.WARNING, "CropProductionManager not found, could not save crop production unit.");
        }
    }
}
