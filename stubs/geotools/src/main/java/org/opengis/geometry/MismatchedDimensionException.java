// Stand-in for GeoTools/OpenGIS (not on Maven Central): only the members the client calls.
package org.opengis.geometry;

public class MismatchedDimensionException extends IllegalArgumentException {

    public MismatchedDimensionException(String message) {
        super(message);
    }
}
