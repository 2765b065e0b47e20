package nl.selvatec.client.sensor.fritzmeier;

import nl.selvatec.client.sensor.SensorParseException;

/**
 * Thrown by FritzMeierImportProcessor.parse when a single line cannot be mapped. The import loop
 * catches it, counts the line as failed and continues with the next line.
 */
public class FritzmeierParseException extends SensorParseException {

    /**
     * Creates a new instance of <code>FritzmeierParseException</code> with the specified cause.
     * @param cause The root cause of the parsing fault
     */
    public FritzmeierParseException(Throwable cause) {
        super(cause);
    }

    /**
     * Creates a new instance of <code>FritzmeierParseException</code> with the specified detail message
     * and the specified cause.
     * @param message the error detail
     * @param cause The root cause of the parsing fault
     */
    public FritzmeierParseException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Creates a new instance of <code>FritzmeierParseException</code> without a specific cause.
     * @param message The error detail
     */
    public FritzmeierParseException(String message) {
        super(message);
    }

    /**
     * Creates a new instance of <code>FritzmeierParseException</code> without a message or specific cause.
     */
    public FritzmeierParseException() {
    }

}
