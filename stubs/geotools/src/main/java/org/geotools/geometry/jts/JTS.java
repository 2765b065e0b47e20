// Stand-in for GeoTools/OpenGIS (not on Maven Central): only the members the client calls.
package org.geotools.geometry.jts;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.CoordinateFilter;
import com.vividsolutions.jts.geom.Geometry;
import org.opengis.geometry.MismatchedDimensionException;
import org.opengis.referencing.operation.MathTransform;
import org.opengis.referencing.operation.TransformException;

public final class JTS {

    private JTS() {
    }

    /**
     * Returns a copy of the geometry with every coordinate (x, y) passed through the transform.
     */
    public static Geometry transform(Geometry geometry, MathTransform transform)
            throws MismatchedDimensionException, TransformException {
        Geometry copy = (Geometry) geometry.clone();
        final TransformException[] failure = new TransformException[1];
        copy.apply(new CoordinateFilter() {
            @Override
            public void filter(Coordinate c) {
                if (failure[0] != null) {
                    return;
                }
                double[] point = {c.x, c.y};
                try {
                    transform.transform(point, 0, point, 0, 1);
                    c.x = point[0];
                    c.y = point[1];
                } catch (TransformException ex) {
                    failure[0] = ex;
                }
            }
        });
        if (failure[0] != null) {
            throw failure[0];
        }
        copy.geometryChanged();
        return copy;
    }
}
