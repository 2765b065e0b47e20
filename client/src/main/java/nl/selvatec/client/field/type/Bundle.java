package nl.selvatec.client.field.type;

import org.openide.util.NbBundle;

// <editor-fold defaultstate="collapsed" desc="Generated Code">
class Bundle {

    /**
     * @return the localized text for key: ActivityFieldDataElement_title
     */
    static String ActivityFieldDataElement_title() {
        // Each accessor reads its key from the Bundle properties in this package at call time.
        // NbBundle throws MissingResourceException when a key is absent. Keys may contain spaces
        // or dots, and the method names replace those with underscores; for example, "Fields node
        // name" becomes Fields_node_name. A key renamed in the properties file must also be
        // renamed in the string here.
        return NbBundle.getMessage(Bundle.class, "ActivityFieldDataElement_title");
    }
    /**
     * @return the localized text for bridge: FieldDataPanel.areaField.text
     */
    static String FieldDataPanel_areaField_text() {
        // The "bridge" keys reuse form text keys, whose names keep the dotted
        // Form.component.property pattern.
        return NbBundle.getMessage(Bundle.class, "FieldDataPanel.areaField.text");
    }
    /**
     * @return the localized text for bridge: FieldDataPanel.areaLabel.text
     */
    static String FieldDataPanel_areaLabel_text() {
        return NbBundle.getMessage(Bundle.class, "FieldDataPanel.areaLabel.text");
    }
    /**
     * @return the localized text for bridge: FieldDataPanel.nameLabel.text
     */
    static String FieldDataPanel_nameLabel_text() {
        return NbBundle.getMessage(Bundle.class, "FieldDataPanel.nameLabel.text");
    }
    /**
     * @return the localized text for bridge: FieldDataPanel.soilTypeLabel.text
     */
    static String FieldDataPanel_soilTypeLabel_text() {
        return NbBundle.getMessage(Bundle.class, "FieldDataPanel.soilTypeLabel.text");
    }
    /**
     * @return the localized text for key: FieldDataPanel unit abbreviation hectares
     */
    static String FieldDataPanel_unit_abbreviation_hectares() {
        // The unit text is looked up like any other message, so each locale supplies its own
        // abbreviation.
        return NbBundle.getMessage(Bundle.class, "FieldDataPanel unit abbreviation hectares");
    }
    /**
     * @return the localized text for bridge: FieldDataPanel.validityLabel.text
     */
    static String FieldDataPanel_validityLabel_text() {
        return NbBundle.getMessage(Bundle.class, "FieldDataPanel.validityLabel.text");
    }
    /**
     * @return the localized text for key: FieldManagerImpl_progress_handle_display_name
     */
    static String FieldManagerImpl_progress_handle_display_name() {
        return NbBundle.getMessage(Bundle.class, "FieldManagerImpl_progress_handle_display_name");
    }
    /**
     * @return the localized text for key: Fields node name
     */
    static String Fields_node_name() {
        return NbBundle.getMessage(Bundle.class, "Fields node name");
    }
    /**
     * @return the localized text for key: Fieldtemplate_displayName
     */
    static String Fieldtemplate_displayName() {
        return NbBundle.getMessage(Bundle.class, "Fieldtemplate_displayName");
    }
    /**
     * @return the localized text for key: ImportWorker title
     */
    static String ImportWorker_title() {
        return NbBundle.getMessage(Bundle.class, "ImportWorker title");
    }
    /**
     * @return the localized text for key: LBL_ACTIVITYFIELD_DATA
     */
    static String LBL_ACTIVITYFIELD_DATA() {
        return NbBundle.getMessage(Bundle.class, "LBL_ACTIVITYFIELD_DATA");
    }
    /**
     * @return the localized text for key: LBL_ActivityField_VISUAL
     */
    static String LBL_ActivityField_VISUAL() {
        return NbBundle.getMessage(Bundle.class, "LBL_ActivityField_VISUAL");
    }
    /**
     * @return the localized text for key: LBL_Field_DATA
     */
    static String LBL_Field_DATA() {
        return NbBundle.getMessage(Bundle.class, "LBL_Field_DATA");
    }
    /**
     * @return the localized text for key: LBL_Field_VISUAL
     */
    static String LBL_Field_VISUAL() {
        return NbBundle.getMessage(Bundle.class, "LBL_Field_VISUAL");
    }
    /**
     * @return the localized text for key: LBL_TREATMENTZONE_DATA
     */
    static String LBL_TREATMENTZONE_DATA() {
        return NbBundle.getMessage(Bundle.class, "LBL_TREATMENTZONE_DATA");
    }
    /**
     * @return the localized text for key: LBL_TreatmentZone_VISUAL
     */
    static String LBL_TreatmentZone_VISUAL() {
        return NbBundle.getMessage(Bundle.class, "LBL_TreatmentZone_VISUAL");
    }
    /**
     * @return the localized text for key: LBL_import_fields_progress_handle
     */
    static String LBL_import_fields_progress_handle() {
        return NbBundle.getMessage(Bundle.class, "LBL_import_fields_progress_handle");
    }
    /**
     * @return the localized text for key: Label_field_data_panel
     */
    static String Label_field_data_panel() {
        return NbBundle.getMessage(Bundle.class, "Label_field_data_panel");
    }
    /**
     * @return the localized text for key: Label_field_visual_panel
     */
    static String Label_field_visual_panel() {
        return NbBundle.getMessage(Bundle.class, "Label_field_visual_panel");
    }
    /**
     * @return the localized text for key: Label_treatmentzone_data_panel
     */
    static String Label_treatmentzone_data_panel() {
        return NbBundle.getMessage(Bundle.class, "Label_treatmentzone_data_panel");
    }
    /**
     * @return the localized text for key: Title_ActivityField_visual
     */
    static String Title_ActivityField_visual() {
        return NbBundle.getMessage(Bundle.class, "Title_ActivityField_visual");
    }
    /**
     * @return the localized text for key: Title_TreatmentZone_VISUAL
     */
    static String Title_TreatmentZone_VISUAL() {
        return NbBundle.getMessage(Bundle.class, "Title_TreatmentZone_VISUAL");
    }
    /**
     * @return the localized text for key: TreatmentZoneDataElement icon
     */
    static String TreatmentZoneDataElement_icon() {
        // This value is read through the same message lookup, so whatever the properties file
        // holds under this key is returned unchanged.
        return NbBundle.getMessage(Bundle.class, "TreatmentZoneDataElement icon");
    }
    /**
     * @return the localized text for key: TreatmentZoneDataPanel area ha
     */
    static String TreatmentZoneDataPanel_area_ha() {
        return NbBundle.getMessage(Bundle.class, "TreatmentZoneDataPanel area ha");
    }
    /**
     * @return the localized text for key: field display name
     */
    static String field_display_name() {
        return NbBundle.getMessage(Bundle.class, "field display name");
    }

    private void Bundle() {
    }
}
// </editor-fold>
