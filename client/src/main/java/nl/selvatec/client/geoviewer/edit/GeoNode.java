package nl.selvatec.client.geoviewer.edit;

import com.vividsolutions.jts.geom.Coordinate;

/**
 * One point of a geometry in the geometry editor (x = longitude, y = latitude).
 */
public class GeoNode {

    private Coordinate coordinate;

    public GeoNode(Coordinate coordinate) {
        this.coordinate = coordinate;
    }

    public Coordinate getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(Coordinate coordinate) {
        this.coordinate = coordinate;
    }

    @Override
    public String toString() {
        // Formatted in the default locale, so the decimal separator may itself be a comma. A null
        // coordinate throws here.
        return String.format("%.6f, %.6f", coordinate.x, coordinate.y);
    }
}
