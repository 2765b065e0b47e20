/*
 * Geometry helpers for splitting a bounding envelope into a grid. The min and max helpers scan a
 * geometry's coordinates, the cell size methods divide the envelope's extent by the grid count,
 * and getEnvelope merges treatment zone geometries into one bounding envelope.
 */
package nl.selvatec.client.task.util;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryCollection;

import java.util.Collection;

import nl.selvatec.client.field.model.TreatmentZone;

public class GeometryUtil {
    
    public static double getCellWidth(Geometry envelope, int nrOfGridColumns) {
        double envelopeMinX = getMinX(envelope);
        double envelopeMaxX = getMaxX(envelope);
        double width = envelopeMaxX - envelopeMinX;
        // Example: an envelope with x from 10 to 50 and 4 columns has width 40 and cells of 10;
        // zero columns gives an infinite or NaN result from double division.
        return width / nrOfGridColumns;
    }
    
    public static double getCellHeight(Geometry envelope, int nrOfGridRows) {
        double envelopeMinY = getMinY(envelope);
        double envelopeMaxY = getMaxY(envelope);
        double height = envelopeMaxY - envelopeMinY;
        return height / nrOfGridRows;
    }

    public static Geometry getEnvelope(Collection<TreatmentZone> treatmentZones) {
        Geometry[] geometries = new Geometry[treatmentZones.size()];
        int counter = 0;
        for (TreatmentZone treatmentZone : treatmentZones) {
            geometries[counter] = treatmentZone.getGeometry();   
            counter++;
        }
        // The first geometry's factory builds the collection, so at least one zone is needed; an
        // empty collection fails here with an index exception.
        GeometryCollection collection = new GeometryCollection(geometries, geometries[0].getFactory());
        return collection.getEnvelope();
    }

    public static double getMaxX(Geometry geometry) {
        // The scan starts from the first coordinate, so a geometry without coordinates throws; the
        // three other extremum helpers repeat this scan.
        double maxX = geometry.getCoordinates()[0].x;
        for (Coordinate coordinate : geometry.getCoordinates()) {
            if (coordinate.x > maxX) {
                maxX = coordinate.x;
            }
        }
        return maxX;
    }

    public static double getMinX(Geometry geometry) {
        double minX = geometry.getCoordinates()[0].x;
        for (Coordinate coordinate : geometry.getCoordinates()) {
            if (coordinate.x < minX) {
                minX = coordinate.x;
            }
        }
        return minX;
    }

    public static double getMaxY(Geometry geometry) {
        double maxY = geometry.getCoordinates()[0].y;
        for (Coordinate coordinate : geometry.getCoordinates()) {
            if (coordinate.y > maxY) {
                maxY = coordinate.y;
            }
        }
        return maxY;
    }

    public static double getMinY(Geometry geometry) {
        double minY = geometry.getCoordinates()[0].y;
        for (Coordinate coordinate : geometry.getCoordinates()) {
            if (coordinate.y < minY) {
                minY = coordinate.y;
            }
        }
        return minY;
    }
    
}
