/*
 * Gives each localized text of the sensor form as a static method whose key is passed as a literal
 * string and looked up with NbBundle in this package's Bundle resource. NbBundle chooses the
 * locale variant, and each call looks the text up again. A key missing from the properties makes
 * NbBundle throw MissingResourceException only when that method is called. Renaming a method
 * leaves its key unchanged, because the key is a separate literal. The class is package-private
 * with a private constructor, so only this package calls these static methods.
 */
package nl.selvatec.client.sensor.visual;

import org.openide.util.NbBundle;

/**
 * The texts of the observation form, from this package's Bundle.properties.
 */
class Bundle {

    /**
     * The three column headers of the measurement table come first.
     */
    static String MeasurementTableModel_type_column_text() {
        return NbBundle.getMessage(Bundle.class, "MeasurementTableModel_type_column_text");
    }

    static String MeasurementTableModel_value_column_text() {
        return NbBundle.getMessage(Bundle.class, "MeasurementTableModel_value_column_text");
    }

    static String MeasurementTableModel_value_unit_column_text() {
        return NbBundle.getMessage(Bundle.class, "MeasurementTableModel_value_unit_column_text");
    }

    /**
     * The five validation messages of the form controller follow.
     */
    static String ObservationVisualController_error_message_date_in_past() {
        return NbBundle.getMessage(Bundle.class, "ObservationVisualController_error_message_date_in_past");
    }

    static String ObservationVisualController_error_message_empty_measurement_type() {
        return NbBundle.getMessage(Bundle.class, "ObservationVisualController_error_message_empty_measurement_type");
    }

    static String ObservationVisualController_error_message_empty_measurement_value() {
        return NbBundle.getMessage(Bundle.class, "ObservationVisualController_error_message_empty_measurement_value");
    }

    static String ObservationVisualController_error_message_empty_name() {
        return NbBundle.getMessage(Bundle.class, "ObservationVisualController_error_message_empty_name");
    }

    static String ObservationVisualController_error_message_empty_sample_date() {
        return NbBundle.getMessage(Bundle.class, "ObservationVisualController_error_message_empty_sample_date");
    }

    /**
     * The last four are the tooltips and labels of the form panel.
     */
    static String ObservationVisualPanel_add_measurement_button_tooltip_text() {
        return NbBundle.getMessage(Bundle.class, "ObservationVisualPanel_add_measurement_button_tooltip_text");
    }

    static String ObservationVisualPanel_name_label_text() {
        return NbBundle.getMessage(Bundle.class, "ObservationVisualPanel_name_label_text");
    }

    static String ObservationVisualPanel_remove_measurement_button_tooltip_text() {
        return NbBundle.getMessage(Bundle.class, "ObservationVisualPanel_remove_measurement_button_tooltip_text");
    }

    static String ObservationVisualPanel_sample_date_label_text() {
        return NbBundle.getMessage(Bundle.class, "ObservationVisualPanel_sample_date_label_text");
    }

    /**
     * No instances are made; all access goes through the static methods.
     */
    private Bundle() {
    }
}
