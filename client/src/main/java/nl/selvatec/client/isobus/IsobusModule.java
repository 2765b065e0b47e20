/*
 * Declares the isobus module to the persistence layer; one string serves as both persistence unit
 * and module name, and IsobusServiceImpl reuses it.
 */
package nl.selvatec.client.isobus;

import nl.selvatec.client.db.PersistingModule;

public class IsobusModule implements PersistingModule {

    public static final String PERSISTENCE_UNIT = "isobus";
    public static final String MODULE_NAME = "isobus";

    @Override
    public String getPersistenceUnit() {
        return PERSISTENCE_UNIT;
    }

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }
}
