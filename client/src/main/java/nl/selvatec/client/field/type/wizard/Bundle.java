/*
 * Serves this package's texts from Bundle.properties in the same package through NbBundle, which
 * picks the locale variant of the file. Each method looks up one key, written out as a literal
 * that matches the method name. Renaming a method therefore leaves the key unchanged, and renaming
 * a key means changing both the string and the properties file.
 */
package nl.selvatec.client.field.type.wizard;

import org.openide.util.NbBundle;

/**
 * The texts of this package, from Bundle.properties beside it.
 */
class Bundle {

    static String GeometricalTaskObjectSelectVisualPanel_wizard_step_field_header() {
        // NbBundle.getMessage throws MissingResourceException when the key is absent from the
        // bundle, so a missing entry only shows up when the text is first asked for.
        return NbBundle.getMessage(Bundle.class, "GeometricalTaskObjectSelectVisualPanel_wizard_step_field_header");
    }

    static String GeometricalTaskObjectSelectVisualPanel_wizard_step_name_field() {
        return NbBundle.getMessage(Bundle.class, "GeometricalTaskObjectSelectVisualPanel_wizard_step_name_field");
    }

    static String GeometricalTaskObjectSelectVisualPanel_wizard_step_treatmentzone_header() {
        return NbBundle.getMessage(Bundle.class, "GeometricalTaskObjectSelectVisualPanel_wizard_step_treatmentzone_header");
    }

    static String GeometricalTaskObjectSelectVisualPanel_wizard_step_name_treatmentzone() {
        return NbBundle.getMessage(Bundle.class, "GeometricalTaskObjectSelectVisualPanel_wizard_step_name_treatmentzone");
    }

    static String GeometricalTaskObjectSelectVisualPanel_label_text_select_farm() {
        // These keys are fetched without arguments, so each text comes back exactly as stored in
        // the file.
        return NbBundle.getMessage(Bundle.class, "GeometricalTaskObjectSelectVisualPanel_label_text_select_farm");
    }

    static String GeometricalTaskObjectSelectVisualPanel_label_text_select_field() {
        return NbBundle.getMessage(Bundle.class, "GeometricalTaskObjectSelectVisualPanel_label_text_select_field");
    }

    static String GeometricalTaskObjectSelectVisualPanel_label_text_selection_preview() {
        return NbBundle.getMessage(Bundle.class, "GeometricalTaskObjectSelectVisualPanel_label_text_selection_preview");
    }

    static String GeometricalTaskObjectSelectVisualSummaryPanel_panel_name() {
        // The summary panel texts share the GeometricalTaskObjectSelectVisualSummaryPanel prefix
        // in their keys, as in their method names.
        return NbBundle.getMessage(Bundle.class, "GeometricalTaskObjectSelectVisualSummaryPanel_panel_name");
    }

    static String GeometricalTaskObjectSelectVisualSummaryPanel_label_text_summary_text() {
        return NbBundle.getMessage(Bundle.class, "GeometricalTaskObjectSelectVisualSummaryPanel_label_text_summary_text");
    }

    static String GeometricalTaskObjectSelectVisualSummaryPanel_label_text_invalid_state() {
        return NbBundle.getMessage(Bundle.class, "GeometricalTaskObjectSelectVisualSummaryPanel_label_text_invalid_state");
    }

    static String GeometricalTaskObjectSelectVisualSummaryPanel_label_text_selection() {
        return NbBundle.getMessage(Bundle.class, "GeometricalTaskObjectSelectVisualSummaryPanel_label_text_selection");
    }

    static String GeometricalTaskObjectSelectVisualSummaryPanel_label_text_from_farm() {
        return NbBundle.getMessage(Bundle.class, "GeometricalTaskObjectSelectVisualSummaryPanel_label_text_from_farm");
    }

    static String GeometricalTaskObjectSelectVisualSummaryPanel_label_text_caption() {
        return NbBundle.getMessage(Bundle.class, "GeometricalTaskObjectSelectVisualSummaryPanel_label_text_caption");
    }

    static String GeometricalTaskObjectSelectVisualSummaryPanel_label_text_selection_preview() {
        return NbBundle.getMessage(Bundle.class, "GeometricalTaskObjectSelectVisualSummaryPanel_label_text_selection_preview");
    }

    static String GeometricalTaskObjectSelectWizardSummaryPanel_title() {
        return NbBundle.getMessage(Bundle.class, "GeometricalTaskObjectSelectWizardSummaryPanel_title");
    }

    static String selectFieldSummary() {
        // Keys need not follow the class-prefix pattern; selectFieldSummary and the lower-case
        // wizard keys below are looked up exactly as written.
        return NbBundle.getMessage(Bundle.class, "selectFieldSummary");
    }

    static String new_activity_field_wizard_name_label() {
        return NbBundle.getMessage(Bundle.class, "new_activity_field_wizard_name_label");
    }

    static String new_activity_field_wizard_description_label() {
        return NbBundle.getMessage(Bundle.class, "new_activity_field_wizard_description_label");
    }

    static String new_activity_field_wizard_title() {
        return NbBundle.getMessage(Bundle.class, "new_activity_field_wizard_title");
    }

    static String CTL_NewActivityFieldAction() {
        // The CTL_ keys are fetched at call time like the rest; Bundle keeps no copy of any text.
        return NbBundle.getMessage(Bundle.class, "CTL_NewActivityFieldAction");
    }

    static String CTL_NewFieldAction() {
        return NbBundle.getMessage(Bundle.class, "CTL_NewFieldAction");
    }

    static String new_field_name_label() {
        // Like every method here, the result depends on the default locale at the moment of the
        // call.
        return NbBundle.getMessage(Bundle.class, "new_field_name_label");
    }

    /**
     * Private, so Bundle is used only through its static methods and never instantiated.
     */
    private Bundle() {
    }
}
