package nl.selvatec.client.isobus.export;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.LinearRing;

import java.math.BigDecimal;
import java.util.List;

import nl.selvatec.client.field.model.TreatmentZone;
import nl.selvatec.client.isobus.model.GridTypeEnum;
import nl.selvatec.client.isobus.model.IsobusGrid;
import nl.selvatec.client.isobus.model.IsobusTreatmentZone;

import org.geotools.geometry.jts.JTSFactoryFinder;

/**
 * Utility class for generating Grid File data.
 *
 */
class GridGenerator {

    private static final String EMPTY_TREATMENTZONE = "Empty";

    /**
     * Generate a TreatmentZoneGrid (grid file data) for the given parameters.
     *
     * @param cellWidth width in decimal degrees, of the cells in the grid
     * @param cellHeight height in decimal degrees, of the cells in the grid
     * @param startLongitude in decimal degrees
     * @param startLatitude in decimal degrees
     * @param numberOfRows
     * @param numberofCols
     * @param treatmentZones zones to select for each cell
     * @param defaultValue value for unmatched cells
     * @param matcher which CellMatchingStrategy to use
     * @return TreatmentZoneGrid
     */
    static TreatmentZoneGrid generate(double cellWidth, double cellHeight,
            double startLongitude, double startLatitude, int numberOfRows,
            int numberofCols, List<TreatmentZone> treatmentZones, double defaultValue,
            CellMatchingStrategy matcher) {

        // The grid keeps the original southern start latitude; only the local copy below is moved
        // north for building cell geometries.
        TreatmentZoneGrid grid = new TreatmentZoneGrid(numberOfRows, numberofCols, cellWidth, cellHeight,
                startLongitude, startLatitude, treatmentZones, defaultValue);

        //We can start with the most northern point
        startLatitude += (numberOfRows * cellHeight);

        //ISOBUS starts on the NorthWestern part of the grid
        for (int rowNumber = 0; rowNumber < numberOfRows; rowNumber++) {
            for (int columnNumber = 0; columnNumber < numberofCols; columnNumber++) {
                // For example, with a start latitude of 52.0 after the shift, a cell height of
                // 0.001 and row 0, the cell spans latitudes 51.999 to 52.0, so row 0 is the
                // northernmost row.
                Geometry gridCellGeometry = getCellGeometry(startLongitude, startLatitude, cellWidth, cellHeight,
                        columnNumber, rowNumber);
                // The strategy may return null when no zone matches, for example when the zone
                // list is empty or nothing overlaps the cell.
                TreatmentZone treatmentZone = matcher.findTreatmentZone(treatmentZones, gridCellGeometry);
                if (treatmentZone != null) {
                    grid.insert(rowNumber, columnNumber, grid.getTreatmentZoneCode(treatmentZone), grid.getTreatmentZoneValue(treatmentZone));
                } else {
                    // Unmatched cells get code 0 and the default value truncated toward zero to a
                    // long, so a default of 2.7 is stored as 2.
                    grid.insert(rowNumber, columnNumber, (short) 0, Double.valueOf(defaultValue).longValue());
                }
            }
        }
        return grid;
    }

    static TreatmentZoneGrid generate(double cellWidth, double cellHeight,
            double startLongitude, double startLatitude, int numberOfRows,
            int numberofCols, List<TreatmentZone> treatmentZones, double defaultValue) {
        // Intersection matching is the default whenever no strategy is supplied.
        return generate(cellWidth, cellHeight, startLongitude, startLatitude, numberOfRows, numberofCols,
                treatmentZones, defaultValue, new IntersectionStrategy());
    }

    /**
     * Return a Geometry for the cell in the given column and row.
     *
     * @param startLongitude
     * @param startLatitude
     * @param cellWidth
     * @param cellHeight
     * @param columnNumber
     * @param rowNumber
     * @return
     */
    static Geometry getCellGeometry(double startLongitude, double startLatitude,
            double cellWidth, double cellHeight, int columnNumber, int rowNumber) {
        // xMin
        double left = startLongitude + (columnNumber * cellWidth);
        // yMin
        double bottom = startLatitude - (rowNumber * cellHeight + cellHeight);
        // xMax
        double right = startLongitude + (columnNumber * cellWidth) + cellWidth;
        // yMax
        double top = startLatitude - (rowNumber * cellHeight);
        // Passing null requests the factory with default hints.
        GeometryFactory factory = JTSFactoryFinder.getGeometryFactory(null);
        // The ring repeats its first coordinate at the end, because a JTS linear ring has to be
        // closed.
        Coordinate[] coordinates = {new Coordinate(left, bottom), new Coordinate(left, top),
            new Coordinate(right, top), new Coordinate(right, bottom),
            new Coordinate(left, bottom)};
        LinearRing ring = factory.createLinearRing(coordinates);
        return factory.createPolygon(ring, null);
    }

    interface CellMatchingStrategy {

        public TreatmentZone findTreatmentZone(List<TreatmentZone> treatmentZones, Geometry gridCell);
    }

    /**
     * Find the treatmentZone that has the largest intersecting area.
     *
     */
    static class IntersectionStrategy implements CellMatchingStrategy {

        @Override
        public TreatmentZone findTreatmentZone(List<TreatmentZone> treatmentZones, Geometry gridCell) {
            // Starting at zero means an overlap of zero area, such as a shared edge only, never
            // selects a zone.
            double largestIntersectionArea = 0;
            TreatmentZone largestIntersectionTZ = null;
            for (TreatmentZone treatmentZone : treatmentZones) {
                Geometry treatmentZoneGeometry = treatmentZone.getGeometry();
                if (gridCell.intersects(treatmentZoneGeometry)) {
                    double intersectionArea = gridCell.intersection(treatmentZoneGeometry).getArea();
                    // The strict comparison keeps the earlier zone in the list when two areas are
                    // equal.
                    if (intersectionArea > largestIntersectionArea) {
                        largestIntersectionArea = intersectionArea;
                        largestIntersectionTZ = treatmentZone;
                    }
                }
            }
            return largestIntersectionTZ;
        }
    }
    
    /**
     * Find the first treatmentZone that contains the centroid of the cell.
     *
     */
    static class CentroidStrategy implements CellMatchingStrategy {

        @Override
        public TreatmentZone findTreatmentZone(List<TreatmentZone> treatmentZones, Geometry gridCell) {
            for (TreatmentZone treatmentZone : treatmentZones) {
                // The list order decides the winner when zones overlap; a centroid lying exactly
                // on a zone boundary is not contained and matches nothing.
                if (treatmentZone.getGeometry().contains(gridCell.getCentroid())) {
                    return treatmentZone;
                }
            }
            return null;
        }
    }
    

    /**
     * Create and return an IsobusGrid object with information of this grid.
     *
     * @return IsobusGrid
     */
    static IsobusGrid createGrid(TreatmentZoneGrid treatmentZoneGrid, GridTypeEnum gridType, String gridFileName, Short treatMentZoneCode) {
        // Type 2 requires a code; for type 1 the code argument is ignored.
        if (GridTypeEnum.TYPE_2.equals(gridType) && treatMentZoneCode == null) {
            throw new IllegalArgumentException("Grid type 2 needs a treatment zone code");
        }
        IsobusGrid grid = new IsobusGrid();
        grid.setMaximumColumn(treatmentZoneGrid.getNumberOfColumns());
        grid.setMaximumRow(treatmentZoneGrid.getNumberOfRows());
        grid.setCellEastSize(treatmentZoneGrid.getCellWidth());
        grid.setCellNorthSize(treatmentZoneGrid.getCellHeight());
        // the shortest decimal text of the double, so a value like 0.1 is written as 0.1
        grid.setMinimumEastPosition(BigDecimal.valueOf(treatmentZoneGrid.getLongitude()));
        grid.setMinimumNorthPosition(BigDecimal.valueOf(treatmentZoneGrid.getLatitude()));
        grid.setType(gridType);
        // When type == 2, a proper grid file name need to be set
        grid.setFilename(gridFileName);
        // For grid type 2, make sure to set the correct treatment zone
        if (GridTypeEnum.TYPE_2.equals(gridType)) {
            grid.setTreatmentZoneCode(treatMentZoneCode);
        }
        return grid;
    }

    static IsobusGrid createIsobusGrid(List<IsobusTreatmentZone> treatmentZones, TreatmentZoneGrid grid, GridTypeEnum gridType, String gridFileName) {
        IsobusGrid isobusGrid = null;
        if (GridTypeEnum.TYPE_1.equals(gridType)) {
            isobusGrid = createGrid(grid, gridType, gridFileName, null);
        } else if (GridTypeEnum.TYPE_2.equals(gridType)) {
            assert !treatmentZones.isEmpty() : "Cannot create a type 2 IsobusGrid without treatmentzones";
            assert treatmentZones.size() >= 3 : "There should be at least 3 treatmentzones (empty, default, and another one)";
            // Index 2 is used because the first two entries are expected to be the empty and
            // default zones, so the third is the first real zone.
            isobusGrid = createGrid(grid, gridType, gridFileName, treatmentZones.get(2).getTreatmentZoneCode());
        }
        // This returns null for any grid type other than 1 or 2.
        return isobusGrid;
    }
}
