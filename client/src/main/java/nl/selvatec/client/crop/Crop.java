package nl.selvatec.client.crop;

/**
 * 
 * A crop has a {@link Race race}, and has a unique name.
 *
 * Example: crop elstar, race: Malus domestica. 
 *
 */
public interface Crop {

    /**
     * Gets the name.
     * @return some name, example: Red delicious Pippen.
     */
    String getName();

    /**
     * Governmental crop id (if any is known).
     * @return the id, or null if unknown.
     */
    Long getGovernmentalId();

    /**
     * Id of the crop.
     * @return the id, or null if none found.
     */
    Long getId();

    /**
     * Race of the crop.
     */
    Race getRace();
    
}
