/*
 * Crop-model bean tagged with the CLN item id type; the constructors that take a name start it
 * with magenta as its color.
 */
package nl.selvatec.client.crop.model;

import java.awt.Color;
import java.io.Serializable;

import nl.selvatec.client.model.EnterpriseIdProvider;
import nl.selvatec.client.model.ItemIdType;

/**
 * Classification object in the Crop model.
 * 
 */
public class Classification extends CropBean implements Serializable {

    private static final Color DEFAULT_COLOR = Color.MAGENTA;
    private static final ItemIdType ITEM_ID_TYPE = ItemIdType.CLN;

    /**
     * Sets no name, source or color here, so the color is whatever the superclass leaves.
     */
    public Classification(EnterpriseIdProvider eip) {
        super(eip, ITEM_ID_TYPE);
    }

    public Classification(EnterpriseIdProvider eip, String name) {
        // Chains with a null source, so this constructor also applies the default color.
        this(eip, name, null);
    }

    public Classification(EnterpriseIdProvider eip, String name, String source) {
        super(eip, ITEM_ID_TYPE, name, source);
        setColor(DEFAULT_COLOR);
    }

    public Classification(Classification other) {
        super(other);
    }
}
