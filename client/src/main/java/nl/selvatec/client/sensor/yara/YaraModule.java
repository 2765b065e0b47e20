/*
 * Gives a PersistingModule the string "sensor-yara" as both its module name and its persistence
 * unit.
 */
package nl.selvatec.client.sensor.yara;

import nl.selvatec.client.db.PersistingModule;

public class YaraModule implements PersistingModule{

    public static final String MODULE_NAME = "sensor-yara";
    public static final String PERSISTENCE_UNIT = "sensor-yara";

    @Override
    public String getPersistenceUnit() {
        // MODULE_NAME holds the same string as PERSISTENCE_UNIT, so this returns "sensor-yara".
        return MODULE_NAME;
    }

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }

}
