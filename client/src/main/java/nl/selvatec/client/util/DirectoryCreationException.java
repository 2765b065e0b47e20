package nl.selvatec.client.util;

/**
 * Thrown by the file copiers; see GenericFileCopier.
 */
public class DirectoryCreationException extends Exception {

    /**
     * The message alone describes the failure, and no cause is attached.
     */
    public DirectoryCreationException(String message) {
        super(message);
    }
}
