// Stand-in for GeoTools org.geotools.coverage.CoverageFactoryFinder (not on Maven Central): hands out the
// stand-in grid coverage factory; hints are ignored.
package org.geotools.coverage;

import org.geotools.coverage.grid.GridCoverageFactory;
import org.geotools.factory.Hints;

public final class CoverageFactoryFinder {

    private CoverageFactoryFinder() {
    }

    public static GridCoverageFactory getGridCoverageFactory(Hints hints) {
        return new GridCoverageFactory();
    }
}
