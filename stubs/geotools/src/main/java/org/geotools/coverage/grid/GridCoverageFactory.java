// Stand-in for GeoTools org.geotools.coverage.grid.GridCoverageFactory (not on Maven Central): builds a
// coverage from a raster and the envelope it covers.
package org.geotools.coverage.grid;

import java.awt.image.WritableRaster;

import org.geotools.geometry.Envelope2D;
import org.geotools.geometry.jts.ReferencedEnvelope;

public class GridCoverageFactory {

    public GridCoverage2D create(CharSequence name, WritableRaster raster, ReferencedEnvelope envelope) {
        // The name and CRS are dropped here, unlike GeoTools.
        Envelope2D envelope2D = new Envelope2D(envelope.getMinX(), envelope.getMinY(), envelope.getWidth(), envelope.getHeight());
        return new GridCoverage2D(raster, envelope2D);
    }
}
