package nl.selvatec.client.sensor;

import java.awt.Point;
import java.awt.image.BandedSampleModel;
import java.awt.image.DataBuffer;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.util.List;

import nl.selvatec.client.model.SensorData;

import org.geotools.coverage.CoverageFactoryFinder;
import org.geotools.coverage.grid.GridCoverage2D;
import org.geotools.geometry.jts.ReferencedEnvelope;
import org.geotools.referencing.crs.DefaultGeographicCRS;

/**
 * Builds the raster of sensor readings: cells of about ten metres (larger where the readings
 * spread wider than {@value #MAX_CELLS} cells) over their bounding box, each holding the mean
 * index of its readings times 1000 (NDVI, or WDVI where a reading has no NDVI), in WGS84 degrees,
 * row 0 the northernmost. A cell without readings is NaN.
 */
public final class RasterFactory {

    /**
     * In degrees. Along latitude this is about 11 m, since one degree is about 111 km.
     */
    private static final double CELL_SIZE = 0.0001;
    private static final int MAX_CELLS = 500;

    private RasterFactory() {
    }

    /**
     * Null when there are no readings with an index.
     */
    public static GridCoverage2D createRaster(List<? extends SensorData> sensorData) {
        // The bounds take in only readings with an index, so readings without one cannot widen the
        // grid.
        double minx = Double.POSITIVE_INFINITY, maxx = Double.NEGATIVE_INFINITY;
        double miny = Double.POSITIVE_INFINITY, maxy = Double.NEGATIVE_INFINITY;
        for (SensorData sd : sensorData) {
            if (index(sd) != null) {
                minx = Math.min(minx, sd.getLongitude());
                maxx = Math.max(maxx, sd.getLongitude());
                miny = Math.min(miny, sd.getLatitude());
                maxy = Math.max(maxy, sd.getLatitude());
            }
        }
        // The bounds are still infinite: no reading had an index.
        if (minx > maxx) {
            return null;
        }
        // The cell grows so the longer side keeps to MAX_CELLS. A 0.1-degree span gives 0.1 / 500
        // = 0.0002 degrees and 501 cells.
        double cell = Math.max(CELL_SIZE, Math.max(maxx - minx, maxy - miny) / MAX_CELLS);
        // The +1 gives the reading at maxx a column of its own. A 0.002-degree span at 0.0001
        // gives 21 columns, and maxx lands in column 20.
        int columns = (int) ((maxx - minx) / cell) + 1;
        int rows = (int) ((maxy - miny) / cell) + 1;
        double[] sum = new double[columns * rows];
        int[] count = new int[columns * rows];
        for (SensorData sd : sensorData) {
            Double index = index(sd);
            if (index != null) {
                int column = (int) ((sd.getLongitude() - minx) / cell);
                // Rows are counted from the north, so the northernmost reading is in row 0.
                int row = rows - 1 - (int) ((sd.getLatitude() - miny) / cell);
                // Times 1000, the unit the sensor palettes expect.
                sum[row * columns + column] += index * 1000.0;
                count[row * columns + column]++;
            }
        }
        WritableRaster raster = Raster.createWritableRaster(new BandedSampleModel(DataBuffer.TYPE_FLOAT, columns, rows, 1), new Point(0, 0));
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                int i = row * columns + column;
                raster.setSample(column, row, 0, count[i] == 0 ? Float.NaN : (float) (sum[i] / count[i]));
            }
        }
        // The envelope runs to columns * cell, a little past maxx, so every cell is exactly cell
        // degrees.
        ReferencedEnvelope envelope = new ReferencedEnvelope(minx, minx + columns * cell, miny, miny + rows * cell,
                DefaultGeographicCRS.WGS84);
        return CoverageFactoryFinder.getGridCoverageFactory(null).create("sensor data", raster, envelope);
    }

    /**
     * NDVI first, then WDVI; null when the reading has neither.
     */
    private static Double index(SensorData sd) {
        return sd.getNdvi() != null ? sd.getNdvi() : sd.getWdvi();
    }
}
