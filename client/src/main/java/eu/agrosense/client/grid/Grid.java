package eu.agrosense.client.grid;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Envelope;

import java.util.Arrays;

/**
 * A rectangular section of a raster of square cells, one int value a cell. Cell (column, row)
 * covers x from column * cellSize and y from row * cellSize, each one cell wide; column and row
 * count from the origin (0, 0), so sections of the same cell size line up. A cell that was never
 * written holds {@link #NO_DATA}.
 */
public class Grid {

    public static final int NO_DATA = Integer.MIN_VALUE;
    private final double cellSize;
    private final int minColumn;
    private final int minRow;
    private final int columns;
    private final int rows;
    private final int[] values;
    private final Store store;

    /**
     * Receives every value written into a section that belongs to a stored grid.
     */
    interface Store {

        void put(int column, int row, int value);
    }

    /**
     * The section holding the cells that cover the box from min to max, both corners included.
     */
    public Grid(double cellSize, Coordinate min, Coordinate max) {
        this(cellSize, min, max, null);
    }

    Grid(double cellSize, Coordinate min, Coordinate max, Store store) {
        this.cellSize = cellSize;
        this.minColumn = index(min.x, cellSize);
        this.minRow = index(min.y, cellSize);
        this.columns = index(max.x, cellSize) - minColumn + 1;
        this.rows = index(max.y, cellSize) - minRow + 1;
        this.values = new int[columns * rows];
        Arrays.fill(values, NO_DATA);
        this.store = store;
    }

    static int index(double ordinate, double cellSize) {
        return (int) Math.floor(ordinate / cellSize);
    }

    /**
     * Writes the value into the cell that holds the coordinate.
     *
     * @throws IllegalArgumentException when the coordinate lies outside this section
     */
    public void setRasterValue(Coordinate coordinate, int value) {
        int column = index(coordinate.x, cellSize);
        int row = index(coordinate.y, cellSize);
        setCell(column, row, value);
        if (store != null) {
            store.put(column, row, value);
        }
    }

    /**
     * The value of a cell of this section: column 0 is the west edge, row 0 the south edge.
     */
    public int getValue(int column, int row) {
        if (column < 0 || row < 0 || column >= columns || row >= rows) {
            throw new IllegalArgumentException("Cell " + column + "," + row + " lies outside the grid section");
        }
        return values[row * columns + column];
    }

    void setCell(int column, int row, int value) {
        int c = column - minColumn;
        int r = row - minRow;
        if (c < 0 || r < 0 || c >= columns || r >= rows) {
            throw new IllegalArgumentException("Cell " + column + "," + row + " lies outside the grid section");
        }
        values[r * columns + c] = value;
    }

    boolean contains(int column, int row) {
        return column >= minColumn && row >= minRow && column < minColumn + columns && row < minRow + rows;
    }

    public int getColumns() {
        return columns;
    }

    public int getRows() {
        return rows;
    }

    /**
     * The area the cells of this section cover.
     */
    public Envelope getEnvelope() {
        return new Envelope(minColumn * cellSize, (minColumn + columns) * cellSize,
                minRow * cellSize, (minRow + rows) * cellSize);
    }
}
