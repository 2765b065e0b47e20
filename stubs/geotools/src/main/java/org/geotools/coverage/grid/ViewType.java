// Stand-in for GeoTools org.geotools.coverage.grid.ViewType (not on Maven Central). The stand-in coverage
// holds real (geophysics) values only, so every view is the coverage itself.
package org.geotools.coverage.grid;

public enum ViewType {
    /**
     * GeoTools defines further view types.
     */
    GEOPHYSICS
}
