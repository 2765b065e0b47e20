// Stand-in for GeoTools/OpenGIS (not on Maven Central): only the members the client calls.
// The geodesic between two points on the WGS84 ellipsoid is handed on to GeographicLib-Java
// (net.sf.geographiclib).
package org.geotools.referencing;

import net.sf.geographiclib.Geodesic;
import net.sf.geographiclib.GeodesicData;

/**
 * Distance and azimuth from a starting to a destination point, both given as (longitude,
 * latitude) in decimal degrees on WGS84.
 */
public class GeodeticCalculator {

    private double startLongitude;
    private double startLatitude;
    private double destinationLongitude;
    private double destinationLatitude;
    private GeodesicData result;

    public void setStartingGeographicPoint(double longitude, double latitude) {
        startLongitude = longitude;
        startLatitude = latitude;
        result = null;
    }

    public void setDestinationGeographicPoint(double longitude, double latitude) {
        destinationLongitude = longitude;
        destinationLatitude = latitude;
        result = null;
    }

    /**
     * The azimuth at the starting point in degrees, clockwise from north, from -180 to +180.
     */
    public double getAzimuth() {
        return inverse().azi1;
    }

    /**
     * The length of the geodesic from the starting to the destination point in metres.
     */
    public double getOrthodromicDistance() {
        return inverse().s12;
    }

    private GeodesicData inverse() {
        if (result == null) {
            result = Geodesic.WGS84.Inverse(startLatitude, startLongitude, destinationLatitude, destinationLongitude);
        }
        return result;
    }
}
