package nl.selvatec.client.geoviewer;

import com.vividsolutions.jts.geom.Envelope;

import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.geotools.coverage.grid.GridCoverage2D;

/**
 * A raster drawn on the map. The coverage is built by the given callable the first time it is
 * asked for, and kept; the whole coverage is drawn whatever the envelope.
 */
public abstract class Grid implements Geographical<GridCoverage2D> {

    private static final Logger LOG = Logger.getLogger(Grid.class.getName());
    private final Callable<GridCoverage2D> coverageFactory;
    private GridCoverage2D coverage;

    public Grid(Callable<GridCoverage2D> coverageFactory) {
        this.coverageFactory = coverageFactory;
    }

    @Override
    public synchronized GridCoverage2D getRenderObject(Envelope envelope) {
        if (coverage == null) {
            try {
                coverage = coverageFactory.call();
            } catch (Exception ex) {
                LOG.log(Level.WARNING, "Could not create the grid coverage", ex);
            }
        }
        return coverage;
    }
}
