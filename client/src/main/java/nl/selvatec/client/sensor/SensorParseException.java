package nl.selvatec.client.sensor;

/**
 * Thrown when one record of a sensor file cannot be read; the importers count the record as failed
 * and go on with the next.
 */
public class SensorParseException extends Exception {

    public SensorParseException() {
    }

    public SensorParseException(String message) {
        super(message);
    }

    /**
     * The message is taken from the cause's toString.
     */
    public SensorParseException(Throwable cause) {
        super(cause);
    }

    public SensorParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
