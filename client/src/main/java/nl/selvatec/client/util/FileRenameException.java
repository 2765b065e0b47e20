package nl.selvatec.client.util;

/**
 * Thrown by the file copiers; see GenericFileCopier.
 */
public class FileRenameException extends Exception {

    /**
     * The message alone describes the failure, and no cause is attached.
     */
    public FileRenameException(String message) {
        super(message);
    }
}
