/*
 * Fixed-size int matrix of cell values, tagged with the DDI that says what the values mean; the
 * two-argument constructor uses DDI_141. insert and getValue index [row][column] directly, so any
 * index outside the constructed size throws ArrayIndexOutOfBoundsException.
 */
package nl.selvatec.client.isobus.type;

import nl.selvatec.client.isobus.model.DDI;

/**
 * Represents 2 dimensional structure to hold the value grid. For production values, the value should be the value of the
 * {@link ProcessDataVariable}.
 *
 */
public class IsobusValueGrid {

    private final int[][] grid;
    private final int numberOfColumns;
    private final int numberOfRows;
    private final DDI ddi;

    public IsobusValueGrid(int numberOfRows, int numberOfColumns) {
        this(numberOfRows, numberOfColumns, DDI.DDI_141);
    }

    public IsobusValueGrid(int numberOfRows, int numberOfColumns, DDI ddi) {
        this.grid = new int[numberOfRows][numberOfColumns];
        this.numberOfRows = numberOfRows;
        this.numberOfColumns = numberOfColumns;
        this.ddi = ddi;
    }

    public void insert(int row, int column, int value) {
        grid[row][column] = value;
    }

    public int getValue(int row, int column) {
        return grid[row][column];
    }

    /**
     * Flattens the grid row by row, starting with row 0. For example, with 2 rows and 3 columns,
     * cell [1][2] lands at index 1*3+2 = 5.
     */
    public int[] getValues() {
        int[] allValues = new int[this.getSize()];

        int offset = 0;
        for (int i = 0; i < numberOfRows; i++) {
            System.arraycopy(grid[i], 0, allValues, offset, numberOfColumns);
            offset += numberOfColumns;
        }

        return allValues;
    }

    public int getNumberOfColumns() {
        return this.numberOfColumns;
    }

    public int getNumberOfRows() {
        return this.numberOfRows;
    }

    public int getSize() {
        return numberOfColumns * numberOfRows;
    }

    public DDI getDDI() {
        return ddi;
    }
}
