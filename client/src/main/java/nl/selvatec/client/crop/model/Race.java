package nl.selvatec.client.crop.model;

import java.io.Serializable;

/**
 * Class that represent a Race.
 */
public class Race  extends CropBean  implements Serializable{

    /**
     * A no-argument constructor keeps Race creatable by RaceFactory and by bean tooling.
     */
    public Race() {
    }
}
