package nl.selvatec.client.sensor.greenseeker;

import nl.selvatec.client.sensor.SensorParseException;

/**
 * Exception thrown while parsing Greenseeker records. In general this should
 * be caught while a single line is parsed, and not be allowed to propagate.
 */
public class GreenseekerParseException extends SensorParseException {

    /**
     * Wraps the underlying failure, such as an index out of range, so the import loop can count
     * the record and move on.
     */
    public GreenseekerParseException(Throwable cause) {
        super(cause);
    }

    public GreenseekerParseException(String message, Throwable cause) {
        super(message,cause);
    }

    public GreenseekerParseException(String message) {
        super(message);
    }
    public GreenseekerParseException() {
    }
    
}
