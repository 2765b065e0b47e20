/*
 * Typed keys for this module's user settings: each constant pairs a preference name with a string
 * default. getValue reads the setting from the module's NbPreferences node and falls back to the
 * default when nothing is stored, and saveValue writes it. Numbers are kept as strings and parsed
 * by the caller.
 */
package nl.selvatec.client.sensor.fritzmeijer;

import org.openide.util.NbPreferences;

public enum FritzmeijerPreference {

    SENSOR_DATA_FILE_FORMAT("sensorDataFileFormat", "YYYYMMDDCC.CSV"),
    LOAD_DIR("loadDir", ""),
    ARCHIVE("archive", ""),
    LAST_DIR("lastDir", ""),
    DATABASE_DIR("dbDir", ""),
    LAST_SHAPE_DIR("lastShapeDir", ""),
    FRITZMEIJER_SENSOR_HEIGTH("fritzMeijerSensorHeight", "0"),
    NUMBER_OF_FRITZMEIJER_SENSORS("numberOfFritzMeijerSensors", "0"),
    FRITZMEIJER_SENSOR_SPREAD("fritzMeijerSensorSpread", ""),
    SENSOR_TYPE("sensorType", ""),
    SPECTRAL_CHANNELS("spectralRange", "");

    private String propertyName;
    private String defaultProperty;

    FritzmeijerPreference(String propertyName, String defaultProperty) {
        this.propertyName = propertyName;
        this.defaultProperty = defaultProperty;
    }

    public String getDefaultProperty() {
        return this.defaultProperty;
    }

    public String getPropertyName() {
        return this.propertyName;
    }

    public String getValue() {
        // No constant has its own body, so getClass is always this enum, and every constant reads
        // and writes the same module node.
        return NbPreferences.forModule(this.getClass()).get(getPropertyName(), getDefaultProperty());
    }

    public void saveValue(String value) {
        NbPreferences.forModule(this.getClass()).put(getPropertyName(), value);
    }
}
