// Stand-in for GeoTools org.geotools.referencing.crs.DefaultGeographicCRS (not on Maven Central): the
// WGS84 longitude/latitude system, the only one the client's rasters use.
package org.geotools.referencing.crs;

import org.opengis.referencing.crs.CoordinateReferenceSystem;

public class DefaultGeographicCRS implements CoordinateReferenceSystem {

    public static final DefaultGeographicCRS WGS84 = new DefaultGeographicCRS("WGS84");

    private final String name;

    private DefaultGeographicCRS(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
