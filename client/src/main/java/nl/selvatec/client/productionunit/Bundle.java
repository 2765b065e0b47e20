/*
 * Supplies localized display texts for the production unit screens: labels, a title, validation
 * error messages and node display names. Each static method fetches one message from the NetBeans
 * resource bundle of this package, using its own method name as the lookup key. No state is shared
 * and the methods can be called in any order.
 */
package nl.selvatec.client.productionunit;

import org.openide.util.NbBundle;

/**
 * Package-private, so only classes in this package can reach these texts.
 */
class Bundle {
    static String ProductionUnit_displayName() {
        // NbBundle resolves the key against the Bundle properties of this class's package, picking
        // the variant for the current default locale; an absent key throws
        // MissingResourceException instead of returning null.
        return NbBundle.getMessage(Bundle.class, "ProductionUnit_displayName");
    }

    static String CropProductionUnitDataPanel_actual_area_label_text() {
        return NbBundle.getMessage(Bundle.class, "CropProductionUnitDataPanel_actual_area_label_text");
    }

    static String CropProductionUnitDataPanel_color_label_text() {
        return NbBundle.getMessage(Bundle.class, "CropProductionUnitDataPanel_color_label_text");
    }

    static String CropProductionUnitDetailsController_title() {
        return NbBundle.getMessage(Bundle.class, "CropProductionUnitDetailsController_title");
    }

    static String CropProductionUnitDetailsController_invalid_name_error() {
        // Validation texts such as this one are returned as stored; any message arguments would
        // need an overload of getMessage that takes parameters.
        return NbBundle.getMessage(Bundle.class, "CropProductionUnitDetailsController_invalid_name_error");
    }

    static String CropProductionUnitDetailsController_start_date_required() {
        return NbBundle.getMessage(Bundle.class, "CropProductionUnitDetailsController_start_date_required");
    }

    static String CropProductionUnitDetailsController_end_date_invalid() {
        return NbBundle.getMessage(Bundle.class, "CropProductionUnitDetailsController_end_date_invalid");
    }

    static String CropProductionUnitDetailsController_end_date_required() {
        return NbBundle.getMessage(Bundle.class, "CropProductionUnitDetailsController_end_date_required");
    }

    static String CropProductionUnitDetailsController_planned_area_in_ha_number() {
        return NbBundle.getMessage(Bundle.class, "CropProductionUnitDetailsController_planned_area_in_ha_number");
    }

    static String CropProductionUnitEditPanel_name_label_text() {
        return NbBundle.getMessage(Bundle.class, "CropProductionUnitEditPanel_name_label_text");
    }

    static String CropProductionUnitEditPanel_description_label_text() {
        return NbBundle.getMessage(Bundle.class, "CropProductionUnitEditPanel_description_label_text");
    }

    static String CropProductionUnitEditPanel_validity_label_text() {
        return NbBundle.getMessage(Bundle.class, "CropProductionUnitEditPanel_validity_label_text");
    }

    /**
     * The lookup uses this key string exactly as written, so it must stay identical to the entry
     * in the properties file even if the method is renamed.
     */
    static String CropProductionUnitEditPanal_planned_area_label() {
        return NbBundle.getMessage(Bundle.class, "CropProductionUnitEditPanal_planned_area_label");
    }

    static String CropInstanceSelectorVisual_crop_label_text() {
        return NbBundle.getMessage(Bundle.class, "CropInstanceSelectorVisual_crop_label_text");
    }

    static String CropInstanceSelectorVisual_classification_label_text() {
        return NbBundle.getMessage(Bundle.class, "CropInstanceSelectorVisual_classification_label_text");
    }

    static String CropInstanceSelectorVisual_variety_label_text() {
        return NbBundle.getMessage(Bundle.class, "CropInstanceSelectorVisual_variety_label_text");
    }

    static String CropProductionUnitsNodeFactory_display_name() {
        return NbBundle.getMessage(Bundle.class, "CropProductionUnitsNodeFactory_display_name");
    }

    private void Bundle() { }

}
