// Stand-in for GeoTools org.geotools.coverage.grid.GridCoverage2D (not on Maven Central): a grid of cell
// values (band 0 of a raster, row 0 at the north edge) covering a world envelope.
package org.geotools.coverage.grid;

import java.awt.image.Raster;

import org.geotools.geometry.Envelope2D;
import org.opengis.coverage.Coverage;

public class GridCoverage2D implements Coverage {

    private final Raster raster;
    private final Envelope2D envelope;

    public GridCoverage2D(Raster raster, Envelope2D envelope) {
        this.raster = raster;
        this.envelope = envelope;
    }

    /**
     * The cell values; column x and row y of the raster cover the x-th cell from the west and the
     * y-th from the north.
     */
    public Raster getRaster() {
        return raster;
    }

    public Envelope2D getEnvelope2D() {
        return envelope;
    }

    /**
     * The values held are already geophysics values, so each view is this coverage.
     */
    public GridCoverage2D view(ViewType type) {
        return this;
    }
}
