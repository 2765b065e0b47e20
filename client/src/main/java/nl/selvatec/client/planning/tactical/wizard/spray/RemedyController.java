/*
 * Wizard step that loads the remedies for the crop of the currently selected production unit into
 * a RemedyPanel. When the step is left, it stores the rows the user selected in the wizard
 * settings, where RemedyApplianceController.readSettings picks them up. No change listeners are
 * kept and the step always reports itself valid, so the only check is validate, which refuses an
 * empty selection.
 */
package nl.selvatec.client.planning.tactical.wizard.spray;

import java.awt.Component;
import java.util.List;

import javax.swing.event.ChangeListener;

import nl.selvatec.client.model.ProductionUnit;
import nl.selvatec.client.model.Remedy;
import nl.selvatec.client.planning.tactical.TacticalPlanningModule;
import nl.selvatec.client.stock.StockService;

import org.openide.WizardDescriptor;
import org.openide.WizardValidationException;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;

/**
 * Controller of {@link RemedyPanel}
 *
 */
public class RemedyController implements WizardDescriptor.ValidatingPanel {

    private static final String MSG_INVALID_SELECTED_CROPPROTECIONS = NbBundle.getMessage(TacticalPlanningModule.class,
            "field_plan.wizard.spray.planning_visual_panel_crop_protection_edit_properties.validation.invalid_cropprotection_selection");
    private List<Remedy> remedyList;
    private RemedyPanel panel;

    /**
     * Created on the first call and then reused, so readSettings, storeSettings and validate all
     * share one panel and its selection.
     */
    @Override
    public Component getComponent() {
        if (panel == null) {
            panel = new RemedyPanel();
        }

        return panel;
    }

    @Override
    public HelpCtx getHelp() {
        return HelpCtx.DEFAULT_HELP;
    }

    /**
     * Because this is constant, the wizard never disables Next or Finish because of this step; an
     * empty selection is caught only in validate.
     */
    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public final void addChangeListener(ChangeListener l) {
    }

    @Override
    public final void removeChangeListener(ChangeListener l) {
    }

    /**
     * Reads the panel field directly, so getComponent must have run first. The list depends only
     * on the crop of the production unit's race, not on the settings object.
     */
    @Override
    public void readSettings(Object data) {
        StockService stockService = Lookup.getDefault().lookup(StockService.class);
        ProductionUnit pu = Utilities.actionsGlobalContext().lookup(ProductionUnit.class);

        assert stockService != null;
        assert pu != null;
        remedyList = stockService.getAllRemedies(pu.getRace().getCrop());
        panel.setAvailableRemedies(remedyList);
    }

    @Override
    public void storeSettings(Object data) {
        List<Remedy> cropProtections = ((RemedyPanel) getComponent()).getSelectedRemedies();
        SprayWizardProperties.setRemedies(cropProtections, (WizardDescriptor) data);
    }

    /**
     * Runs when the user moves on; with no row selected, the localized message keeps the wizard on
     * this step.
     */
    @Override
    public void validate() throws WizardValidationException {
        if (panel.getSelectedRemedies().isEmpty()) {
            throw new WizardValidationException(null, MSG_INVALID_SELECTED_CROPPROTECIONS, null);
        }
    }
}
