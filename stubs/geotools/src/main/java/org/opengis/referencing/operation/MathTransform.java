// Stand-in for GeoTools/OpenGIS (not on Maven Central): only the members the client calls.
package org.opengis.referencing.operation;

public interface MathTransform {

    /**
     * Transforms numPts two-dimensional points (x, y pairs) from srcPts into dstPts.
     */
    void transform(double[] srcPts, int srcOff, double[] dstPts, int dstOff, int numPts) throws TransformException;
}
