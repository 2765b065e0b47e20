package nl.selvatec.client.sensor.cropcircle;

import org.openide.util.NbPreferences;

/**
 * Each constant pairs a key in this module's NbPreferences with the default returned while nothing
 * is stored: the date format of the Crop Circle file names and the sensor type. The keys are
 * the Crop Circle's own: all sensor parts share one module, and so one preferences node.
 */
public enum CropcirclePreference {

    SENSOR_DATA_FILE_FORMAT("cropcircleSensorDataFileFormat", "DDMMYY"),
    SENSOR_TYPE("cropcircleSensorType", "ACS-430");
    private final String propertyName;
    private final String defaultProperty;

    CropcirclePreference(String propertyName, String defaultProperty) {
        this.propertyName = propertyName;
        this.defaultProperty = defaultProperty;
    }

    public String getDefaultProperty() {
        return defaultProperty;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getValue() {
        // Returns the default while the key has no stored value in this module's preferences node.
        return NbPreferences.forModule(getClass()).get(getPropertyName(), getDefaultProperty());
    }

    public void saveValue(String value) {
        // Preferences.put throws NullPointerException on a null value, so a null can never be
        // saved.
        NbPreferences.forModule(getClass()).put(getPropertyName(), value);
    }
}
