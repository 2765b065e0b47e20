// Stand-in for GeoTools/OpenGIS (not on Maven Central): only the members the client calls.
package org.opengis.referencing;

public class FactoryException extends Exception {

    public FactoryException(String message) {
        super(message);
    }

    public FactoryException(String message, Throwable cause) {
        super(message, cause);
    }
}
