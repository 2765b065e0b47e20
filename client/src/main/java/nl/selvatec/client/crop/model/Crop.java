package nl.selvatec.client.crop.model;

import nl.selvatec.client.model.EnterpriseIdProvider;
import nl.selvatec.client.model.ItemIdType;

/**
 * Crop object in the Crop model.
 * 
 */
public class Crop extends CropBean {

    /**
     * File extension for crops; crop definitions use "ctn" instead.
     */
    public static final String EXT = "crp"; //NOI18N

    public Crop(EnterpriseIdProvider eip, String name) {
        super(eip, ItemIdType.CRP, name);
    }
}
