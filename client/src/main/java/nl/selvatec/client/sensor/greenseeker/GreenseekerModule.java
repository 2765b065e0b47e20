/*
 * Exposes the Greenseeker sensor support as a module whose name is the fixed MODULE_NAME constant.
 */
package nl.selvatec.client.sensor.greenseeker;

import nl.selvatec.client.model.Module;

public class GreenseekerModule implements Module {

    public static final String MODULE_NAME = "sensor-greenseeker";

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }
}
