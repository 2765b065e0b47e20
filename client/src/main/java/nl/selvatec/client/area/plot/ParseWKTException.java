package nl.selvatec.client.area.plot;

/**
 * A shape whose geometry could not be read as WKT.
 */
public class ParseWKTException extends RuntimeException {

    /**
     * Unchecked, so methods may throw it without declaring it.
     */
    public ParseWKTException(String message, Throwable cause) {
        super(message, cause);
    }
}
