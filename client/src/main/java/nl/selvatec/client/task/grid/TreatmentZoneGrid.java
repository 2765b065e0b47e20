/*
 * Holds a rows × columns grid of treatment zone codes and values together with the geographic
 * origin and cell size, and turns it into a single-band GeoTools coverage in WGS84. At
 * construction, each zone with a non-null value is given a short code, and code 0 is kept for an
 * empty zone. Callers then fill every cell through insert, using getTreatmentZoneCode and
 * getTreatmentZoneValue. getGridCoverage2D reads the code of each cell, looks the zone up again by
 * that code and writes the zone's value, or -1 for the empty zone, into the raster, so every cell
 * must be filled first.
 */
package nl.selvatec.client.task.grid;

import java.awt.Point;
import java.awt.image.DataBuffer;
import java.awt.image.WritableRaster;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.selvatec.client.field.model.TreatmentZone;
import nl.selvatec.client.model.AgroURI;
import nl.selvatec.client.model.EnterpriseIdProvider;

import org.geotools.coverage.CoverageFactoryFinder;
import org.geotools.coverage.grid.GridCoverage2D;
import org.geotools.coverage.grid.GridCoverageFactory;
import org.geotools.geometry.jts.ReferencedEnvelope;
import org.geotools.referencing.crs.DefaultGeographicCRS;

public class TreatmentZoneGrid implements Serializable {

    /**
     * Indexed [row][column] with row 0 as the northern strip; cells stay null until insert sets
     * them.
     */
    private TreatmentZoneData[][] grid;
    private int numberOfColumn, numberOfRows;
    private double cellWidth, cellHeight;
    /**
     * Longitude and latitude are the western and southern edges of the area, used as the
     * envelope's minimum x and y.
     */
    private double longitude;
    private double latitude;
    /**
     * Maps each zone to its code and value; lookups rely on TreatmentZone's equals and hashCode as
     * a map key.
     */
    private Map<TreatmentZone, TreatmentZoneData> treatmentZoneCodeMap;
    private static final String EMPTY_TZN_NAME = "empty";
    private static final EnterpriseIdProvider EIP = new AgroURI("AGRONL/1/TZN/0");

    public TreatmentZoneGrid(int numberOfRows, int numberOfColumns, double cellWidth, double cellHeight, double longitude,
            double latitude, List<TreatmentZone> treatmentZones) {
        this.grid = new TreatmentZoneData[numberOfRows][numberOfColumns];
        this.numberOfRows = numberOfRows;
        this.numberOfColumn = numberOfColumns;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        this.longitude = longitude;
        this.latitude = latitude;

        createTreatmentZoneCodeMap(treatmentZones);
    }

    private void createTreatmentZoneCodeMap(List<TreatmentZone> treatmentZones) {
        this.treatmentZoneCodeMap = new HashMap<>();

        // 0 is the empty set
        treatmentZoneCodeMap.put(createEmptyTreatmentZone(), new TreatmentZoneData((short) 0, 0L));
        // Codes follow list order but skip zones whose value is null. For example, zones A(null),
        // B(10) and C(20) give code 1 to B and code 2 to C. Being a short, the counter wraps to
        // negative after 32767.
        short counter = 1;
        for (TreatmentZone treatmentZone : treatmentZones) {
            if (treatmentZone.getValue() != null) {
                treatmentZoneCodeMap.put(treatmentZone, new TreatmentZoneData(counter++, treatmentZone.getValue().longValue()));
            }
        }
    }

    private TreatmentZone createEmptyTreatmentZone() {
        TreatmentZone emptyTreatmentZone = new TreatmentZone(EIP);
        emptyTreatmentZone.setName(EMPTY_TZN_NAME);
        emptyTreatmentZone.setValue(null);
        return emptyTreatmentZone;
    }

    /**
     * Only the zones given a code in createTreatmentZoneCodeMap have an entry in the map.
     */
    public short getTreatmentZoneCode(TreatmentZone treatmentZone) {
        return treatmentZoneCodeMap.get(treatmentZone).getCode();
    }

    public long getTreatmentZoneValue(TreatmentZone treatmentZone) {
        return treatmentZoneCodeMap.get(treatmentZone).getValue();
    }

    /**
     * Scans every entry and returns the first zone whose code equals the given int, or null if no
     * code matches; code 0 yields the empty zone.
     */
    public TreatmentZone getTreatmentZone(int code) {
        for (TreatmentZone treatmentZone : treatmentZoneCodeMap.keySet()) {
            if (treatmentZoneCodeMap.get(treatmentZone).getCode() == code) {
                return treatmentZone;
            }
        }
        return null;
    }

    public GridCoverage2D getGridCoverage2D() {
        assert getNumberOfColumns() * getNumberOfRows() == getSize();

        // The envelope extends from the south-west origin by width × columns and height × rows.
        // With origin (5.0, 52.0), 4 columns and 3 rows of 0.1, it covers 5.0 to 5.4 by 52.0 to
        // 52.3.
        double minx = getLongitude();
        double maxx = getLongitude() + getCellWidth() * getNumberOfColumns();
        double miny = getLatitude();
        double maxy = getLatitude() + getCellHeight() * getNumberOfRows();

        WritableRaster raster = fillRasterContents();

        ReferencedEnvelope envelope = new ReferencedEnvelope(minx, maxx, miny, maxy, DefaultGeographicCRS.WGS84);
        GridCoverageFactory factory = CoverageFactoryFinder.getGridCoverageFactory(null);
        // GeoTools places raster row 0 at the envelope's northern edge, which matches the
        // north-first order in which the rows are filled.
        GridCoverage2D coverage = factory.create("name", raster, envelope);

        return coverage;
    }

    private WritableRaster fillRasterContents() {
        int rows = getNumberOfRows();
        int columns = getNumberOfColumns();
        int bands = 1;
        Point location = new java.awt.Point(0, 0);

        // The raster is columns wide and rows high, so setSample takes x as the column and y as
        // the row. TYPE_INT stores each sample as an int, so a fractional zone value loses its
        // fraction.
        WritableRaster raster = WritableRaster.createBandedRaster(DataBuffer.TYPE_INT, columns, rows, bands, location);
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                int treatmentZoneCode;
                treatmentZoneCode = getRow(row)[column].getCode();
                TreatmentZone treatmentZone = getTreatmentZone(treatmentZoneCode);
                // The stored code is resolved back to its zone rather than taken from the cell's
                // value field. The empty zone, whose value is null, is written as -1.
                double treatMentZoneColor = treatmentZone.getValue() == null ? -1 : treatmentZone.getValue().doubleValue();
                raster.setSample(column, row, 0, treatMentZoneColor);
            }
        }
        return raster;
    }

    /**
     * Replaces any earlier data for that cell. The code should come from getTreatmentZoneCode so
     * that getTreatmentZone can resolve it when the raster is filled.
     */
    public void insert(int row, int column, short treatmentZoneIdex, long treatmentZoneValue) {
        grid[row][column] = new TreatmentZoneData(treatmentZoneIdex, treatmentZoneValue);
    }

    /**
     * Returns null for a row index at or past the row count; a negative index still throws
     * ArrayIndexOutOfBoundsException.
     */
    public TreatmentZoneData[] getRow(int rowNum) {
        if (grid.length <= rowNum) {
            return null;
        }
        return grid[rowNum];
    }

    public int getNumberOfColumns() {
        return numberOfColumn;
    }

    public int getNumberOfRows() {
        return numberOfRows;
    }

    public double getCellWidth() {
        return cellWidth;
    }

    public double getCellHeight() {
        return cellHeight;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getSize() {
        return numberOfColumn * numberOfRows;
    }

    /**
     * As a non-static inner class, each instance keeps a reference to its enclosing grid, which
     * Java serialization writes out along with it.
     */
    public class TreatmentZoneData implements Serializable{

        private Short code;
        private long value;

        public TreatmentZoneData(Short code, long value) {
            super();
            this.code = code;
            this.value = value;
        }
        
        public Short getCode() {
            return code;
        }

        public void setCode(Short code) {
            this.code = code;
        }

        public long getValue() {
            return value;
        }

        public void setValue(long value) {
            this.value = value;
        }
    }
}
