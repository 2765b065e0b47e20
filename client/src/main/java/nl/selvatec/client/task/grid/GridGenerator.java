/*
 * Builds a TreatmentZoneGrid by cutting an area that starts at a given south-west corner into rows
 * × columns rectangular cell polygons and asking a CellMatchingStrategy which treatment zone each
 * cell belongs to. For a matched zone, the grid's own code map supplies the code and value that
 * are stored. Unmatched cells get code 0 and value 0. Two strategies are provided: largest overlap
 * area, which is the default, and first zone containing the cell's centroid.
 */
package nl.selvatec.client.task.grid;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.LinearRing;
import com.vividsolutions.jts.geom.Polygon;

import java.util.List;

import nl.selvatec.client.field.model.TreatmentZone;

import org.geotools.geometry.jts.JTSFactoryFinder;

public class GridGenerator {

    private static final String EMPTY_TREATMENTZONE = "Empty";

    public static TreatmentZoneGrid generate(double cellWidth, double cellHeight,
            double startLongitude, double startLatitude, int numberOfRows, int numberofCols,
            List<TreatmentZone> treatmentZones, CellMatchingStrategy matcher) {

        // The grid receives the unshifted southern start latitude, which it later uses as the
        // lower edge of its coverage envelope. It is created before the loop because its code map
        // is needed for each insert.
        TreatmentZoneGrid grid = new TreatmentZoneGrid(numberOfRows, numberofCols, cellWidth, cellHeight, startLongitude, startLatitude, treatmentZones);

        // Rows are generated from the top (north) edge downwards
        startLatitude += numberOfRows * cellHeight;

        // Row 0 is the northern strip and column 0 the western one. For example, with
        // startLatitude 52.0, 3 rows and cellHeight 0.1, the top edge used below becomes 52.3.
        for (int rowNumber = 0; rowNumber < numberOfRows; rowNumber++) {
            for (int columnNumber = 0; columnNumber < numberofCols; columnNumber++) {
                Geometry gridCellGeometry = getCellGeometry(startLongitude, startLatitude, cellWidth, cellHeight, columnNumber, rowNumber);

                TreatmentZone treatmentZone = matcher.findTreatmentZone(treatmentZones, gridCellGeometry);
                if (treatmentZone != null) {
                    // Code and value come from the grid's map, which is keyed by the zones the
                    // grid was built with, so the matcher must return an element of that same
                    // list.
                    grid.insert(rowNumber, columnNumber, grid.getTreatmentZoneCode(treatmentZone), grid.getTreatmentZoneValue(treatmentZone));
                } else {
                    // Code 0 is the grid's reserved empty zone, which the raster later writes as
                    // -1.
                    grid.insert(rowNumber, columnNumber, (short) 0, 0);
                }
            }
        }

        return grid;
    }

    public static TreatmentZoneGrid generate(double cellWidth, double cellHeight,
            double startLongitude, double startLatitude, int numberOfRows, int numberofCols,
            List<TreatmentZone> treatmentZones) {
        return generate(cellWidth, cellHeight, startLongitude, startLatitude, numberOfRows, numberofCols, treatmentZones, new IntersectionStrategy());
    }

    /**
     * Cell bounds count down from the northern edge passed in. For start (5.0, 52.3), width and
     * height 0.1, column 2 and row 1, x runs from 5.2 to 5.3 and y runs from 52.1 to 52.2.
     */
    protected static Geometry getCellGeometry(double startLongitude, double startLatitude, double cellWidth, double cellHeight, int columnNumber, int rowNumber) {
        double cellMinX = startLongitude + (columnNumber * cellWidth);
        double cellMinY = startLatitude - (rowNumber * cellHeight + cellHeight);
        double cellMaxX = startLongitude + (columnNumber * cellWidth) + cellWidth;
        double cellMaxY = startLatitude - (rowNumber * cellHeight);
        GeometryFactory factory = JTSFactoryFinder.getGeometryFactory(null);
        Coordinate[] coordinates = new Coordinate[5];
        coordinates[0] = new Coordinate(cellMinX, cellMinY);
        coordinates[1] = new Coordinate(cellMinX, cellMaxY);
        coordinates[2] = new Coordinate(cellMaxX, cellMaxY);
        coordinates[3] = new Coordinate(cellMaxX, cellMinY);
        coordinates[4] = new Coordinate(cellMinX, cellMinY);
        // The fifth coordinate repeats the first because a JTS linear ring must be closed.
        LinearRing ring = factory.createLinearRing(coordinates);
        Polygon poly = factory.createPolygon(ring, null);
        return poly;
    }

    /**
     * Chooses the zone whose overlap with the cell has the largest area. Because the comparison is
     * strict, a tie keeps the zone that comes earlier in the list, and overlaps of zero area, such
     * as a shared edge only, give null.
     */
    public static class IntersectionStrategy implements CellMatchingStrategy {

        @Override
        public TreatmentZone findTreatmentZone(List<TreatmentZone> treatmentZones, Geometry gridCell) {
            double largestIntersectionArea = 0d;
            TreatmentZone largestIntersectionTZ = null;
            for (TreatmentZone treatmentZone : treatmentZones) {
                Geometry treatmentZoneGeometry = treatmentZone.getGeometry();
                // The intersects test avoids computing the intersection polygon for zones that do
                // not touch the cell.
                if (gridCell.intersects(treatmentZoneGeometry)) {
                    double intersectionArea = gridCell.intersection(treatmentZoneGeometry).getArea();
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
     * Returns the first zone in list order whose geometry contains the cell's centre point, or
     * null if none does. Later zones that also contain the centre are never considered.
     */
    public static class CentroidStrategy implements CellMatchingStrategy {

        @Override
        public TreatmentZone findTreatmentZone(List<TreatmentZone> treatmentZones, Geometry gridCell) {
            for (TreatmentZone treatmentZone : treatmentZones) {
                if (treatmentZone.getGeometry().contains(gridCell.getCentroid())) {
                    return treatmentZone;
                }
            }
            return null;
        }
    }

    /**
     * Given the zone list and one cell polygon, returns the zone that cell belongs to, or null for
     * an empty cell.
     */
    public static interface CellMatchingStrategy {

        TreatmentZone findTreatmentZone(List<TreatmentZone> treatmentZones, Geometry gridCell);
    }
}
