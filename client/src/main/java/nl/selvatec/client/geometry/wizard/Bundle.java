/*
 * Static accessors for the localized texts of the geometry import wizard steps, each returning
 * NbBundle.getMessage for one fixed key looked up relative to this class's package. The picker,
 * picker panel and summary classes read these texts, several of them into static final constants,
 * so those lookups happen once when the using class is initialized. Keys are matched exactly as
 * written, whether they use dots, underscores or spaces, so renaming a key in the resource file
 * means changing the string here too.
 */
package nl.selvatec.client.geometry.wizard;

class Bundle {

    /**
     * Used both as the browse button's action command and as the value browseButtonActionPerformed
     * compares against, so only its consistency matters, not what it says.
     */
    static String ImportShapeFilePickerPanel_browse_button_action_command() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "ImportShapeFilePickerPanel.browse_button.action_command");
    }

    static String ImportShapeFilePickerPanel_browse_button_text() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "ImportShapeFilePickerPanel.browse_button.text");
    }

    /**
     * Serves as the picker panel's title and name and as the file chooser dialog's title.
     */
    static String ImportShapeFilePickerPanel_dialog_title() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "ImportShapeFilePickerPanel.dialog.title");
    }

    static String ImportShapeFilePickerPanel_file_label() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "ImportShapeFilePickerPanel.file_label");
    }

    /**
     * Label placed before the name of the selected container's shape type.
     */
    static String ImportShapeFilePickerPanel_label_supports() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "ImportShapeFilePickerPanel.label.supports");
    }

    /**
     * Shown instead of the picker's inputs once hideContainer runs because no geometry container
     * is selected.
     */
    static String ImportShapeFilePickerPanel_noContainerLabel() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "ImportShapeFilePickerPanel.noContainerLabel");
    }

    /**
     * This key and the next contain spaces rather than dots, and the lookup needs the resource
     * entry to carry exactly these characters.
     */
    static String ImportShapeFilePickerPanel_open_container_text() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "ImportShapeFilePickerPanel open container text");
    }

    static String ImportShapeFilePickerPanel_select_geometrycontainer_label() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "ImportShapeFilePickerPanel select geometrycontainer label");
    }

    /**
     * Read once into a static constant of ImportShapeFilePicker and put into the descriptor's
     * error message when no container is selected.
     */
    static String ImportShapeFilePicker_error_message_no_geometry_container() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "ImportShapeFilePicker.error_message.no_geometry_container");
    }

    /**
     * Also a static constant in ImportShapeFilePicker; it is the error message set when the path
     * is not an existing file, and the text of the exception thrown by validate.
     */
    static String ImportShapeFilePicker_error_message_not_a_valid_file() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "ImportShapeFilePicker.error_message.not_a_valid_file");
    }

    /**
     * The three column keys use underscores and are fetched on every rebuild of the summary table;
     * the ID column is always added, the name and value columns only when the shapes carry that
     * data.
     */
    static String ImportShapeSummaryPanel_shape_id_table_comumn() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "ImportShapeSummaryPanel_shape_id_table_comumn");
    }

    static String ImportShapeSummaryPanel_shape_name_table_comumn() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "ImportShapeSummaryPanel_shape_name_table_comumn");
    }

    static String ImportShapeSummaryPanel_shape_value_table_comumn() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "ImportShapeSummaryPanel_shape_value_table_comumn");
    }

    static String ImportShapeSummaryPanel_summary_text() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "ImportShapeSummaryPanel_summary_text");
    }

    static String Import_geometrical_wizard_name() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Import.geometrical.wizard.name");
    }

    /**
     * Text of the full-width row between the file row and the container row of the picker panel.
     */
    static String Import_geometrical_wizard_panel_assign_to_fieldproject_message() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Import.geometrical.wizard.panel.assign_to_fieldproject.message");
    }

    static String Import_geometrical_wizard_panel_geo_import_not_supported_message() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Import.geometrical.wizard.panel.geo_import_not_supported.message");
    }

    static String Import_geometrical_wizard_step_filepicker_text() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Import.geometrical.wizard.step.filepicker.text");
    }

    /**
     * The summary step text is used both as the title and as the component name of the summary
     * body panel.
     */
    static String Import_geometrical_wizard_step_preview() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Import.geometrical.wizard.step.preview");
    }

    static String Import_geometrical_wizard_step_summary() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Import.geometrical.wizard.step.summary");
    }

    private void Bundle() {
    }
}
