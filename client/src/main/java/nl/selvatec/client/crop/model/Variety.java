/*
 * Crop-model bean tagged with the VTY item id type; the constructors that take a name start it
 * with cyan as its color.
 */
package nl.selvatec.client.crop.model;

import java.awt.Color;
import java.io.Serializable;

import nl.selvatec.client.model.EnterpriseIdProvider;
import nl.selvatec.client.model.ItemIdType;

/**
 * Variety object in the Crop model.
 * 
 */
public class Variety extends CropBean implements Serializable {

    private static final Color DEFAULT_COLOR = Color.CYAN;
    private static final ItemIdType ITEM_ID_TYPE = ItemIdType.VTY;

    public Variety(EnterpriseIdProvider eip) {
        super(eip, ITEM_ID_TYPE);
    }

    public Variety(EnterpriseIdProvider eip, String name) {
        // Chains with a null source, so the default color is applied too.
        this(eip, name, null);
    }

    public Variety(EnterpriseIdProvider eip, String name, String source) {
        super(eip, ITEM_ID_TYPE, name, source);
        setColor(DEFAULT_COLOR);
    }

    /**
     * Unlike the constructors that take a name, this one does not apply the default color.
     */
    public Variety(Variety other) {
        super(other);
    }
}
