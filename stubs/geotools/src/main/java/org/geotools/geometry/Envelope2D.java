// Stand-in for GeoTools org.geotools.geometry.Envelope2D (not on Maven Central): a rectangle in world
// coordinates (x = longitude, y = latitude).
package org.geotools.geometry;

import java.awt.geom.Rectangle2D;

/**
 * No CRS is carried, unlike GeoTools.
 */
public class Envelope2D extends Rectangle2D.Double {

    public Envelope2D(double x, double y, double width, double height) {
        super(x, y, width, height);
    }
}
