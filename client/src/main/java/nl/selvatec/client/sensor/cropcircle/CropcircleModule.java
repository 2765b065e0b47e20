/*
 * Reports a fixed module name and persistence unit name, both "sensor-cropcircle", through the
 * PersistingModule interface.
 */
package nl.selvatec.client.sensor.cropcircle;

import nl.selvatec.client.db.PersistingModule;

public class CropcircleModule implements PersistingModule {

    public static final String MODULE_NAME = "sensor-cropcircle";
    /**
     * Equal to MODULE_NAME but kept separate, so each getter can change alone.
     */
    public static final String PERSISTENCE_UNIT = "sensor-cropcircle";

    @Override
    public String getPersistenceUnit() {
        return PERSISTENCE_UNIT;
    }

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }
}
