package nl.selvatec.client.isobus.type;

import java.awt.Point;
import java.awt.image.DataBuffer;
import java.awt.image.WritableRaster;

import nl.selvatec.client.isobus.model.IsobusGrid;
import nl.selvatec.client.util.Callback;

import org.geotools.coverage.CoverageFactoryFinder;
import org.geotools.coverage.grid.GridCoverage2D;
import org.geotools.geometry.jts.ReferencedEnvelope;
import org.geotools.referencing.crs.DefaultGeographicCRS;

/**
 * Builds the coverage of an ISOBUS grid: its cells in WGS84 degrees from the grid's minimum corner
 * (GRD A/B) and cell sizes (C/D), row 0 of the value grid being the northernmost.
 */
public final class RasterFactory {

    private RasterFactory() {
    }

    /**
     * The range callback is told the lowest and the highest value of the grid.
     */
    public static GridCoverage2D createRaster(IsobusGrid grid, IsobusValueGrid valueGrid, Callback<double[]> rangeCallback) {
        final int rows = valueGrid.getNumberOfRows();
        final int columns = valueGrid.getNumberOfColumns();
        // Raster coordinates are (x = column, y = row) with one int band holding the cell values.
        final WritableRaster raster = WritableRaster.createBandedRaster(DataBuffer.TYPE_INT, columns, rows, 1, new Point(0, 0));
        double min = Double.POSITIVE_INFINITY;
        double max = Double.NEGATIVE_INFINITY;
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                final int value = valueGrid.getValue(row, column);
                // setSample takes the column first, the reverse of getValue.
                raster.setSample(column, row, 0, value);
                min = Math.min(min, value);
                max = Math.max(max, value);
            }
        }
        // Skipped for an empty grid, where min and max would still be the infinities.
        if (rangeCallback != null && valueGrid.getSize() > 0) {
            rangeCallback.call(new double[]{min, max});
        }
        final double minx = grid.getMinimumEastPosition().doubleValue();
        final double miny = grid.getMinimumNorthPosition().doubleValue();
        // The envelope spans cell size times cell count. Example: east 5.0, cell size 0.001, 100
        // columns gives an east edge of 5.1.
        final ReferencedEnvelope envelope = new ReferencedEnvelope(minx, minx + grid.getCellEastSize() * columns,
                miny, miny + grid.getCellNorthSize() * rows, DefaultGeographicCRS.WGS84);
        // The coverage is named after the grid file; null hints give the default coverage factory.
        return CoverageFactoryFinder.getGridCoverageFactory(null).create(grid.getFilename(), raster, envelope);
    }
}
