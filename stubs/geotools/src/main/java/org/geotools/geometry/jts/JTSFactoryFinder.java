// Stand-in for GeoTools/OpenGIS (not on Maven Central): only the members the client calls.
package org.geotools.geometry.jts;

import com.vividsolutions.jts.geom.GeometryFactory;
import org.geotools.factory.Hints;

public final class JTSFactoryFinder {

    private JTSFactoryFinder() {
    }

    public static GeometryFactory getGeometryFactory(Hints hints) {
        return new GeometryFactory();
    }
}
