package nl.selvatec.client.util;

/**
 * Thrown by the file copiers; see GenericFileCopier.
 */
public class NotAFileException extends Exception {

    public NotAFileException(String message) {
        // The message alone describes the failure, and no cause is attached.
        super(message);
    }
}
