/*
 * Wraps an ISOBUS grid and its value grid as a geoviewer Grid. The coverage comes from a Callable
 * that calls RasterFactory.createRaster with the grid, the values and the range callback each time
 * Grid invokes it.
 */
package nl.selvatec.client.isobus.type;

import java.util.concurrent.Callable;

import nl.selvatec.client.geoviewer.Grid;
import nl.selvatec.client.isobus.model.IsobusGrid;
import nl.selvatec.client.util.Callback;

import org.geotools.coverage.grid.GridCoverage2D;

public class IsobusRaster extends Grid {

    /**
     * For visualisation purposes
     */
    private IsobusGrid grid;
    /**
     * For visualisation purposes
     */
    private IsobusValueGrid valueGrid;

    public IsobusRaster(IsobusGrid grid, IsobusValueGrid valueGrid, Callback<double[]> rangeCallback) {
        // The anonymous Callable captures the constructor parameters directly, so it does not
        // depend on the fields assigned after super returns.
        super(new Callable<GridCoverage2D>() {

            @Override
            public GridCoverage2D call() throws Exception {
                    return RasterFactory.createRaster(grid, valueGrid, rangeCallback);
            }
        });

        this.grid = grid;
        this.valueGrid = valueGrid;
    }

    @Override
    public String getTooltipText() {
        return "";
    }
}
