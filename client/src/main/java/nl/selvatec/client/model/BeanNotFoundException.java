package nl.selvatec.client.model;

/**
 * Thrown when a bean has no node in the explorer of a {@link DataProvider}.
 */
public class BeanNotFoundException extends Exception {

    /**
     * DataProviderImpl builds the message from the bean's toString.
     */
    public BeanNotFoundException(String message) {
        super(message);
    }
}
