/*
 * Exception type for Fritzmeijer parse failures, thrown by FritzmeijerFileProcessor.parse. Its
 * constructors only forward message and cause to SensorParseException.
 */
package nl.selvatec.client.sensor.fritzmeijer;

import nl.selvatec.client.sensor.SensorParseException;

public class FritzmeijerParseException extends SensorParseException {

    public FritzmeijerParseException(Throwable cause) {
        super(cause);
    }

    public FritzmeijerParseException(String message, Throwable cause) {
        super(message, cause);
    }

    public FritzmeijerParseException(String message) {
        super(message);
    }

    public FritzmeijerParseException() {
    }
}
