/*
 * Implements PersistingModule by returning two fixed strings, one as the persistence unit name and
 * one as the module name.
 */
package nl.selvatec.client.cropprotection.clm;

import nl.selvatec.client.db.PersistingModule;

/**
 * crop protection clm module definition
 */
public class CropProtecionClmModule implements PersistingModule {

    /**
     * Both constants hold the same text but are separate fields, so editing one leaves the other
     * unchanged.
     */
    public static final String PERSISTENCE_UNIT = "crop-protection-clm";
    public static final String MODULE_NAME = "crop-protection-clm";

    @Override
    public String getPersistenceUnit() {
        return PERSISTENCE_UNIT;
    }

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }

}
