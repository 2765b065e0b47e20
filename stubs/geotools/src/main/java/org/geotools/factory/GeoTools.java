// Stand-in for GeoTools/OpenGIS (not on Maven Central): only the members the client calls.
package org.geotools.factory;

public final class GeoTools {

    private GeoTools() {
    }

    public static Hints getDefaultHints() {
        return new Hints();
    }
}
