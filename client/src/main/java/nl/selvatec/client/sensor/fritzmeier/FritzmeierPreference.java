/*
 * Each constant pairs a preference key with a default value. getValue reads the key from the
 * NbPreferences node of this module and returns the default when no value is stored; saveValue
 * writes the value under the same key.
 */
package nl.selvatec.client.sensor.fritzmeier;

import org.openide.util.NbPreferences;

public enum FritzmeierPreference {
    /**
     * The import processor uses this value both as the metadata file format and as the file date
     * format.
     */
    SENSOR_DATA_FILE_FORMAT("sensorDataFileFormat", "YYYYMMDDCC.CSV"),
    LOAD_DIR("loadDir", ""),
    ARCHIVE("archive", ""),
    LAST_DIR("lastDir", ""),
    DATABASE_DIR("dbDir", ""),
    LAST_SHAPE_DIR("lastShapeDir", ""),
    /**
     * Numbers are stored as text; the import processor parses them with Integer.parseInt.
     */
    FRITZMEIER_SENSOR_HEIGTH("fritzMeierSensorHeight", "0"),
    NUMBER_OF_FRITZMEIER_SENSORS("numberOfFritzMeierSensors", "0"),
    FRITZMEIER_SENSOR_SPREAD("fritzMeierSensorSpread", ""),
    SENSOR_TYPE("sensorType", ""),
    SPECTRAL_CHANNELS("spectralRange", "");
    
    private String propertyName;
    private String defaultProperty;
    
    FritzmeierPreference (String propertyName, String defaultProperty){
        this.propertyName = propertyName;
        this.defaultProperty = defaultProperty;
    }

    public String getDefaultProperty() {
        return defaultProperty;
    }

    public String getPropertyName() {
        return propertyName;
    }
    
    public String getValue(){
        // The enum constants have no bodies, so getClass() is FritzmeierPreference for each one,
        // and all of them share one module node.
        return NbPreferences.forModule(getClass()).get(getPropertyName(), getDefaultProperty());
    }

    public void saveValue(String value){
        NbPreferences.forModule(getClass()).put(getPropertyName(), value);
    }
    
    
}
