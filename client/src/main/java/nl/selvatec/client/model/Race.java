package nl.selvatec.client.model;

import java.io.Serializable;

import nl.selvatec.client.model.crop.Crop;

/**
 * A race (variety) of a crop, known by the key of its name in the crop catalogue.
 */
public class Race implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The key of the name in the crop catalogue, while name holds the text that is shown.
     */
    private String keyName;
    private String name;
    private Crop crop;

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Crop getCrop() {
        return crop;
    }

    public void setCrop(Crop crop) {
        this.crop = crop;
    }

    @Override
    public String toString() {
        // Null until setName is called.
        return name;
    }
}
