/*
 * Supplies localized UI strings for this package: each static method looks up one fixed key in the
 * package's Bundle resource through NbBundle.getMessage and returns the text for the current
 * locale. Methods that take an argument pass it on as a message argument, which NbBundle formats
 * into the {0} placeholder of the stored text. Code such as GridFileLoader builds its invalid-file
 * details from these methods, so each key string here must stay identical to the key in the
 * properties file.
 */
package nl.selvatec.client.isobus.type;

import org.openide.util.NbBundle;

class Bundle {

    /**
     * The dependency name fills the message's first placeholder; GridFileLoader passes either the
     * name of the task data file it found or the literal taskdata.xml.
     */
    static String InvalidDataObject_error_invalid_dependency(Object dependency_name) {
        return NbBundle.getMessage(Bundle.class, "InvalidDataObject error invalid dependency", dependency_name);
    }

    /**
     * Used when no task data file sits next to a grid file; the name of the missing file becomes
     * the message argument.
     */
    static String InvalidDataObject_error_missing_dependency(Object dependency_name) {
        return NbBundle.getMessage(Bundle.class, "InvalidDataObject error missing dependency", dependency_name);
    }

    /**
     * Keys may contain spaces, as here, while the method name swaps them for underscores, so
     * renaming only one side makes NbBundle throw a MissingResourceException at lookup.
     */
    static String InvalidNode_display_name(Object original_node_name) {
        return NbBundle.getMessage(Bundle.class, "InvalidNode display name", original_node_name);
    }

    static String InvalidNode_tooltip(Object original_file_name) {
        return NbBundle.getMessage(Bundle.class, "InvalidNode tooltip", original_file_name);
    }

    /**
     * Takes no argument, so the stored text is returned as it is, with no placeholder
     * substitution.
     */
    static String Isobustemplate_displayName() {
        return NbBundle.getMessage(Bundle.class, "Isobustemplate_displayName");
    }

    /**
     * Reads the same resource entry that GridFileLoader's MIME resolver registration names as
     * #LBL_Grid_VISUAL for its display name.
     */
    static String LBL_Grid_VISUAL() {
        return NbBundle.getMessage(Bundle.class, "LBL_Grid_VISUAL");
    }

    static String LBL_InvalidData_VISUAL() {
        return NbBundle.getMessage(Bundle.class, "LBL_InvalidData_VISUAL");
    }

    static String LBL_Isobus_EDITOR() {
        return NbBundle.getMessage(Bundle.class, "LBL_Isobus_EDITOR");
    }

    static String LBL_TimeLogBinary_LOADER() {
        return NbBundle.getMessage(Bundle.class, "LBL_TimeLogBinary_LOADER");
    }

    static String LBL_TimeLogBinary_TABLE() {
        return NbBundle.getMessage(Bundle.class, "LBL_TimeLogBinary_TABLE");
    }

    static String LBL_TimeLogBinary_TRAJECTORY() {
        return NbBundle.getMessage(Bundle.class, "LBL_TimeLogBinary_TRAJECTORY");
    }

    static String LBL_TimeLogBinary_VISUAL() {
        return NbBundle.getMessage(Bundle.class, "LBL_TimeLogBinary_VISUAL");
    }

    static String LBL_TimeLogXML_LOADER() {
        return NbBundle.getMessage(Bundle.class, "LBL_TimeLogXML_LOADER");
    }

    static String SliderPanel_label_bearing() {
        return NbBundle.getMessage(Bundle.class, "SliderPanel label bearing");
    }

    static String SliderPanel_label_no_rate() {
        return NbBundle.getMessage(Bundle.class, "SliderPanel label no rate");
    }

    static String SliderPanel_label_rate() {
        return NbBundle.getMessage(Bundle.class, "SliderPanel label rate");
    }

    static String SliderPanel_label_speed() {
        return NbBundle.getMessage(Bundle.class, "SliderPanel label speed");
    }

    static String SliderPanel_label_time() {
        return NbBundle.getMessage(Bundle.class, "SliderPanel label time");
    }

    static String TaskDataFileLoader_file_not_loaded_title(Object file) {
        return NbBundle.getMessage(Bundle.class, "TaskDataFileLoader file not loaded title", file);
    }

    static String TimeLogBinaryTrajectoryElement_warn_no_bounding_box() {
        return NbBundle.getMessage(Bundle.class, "TimeLogBinaryTrajectoryElement warn no bounding box");
    }

    static String TimeLogBinaryTrajectoryElement_warn_no_geometry() {
        return NbBundle.getMessage(Bundle.class, "TimeLogBinaryTrajectoryElement warn no geometry");
    }

    static String TimeLogBinaryTrajectoryElement_warn_no_gps_derived_values() {
        return NbBundle.getMessage(Bundle.class, "TimeLogBinaryTrajectoryElement warn no gps derived values");
    }

    static String TimeLogBinaryTrajectoryElement_warn_no_trajectory() {
        return NbBundle.getMessage(Bundle.class, "TimeLogBinaryTrajectoryElement warn no trajectory");
    }

    static String TimeLogBinaryVisualElement_warn_no_ddi() {
        return NbBundle.getMessage(Bundle.class, "TimeLogBinaryVisualElement warn no ddi");
    }

    static String TimeLogBinaryVisualElement_warn_no_raster() {
        return NbBundle.getMessage(Bundle.class, "TimeLogBinaryVisualElement warn no raster");
    }

    /**
     * Dotted keys become underscores in the method name, so TimeLogTable.ColumnName.GPS_Status and
     * the other column keys must keep their dots in the resource file.
     */
    static String TimeLogTable_ColumnName_GPS_Status() {
        return NbBundle.getMessage(Bundle.class, "TimeLogTable.ColumnName.GPS_Status");
    }

    static String TimeLogTable_ColumnName_Latitude() {
        return NbBundle.getMessage(Bundle.class, "TimeLogTable.ColumnName.Latitude");
    }

    static String TimeLogTable_ColumnName_Longitude() {
        return NbBundle.getMessage(Bundle.class, "TimeLogTable.ColumnName.Longitude");
    }

    static String TimeLogTable_ColumnName_Rownum() {
        return NbBundle.getMessage(Bundle.class, "TimeLogTable.ColumnName.Rownum");
    }

    static String TimeLogTable_ColumnName_Time() {
        return NbBundle.getMessage(Bundle.class, "TimeLogTable.ColumnName.Time");
    }

    static String TrajectoryGeometrical_trajectory_display_name() {
        return NbBundle.getMessage(Bundle.class, "TrajectoryGeometrical trajectory display name");
    }

    private void Bundle() {
    }
}
