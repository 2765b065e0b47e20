/*
 * Declares the Greenseeker module's user settings, each a preference key with a string default.
 * getValue reads the key from the module's NbPreferences node and returns the default when nothing
 * is saved, and saveValue writes it.
 */
package nl.selvatec.client.sensor.greenseeker;

import org.openide.util.NbPreferences;

public enum GreenseekerPreference {

    SENSOR_DATA_FILE_FORMAT("sensorDataFileFormat","CYYYYMMDDCCCCCC.dbf"),
    GREENSEEKER_SENSOR_HEIGTH("greenseekerSensorHeight","0"),
    NUMBER_OF_GREENSEEKER_SENSORS("numberOfGreenseekerSensors","0"),
    GREENSEEKER_SENSOR_SPREAD("greenseekerSensorSpread",""),
    SENSOR_TYPE("sensorType",""),
    /**
     * Stored under "spectralRange", so renaming the constant keeps the saved value, while changing
     * propertyName would leave it unread.
     */
    SPECTRAL_CHANNELS("spectralRange",""),
    DELIMITER("recordDelimiter"," ");

   
    
    private String propertyName;
    private String defaultProperty;
    
    GreenseekerPreference(String propertyName, String defaultProperty) {
        this.propertyName = propertyName;
        this.defaultProperty=defaultProperty;
    }

   
    /**
     * @return the defaultProperty
     */
    public String getDefaultProperty() {
        return defaultProperty;
    }

    /**
     * @return the propertyName
     */
    public String getPropertyName() {
        return propertyName;
    }

    public String getValue(){
        // Values are strings, and numeric settings such as the sensor height are parsed by their
        // callers.
        return NbPreferences.forModule(this.getClass()).get(getPropertyName(), getDefaultProperty());
    }
    public void saveValue(String value){
        NbPreferences.forModule(this.getClass()).put(getPropertyName(),value);
    }
    
}
