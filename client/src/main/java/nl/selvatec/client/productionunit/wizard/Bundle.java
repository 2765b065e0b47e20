/*
 * Supplies the localized text used by the production unit wizard classes in this package. Each
 * static method passes one fixed key to NbBundle.getMessage together with Bundle.class, so the
 * text comes from the resource bundle that NbBundle finds for this package and the current locale.
 * The summary panel, its visual component, the wizard action and the new-unit action all read
 * their titles, step names and labels through these methods, so renaming a key here means editing
 * the properties file as well.
 */
package nl.selvatec.client.productionunit.wizard;

import org.openide.util.NbBundle;

/**
 * Classloading helper for gettting internationalized messages for the package
 * nl.selvatec.client.productionunit.wizard
 */
class Bundle {

    /**
     * These summary-label keys use spaces instead of underscores, so the properties file must
     * contain exactly the same spaced text; the method name and the key are independent, and
     * renaming one does not change the other.
     */
    static String CropProductionUnitSummaryPanelVisual_production_unit_classification_label_text() {
        return NbBundle.getMessage(Bundle.class, "CropProductionUnitSummaryPanelVisual production unit classification label text");
    }

    static String CropProductionUnitSummaryPanelVisual_production_unit_crop_label_text() {
        return NbBundle.getMessage(Bundle.class, "CropProductionUnitSummaryPanelVisual production unit crop label text");
    }

    static String CropProductionUnitSummaryPanelVisual_production_unit_description_label_text() {
        return NbBundle.getMessage(Bundle.class, "CropProductionUnitSummaryPanelVisual production unit description label text");
    }

    static String CropProductionUnitSummaryPanelVisual_production_unit_end_date_label_text() {
        return NbBundle.getMessage(Bundle.class, "CropProductionUnitSummaryPanelVisual production unit end date label text");
    }

    static String CropProductionUnitSummaryPanelVisual_production_unit_name_label_text() {
        return NbBundle.getMessage(Bundle.class, "CropProductionUnitSummaryPanelVisual production unit name label text");
    }

    static String CropProductionUnitSummaryPanelVisual_production_unit_planned_area_label_text() {
        return NbBundle.getMessage(Bundle.class, "CropProductionUnitSummaryPanelVisual production unit planned area label text");
    }

    static String CropProductionUnitSummaryPanelVisual_production_unit_start_date_label_text() {
        return NbBundle.getMessage(Bundle.class, "CropProductionUnitSummaryPanelVisual production unit start date label text");
    }

    static String CropProductionUnitSummaryPanelVisual_production_unit_variety_label_text() {
        return NbBundle.getMessage(Bundle.class, "CropProductionUnitSummaryPanelVisual production unit variety label text");
    }

    static String CropProductionUnitSummaryPanelVisual_summary_label_text() {
        return NbBundle.getMessage(Bundle.class, "CropProductionUnitSummaryPanelVisual summary label text");
    }

    /**
     * From here on each key matches its method name, underscores included; NbBundle.getMessage
     * throws MissingResourceException when a key is absent from the bundle.
     */
    static String CropProductionUnitSummaryPanel_step_name() {
        return NbBundle.getMessage(Bundle.class, "CropProductionUnitSummaryPanel_step_name");
    }

    static String CropProductionUnitSummaryPanel_title() {
        return NbBundle.getMessage(Bundle.class, "CropProductionUnitSummaryPanel_title");
    }

    static String CropProductionUnitWizardAction_wizard_title() {
        return NbBundle.getMessage(Bundle.class, "CropProductionUnitWizardAction_wizard_title");
    }

    /**
     * Used as the display name of NewCropProductionUnitAction, passed to the AbstractAction
     * constructor.
     */
    static String NewCropProductionUnitAction_action_name() {
        return NbBundle.getMessage(Bundle.class, "NewCropProductionUnitAction_action_name");
    }

    private void Bundle() {
    }
}
