package nl.selvatec.client.sensor;

import nl.selvatec.eventbus.GuiEventKey;

/**
 * The events of the sensor modules: sensor data was imported, or linked to the plots.
 */
public enum SensorEventKey implements GuiEventKey {

    SENSOR_DATA_IMPORTED, SENSOR_DATA_LINKED;

    @Override
    public String getKey() {
        // The key is the constant's name, so renaming a constant changes its key.
        return name();
    }
}
