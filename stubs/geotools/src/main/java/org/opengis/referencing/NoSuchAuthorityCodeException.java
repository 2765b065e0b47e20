// Stand-in for GeoTools/OpenGIS (not on Maven Central): only the members the client calls.
package org.opengis.referencing;

public class NoSuchAuthorityCodeException extends FactoryException {

    public NoSuchAuthorityCodeException(String message) {
        super(message);
    }
}
