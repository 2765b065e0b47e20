/*
 * Fills the last, read-only step of the spraying wizard with a summary of what is about to be
 * planned. On each readSettings it takes the production unit from the global action context and
 * the plan date and remedy appliances from the wizard descriptor. It formats them and pushes them
 * into the lazily built SummaryPanel's labels and table.
 */
package nl.selvatec.client.planning.tactical.wizard.spray;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.swing.event.ChangeListener;

import nl.selvatec.client.model.ProductionUnit;
import nl.selvatec.client.model.RemedyAppliance;
import nl.selvatec.client.planning.tactical.TacticalPlanningModule;

import org.openide.WizardDescriptor;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;

public class SummaryController implements WizardDescriptor.Panel {

    /**
     * GUI component to render this wizard step in. Lazy initialiazed, see
     * {@link #getComponent}.
     */
    private SummaryPanel summaryPanel;
    /**
     * The pattern comes from the module's resource bundle; this one formatter is shared by all
     * instances and used for the plan date and both unit dates.
     */
    private static final SimpleDateFormat DATE_FORMATTER = new SimpleDateFormat(NbBundle.getMessage(TacticalPlanningModule.class,
            "field_plan.wizard.spray.crop_protection_list_panel.date_format"));

    @Override
    public SummaryPanel getComponent() {
        if (summaryPanel == null) {
            summaryPanel = new SummaryPanel();
        }
        return summaryPanel;
    }

    @Override
    public HelpCtx getHelp() {
        return HelpCtx.DEFAULT_HELP;
    }

    @Override
    public boolean isValid() {
        // Nothing on this step is editable, so it reports valid at all times and fires no change
        // events, which is why the listener methods below are empty.
        return true;
    }

    @Override
    public final void addChangeListener(ChangeListener l) {}

    @Override
    public final void removeChangeListener(ChangeListener l) {}

    @Override
    public void readSettings(Object settings) {
        // A production unit must be selected in the global context; the assert checks this only
        // with assertions enabled, otherwise a missing unit fails at its first getter call.
        ProductionUnit productionUnit = Utilities.actionsGlobalContext().lookup(ProductionUnit.class);
        assert productionUnit != null;
        // A missing plandate throws a NullPointerException.
        String formattedPlanDate = DATE_FORMATTER.format(SprayWizardProperties.getPlanDate((WizardDescriptor) settings));
        String formattedProductionUnitStartDate = "";
        String formattedProductionUnitEndDate = "";
        // Unit start and end dates are optional; a missing one shows as an empty label instead of
        // failing in format.
        if (productionUnit.getStartDate() != null) {
            formattedProductionUnitStartDate = DATE_FORMATTER.format(productionUnit.getStartDate());
        }
        if (productionUnit.getEndDate() != null) {
            formattedProductionUnitEndDate = DATE_FORMATTER.format(productionUnit.getEndDate());
        }
        getComponent().getActionPlanDateLabel().setText(formattedPlanDate);
        // This replaces the plan year that SummaryPanel puts in this label at construction with
        // the field plan name.
        getComponent().getFieldplanLabel().setText(productionUnit.getFieldPlan().getName());
        getComponent().getProductionUnitStartdateLabel().setText(formattedProductionUnitStartDate);
        getComponent().getProductionUnitEnddateLabel().setText(formattedProductionUnitEndDate);
        getComponent().getProductionUnitLabel().setText(productionUnit.getName());
        getComponent().getCropLabel().setText(productionUnit.getRace().getCrop().getName());

        List<RemedyAppliance> remedyAppliances = SprayWizardProperties.getRemedyAppliances((WizardDescriptor) settings);
        // Assumes the appliances property is set; an empty list leaves the table with whatever
        // rows it already has.
        if (!remedyAppliances.isEmpty()) {
            String cropProtectionTaskTableData[][] = new String[remedyAppliances.size()][5];
            int i = 0;
            for (i = 0; i < remedyAppliances.size(); i++) {
                RemedyAppliance remedyAppliance = remedyAppliances.get(i);
                StringBuilder quantity = new StringBuilder();
                // Quantity is Double.toString plus the unit name, e.g. 2.5 with unit l gives "2.5
                // l"; concentration goes through #.### below, so 0.12345 shows as 0.123 and 2.0 as
                // 2.
                quantity.append(Double.toString(remedyAppliance.getQuantity().doubleValue()));
                quantity.append(" ");
                quantity.append(remedyAppliance.getDosageUnit().getName());
                DecimalFormat format = new DecimalFormat("#.###");
                String value = format.format(remedyAppliance.getConcentration());
                StringBuilder concentration = new StringBuilder();
                concentration.append(value);
                concentration.append(" ");
                concentration.append(remedyAppliance.getConcentrationDosageUnit().getName());
                // Cell order must match MODEL_COLUMNNAMES in SummaryPanel: authorization number,
                // agent name, application method (null shown empty), quantity, concentration.
                cropProtectionTaskTableData[i][0] = Integer.toString(remedyAppliance.getRemedy().getAuthorizationNumber().intValue());
                cropProtectionTaskTableData[i][1] = remedyAppliance.getRemedy().getAgentName();
                cropProtectionTaskTableData[i][2] = remedyAppliance.getRemedy().getApplicationMethod() == null ? "" : remedyAppliance.getRemedy().getApplicationMethod();
                cropProtectionTaskTableData[i][3] = quantity.toString();
                cropProtectionTaskTableData[i][4] = concentration.toString();
            }
            getComponent().setSelectedCropProtectionTasks(cropProtectionTaskTableData);
        }
    }

    @Override
    public void storeSettings(Object settings) {
    }
}
