/*
 * Presents a sensor processor's output as a grid, passing the superclass a Callable that builds
 * the raster coverage.
 */
package nl.selvatec.client.sensor;

import java.util.concurrent.Callable;
import java.util.logging.Logger;

import nl.selvatec.client.geoviewer.Grid;

import org.geotools.coverage.grid.GridCoverage2D;

public class SensorGrid extends Grid {

    private static final Logger LOGGER = Logger.getLogger(SensorGrid.class.getName());

    public SensorGrid(final SensorProcessor processor) {
        super(new Callable<GridCoverage2D>() {
            @Override
            public GridCoverage2D call() throws Exception {
                // Each call reruns the processor before building a new raster.
                return RasterFactory.createRaster(processor.process());
            }
        });
    }

    /**
     * Always empty, so this grid supplies no tooltip text.
     */
    public String getTooltipText() {
        return "";
    }

}
