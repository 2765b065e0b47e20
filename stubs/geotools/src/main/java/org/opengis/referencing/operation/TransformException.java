// Stand-in for GeoTools/OpenGIS (not on Maven Central): only the members the client calls.
package org.opengis.referencing.operation;

public class TransformException extends Exception {

    public TransformException(String message) {
        super(message);
    }

    public TransformException(String message, Throwable cause) {
        super(message, cause);
    }
}
