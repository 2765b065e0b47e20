// Stand-in for GeoTools/OpenGIS (not on Maven Central): only the members the client calls.
// Coordinate reference systems are handed on to Proj4J (org.locationtech.proj4j).
package org.geotools.referencing;

import org.locationtech.proj4j.CRSFactory;
import org.locationtech.proj4j.Proj4jException;
import org.opengis.referencing.FactoryException;
import org.opengis.referencing.NoSuchAuthorityCodeException;
import org.opengis.referencing.crs.CoordinateReferenceSystem;

public final class CRS {

    private static final CRSFactory FACTORY = new CRSFactory();

    private CRS() {
    }

    /**
     * Decodes an authority code such as "EPSG:28992". "CRS:84" is WGS84 with longitude first.
     * Axes are always in (x = easting/longitude, y = northing/latitude) order.
     */
    public static CoordinateReferenceSystem decode(String code) throws NoSuchAuthorityCodeException, FactoryException {
        String name = code.trim().toUpperCase();
        int colon = name.indexOf(':');
        if (colon < 0) {
            throw new NoSuchAuthorityCodeException("No authority in code " + code);
        }
        try {
            if (name.equals("CRS:84")) {
                return new Proj4CRS(FACTORY.createFromParameters(name, "+proj=longlat +datum=WGS84 +no_defs"));
            }
            return new Proj4CRS(FACTORY.createFromName(name));
        } catch (Proj4jException | IllegalStateException ex) {
            throw new NoSuchAuthorityCodeException("Unknown code " + code + ": " + ex.getMessage());
        }
    }

    static final class Proj4CRS implements CoordinateReferenceSystem {

        final org.locationtech.proj4j.CoordinateReferenceSystem crs;

        Proj4CRS(org.locationtech.proj4j.CoordinateReferenceSystem crs) {
            this.crs = crs;
        }

        @Override
        public String toString() {
            return crs.getName();
        }
    }
}
