package nl.selvatec.client.util;

/**
 * Thrown by the file copiers; see GenericFileCopier.
 */
public class NotADirectoryException extends Exception {

    /**
     * The message alone describes the failure, and no cause is attached.
     */
    public NotADirectoryException(String message) {
        super(message);
    }
}
