/*
 * Implemented by types that expose a single grid coverage, such as RasterLayer.
 */
package nl.selvatec.client.geoviewer;

import org.geotools.coverage.grid.GridCoverage2D;

public interface Rastered {

    public GridCoverage2D getRaster();
}
