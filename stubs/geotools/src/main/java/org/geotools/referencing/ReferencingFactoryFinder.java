// Stand-in for GeoTools/OpenGIS (not on Maven Central): only the members the client calls.
// The coordinate operations are handed on to Proj4J (org.locationtech.proj4j).
package org.geotools.referencing;

import org.geotools.factory.Hints;
import org.locationtech.proj4j.CoordinateTransform;
import org.locationtech.proj4j.CoordinateTransformFactory;
import org.locationtech.proj4j.Proj4jException;
import org.locationtech.proj4j.ProjCoordinate;
import org.opengis.referencing.FactoryException;
import org.opengis.referencing.crs.CoordinateReferenceSystem;
import org.opengis.referencing.operation.CoordinateOperation;
import org.opengis.referencing.operation.CoordinateOperationFactory;
import org.opengis.referencing.operation.MathTransform;
import org.opengis.referencing.operation.TransformException;

public final class ReferencingFactoryFinder {

    private ReferencingFactoryFinder() {
    }

    public static CoordinateOperationFactory getCoordinateOperationFactory(Hints hints) {
        return new CoordinateOperationFactory() {
            @Override
            public CoordinateOperation createOperation(CoordinateReferenceSystem sourceCRS,
                    CoordinateReferenceSystem targetCRS) throws FactoryException {
                if (!(sourceCRS instanceof CRS.Proj4CRS) || !(targetCRS instanceof CRS.Proj4CRS)) {
                    throw new FactoryException("Only systems made by CRS.decode are supported");
                }
                CoordinateTransform transform = new CoordinateTransformFactory().createTransform(
                        ((CRS.Proj4CRS) sourceCRS).crs, ((CRS.Proj4CRS) targetCRS).crs);
                return new Operation(transform);
            }
        };
    }

    private static final class Operation implements CoordinateOperation, MathTransform {

        private final CoordinateTransform transform;

        Operation(CoordinateTransform transform) {
            this.transform = transform;
        }

        @Override
        public MathTransform getMathTransform() {
            return this;
        }

        @Override
        public void transform(double[] srcPts, int srcOff, double[] dstPts, int dstOff, int numPts) throws TransformException {
            ProjCoordinate in = new ProjCoordinate();
            ProjCoordinate out = new ProjCoordinate();
            for (int i = 0; i < numPts; i++) {
                in.x = srcPts[srcOff + 2 * i];
                in.y = srcPts[srcOff + 2 * i + 1];
                try {
                    transform.transform(in, out);
                } catch (Proj4jException ex) {
                    throw new TransformException(ex.getMessage(), ex);
                }
                dstPts[dstOff + 2 * i] = out.x;
                dstPts[dstOff + 2 * i + 1] = out.y;
            }
        }
    }
}
