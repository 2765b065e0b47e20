/*
 * Second wizard step: shows a read-only summary of the crop production unit that the wizard keeps
 * on the WizardDescriptor under CropProductionUnitWizardAction.CPU. getComponent creates the
 * visual component lazily, readSettings copies the unit's fields into it, and storeSettings writes
 * nothing back. isValid always returns true, so Finish is never blocked from this step.
 */
package nl.selvatec.client.productionunit.wizard;

import javax.swing.event.ChangeListener;

import nl.selvatec.client.farm.model.CropProductionUnit;
import nl.selvatec.client.util.swing.ASBodyPanel;

import org.openide.WizardDescriptor;
import org.openide.util.HelpCtx;
import org.openide.util.ImageUtilities;

public class CropProductionUnitSummaryPanel implements WizardDescriptor.Panel<WizardDescriptor> {

    private ASBodyPanel component;
    private CropProductionUnitSummaryPanelVisual visualComponent;
    private static final String ICON = "nl/selvatec/client/productionunit/green32.png";

    public CropProductionUnitSummaryPanel() {
    }

    @Override
    public ASBodyPanel getComponent() {
        // Creating the component also sets visualComponent, so getComponent must run before
        // readSettings; the wizard action calls it for every panel before opening the dialog,
        // which meets that requirement.
        if (component == null) {
            visualComponent = new CropProductionUnitSummaryPanelVisual();
            component = new ASBodyPanel(visualComponent);
            component.setTitle(Bundle.CropProductionUnitSummaryPanel_title());
            component.setIcon(ImageUtilities.loadImageIcon(ICON, false));
            component.setName(Bundle.CropProductionUnitSummaryPanel_step_name());
        }
        return component;
    }

    @Override
    public HelpCtx getHelp() {
        return HelpCtx.DEFAULT_HELP;
    }

    @Override
    public boolean isValid() {
        // summary component does not have to be valid
        return true;
    }

    /**
     * Validity never changes, so no change events are ever fired and the listener is simply
     * dropped.
     */
    @Override
    public void addChangeListener(ChangeListener l) {
    }

    @Override
    public void removeChangeListener(ChangeListener l) {
    }

    @Override
    public void readSettings(WizardDescriptor wiz) {
        if (wiz != null) {
            // The descriptor must already hold a non-null CropProductionUnit under CPU, because
            // its getters are called without a null check.
            CropProductionUnit cpu = (CropProductionUnit) wiz.getProperty(CropProductionUnitWizardAction.CPU);
            visualComponent.setProductionUnitName(cpu.getName());
            // A null description is shown as an empty string; the other nullable values are
            // handled by the visual's own setters.
            visualComponent.setProductionUnitDescription(cpu.getDescription() != null ? cpu.getDescription() : "");
            visualComponent.setProductionUnitStartDate(cpu.getStartDate());
            visualComponent.setProductionUnitEndDate(cpu.getEndDate());
            visualComponent.setProductionUnitPlannedArea(cpu.getPlannedAreaInHectares());
            visualComponent.setProductionUnitCrop(cpu.getCrop());
            visualComponent.setProductionUnitClassification(cpu.getClassification());
            visualComponent.setProductionUnitVariety(cpu.getVariety());
        }
    }

    @Override
    public void storeSettings(WizardDescriptor wiz) {
        // nothing to store
    }
}
