// Stand-in for GeoTools/OpenGIS (not on Maven Central): only the members the client calls.
package org.opengis.referencing.operation;

public interface CoordinateOperation {

    MathTransform getMathTransform();
}
