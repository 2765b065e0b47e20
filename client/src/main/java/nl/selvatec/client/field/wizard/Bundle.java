/*
 * Supplies the localized texts for the shape import wizard. Each static method passes one fixed
 * key to NbBundle.getMessage, which reads it from the resource bundle of this class's package. A
 * key missing from that bundle therefore fails when the method is called, not when the class
 * loads. Several classes in this package read the same keys through NbBundle directly instead of
 * calling these methods. That works because NbBundle resolves a class to the bundle of its
 * package, which is shared here.
 */
package nl.selvatec.client.field.wizard;

import org.openide.util.NbBundle;

// <editor-fold defaultstate="collapsed" desc="Generated Code">
@SuppressWarnings("PublicInnerClass")
class Bundle {

    /**
     * ImportShapeFilePickerPanel reads this key directly and compares the browse button's action
     * command with the text it gets back. The two texts only match because both come from the same
     * bundle entry.
     */
    static String ImportShapeFilePickerPanel_browse_button_action_command() {
        return NbBundle.getMessage(Bundle.class, "ImportShapeFilePickerPanel.browse_button.action_command");
    }

    static String ImportShapeFilePickerPanel_browse_button_text() {
        return NbBundle.getMessage(Bundle.class, "ImportShapeFilePickerPanel.browse_button.text");
    }

    static String ImportShapeFilePickerPanel_dialog_title() {
        return NbBundle.getMessage(Bundle.class, "ImportShapeFilePickerPanel.dialog.title");
    }

    static String ImportShapeFilePickerPanel_file_label() {
        return NbBundle.getMessage(Bundle.class, "ImportShapeFilePickerPanel.file_label");
    }

    /**
     * ImportShapeFilePicker loads the same key once into a static constant. That constant is used
     * both as the wizard error message and as the validation exception text.
     */
    static String ImportShapeFilePicker_error_message_not_a_valid_file() {
        return NbBundle.getMessage(Bundle.class, "ImportShapeFilePicker.error_message.not_a_valid_file");
    }

    /**
     * ImportShapeWizardIterator reads this key directly and shows it as the whole dialog title.
     */
    static String Import_geometrical_wizard_name() {
        return NbBundle.getMessage(Bundle.class, "Import.geometrical.wizard.name");
    }

    static String Import_geometrical_wizard_panel_assign_to_fieldproject_message() {
        return NbBundle.getMessage(Bundle.class, "Import.geometrical.wizard.panel.assign_to_fieldproject.message");
    }

    static String Import_geometrical_wizard_panel_assign_to_fieldproject_title() {
        return NbBundle.getMessage(Bundle.class, "Import.geometrical.wizard.panel.assign_to_fieldproject.title");
    }

    static String Import_geometrical_wizard_panel_geo_import_not_supported_message() {
        return NbBundle.getMessage(Bundle.class, "Import.geometrical.wizard.panel.geo_import_not_supported.message");
    }

    /**
     * The three step texts are placed into one array in the order file picker, preview, then
     * assign. Each panel's selected-index property points into that array.
     */
    static String Import_geometrical_wizard_step_assign_to_fieldproject() {
        return NbBundle.getMessage(Bundle.class, "Import.geometrical.wizard.step.assign_to_fieldproject");
    }

    static String Import_geometrical_wizard_step_filepicker_text() {
        return NbBundle.getMessage(Bundle.class, "Import.geometrical.wizard.step.filepicker.text");
    }

    static String Import_geometrical_wizard_step_preview() {
        return NbBundle.getMessage(Bundle.class, "Import.geometrical.wizard.step.preview");
    }

    /**
     * ImportShapeWizardWarmup offers this text as the dialog's only option. It then compares the
     * returned value with the same text using equals.
     */
    static String import_shape_wizard_warmup_button_cancel() {
        return NbBundle.getMessage(Bundle.class, "import.shape.wizard.warmup.button.cancel");
    }

    static String import_shape_wizard_warmup_dialog_text() {
        return NbBundle.getMessage(Bundle.class, "import.shape.wizard.warmup.dialog.text");
    }

    static String import_shape_wizard_warmup_dialog_title() {
        return NbBundle.getMessage(Bundle.class, "import.shape.wizard.warmup.dialog.title");
    }

    private void Bundle() {
    }
}
// </editor-fold>
