package nl.selvatec.client.crop;

/**
 * Defines a crop classification like meat, bakery, cereal (korenlandbouw), etc.
 *
 *
 */
public interface Classification {
    
    /**
     * Gets the name of this classification.
     * 
     * @return class-name.
     */
    String getName();
}
