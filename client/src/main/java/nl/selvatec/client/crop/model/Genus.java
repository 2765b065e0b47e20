package nl.selvatec.client.crop.model;

import java.io.Serializable;

/**
 * Class that represent a Genus.
 */
public class Genus extends CropBean implements Serializable {

    /**
     * A no-argument constructor keeps Genus creatable by GenusFactory and by bean tooling.
     */
    public Genus() {
    }
}
