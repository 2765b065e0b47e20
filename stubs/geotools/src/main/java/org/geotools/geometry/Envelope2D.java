// Stand-in for GeoTools org.geotools.geometry.Envelope2D (not on Maven Central): a rectangle in world
// coordinates (x = longitude, y = latitude) with its reference system.
package org.geotools.geometry;

import java.awt.geom.Rectangle2D;

import org.opengis.referencing.crs.CoordinateReferenceSystem;

public class Envelope2D extends Rectangle2D.Double {

    private final CoordinateReferenceSystem crs;

    public Envelope2D(CoordinateReferenceSystem crs, double x, double y, double width, double height) {
        super(x, y, width, height);
        this.crs = crs;
    }

    public CoordinateReferenceSystem getCoordinateReferenceSystem() {
        return crs;
    }
}
