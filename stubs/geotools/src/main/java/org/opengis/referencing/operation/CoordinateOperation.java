// Stand-in for GeoTools/OpenGIS (not on Maven Central): only the members the client calls.
package org.opengis.referencing.operation;

import org.opengis.referencing.crs.CoordinateReferenceSystem;

public interface CoordinateOperation {

    CoordinateReferenceSystem getSourceCRS();

    CoordinateReferenceSystem getTargetCRS();

    MathTransform getMathTransform();
}
