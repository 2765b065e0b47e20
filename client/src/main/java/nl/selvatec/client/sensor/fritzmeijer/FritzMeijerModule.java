package nl.selvatec.client.sensor.fritzmeijer;

import nl.selvatec.client.model.Module;

/**
 * Module descriptor for the module handling SensorData objects of subtype FritzMeijer.
 */
public class FritzMeijerModule implements Module {

    public static final String MODULE_NAME = "sensor-fritzmeijer";

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }
}
