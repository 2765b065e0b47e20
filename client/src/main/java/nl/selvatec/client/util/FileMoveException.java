package nl.selvatec.client.util;

/**
 * Thrown by the file copiers when a file cannot be moved.
 */
public class FileMoveException extends Exception {

    public FileMoveException(String message, Throwable cause) {
        // Keeps the underlying failure as the cause, so its stack trace is kept.
        super(message, cause);
    }
}
