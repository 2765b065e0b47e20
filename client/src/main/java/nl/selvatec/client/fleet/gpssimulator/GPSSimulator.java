package nl.selvatec.client.fleet.gpssimulator;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.CoordinateSequence;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.Point;
import com.vividsolutions.jts.geom.impl.CoordinateArraySequence;

import nl.selvatec.client.fleet.model.gps.GPSTracker;

/**
 * A simulator which calculates a new GPS location on every call and returns a
 * {@link Point} defined by these coordinates.
 * <p>
 * An object of this class can be obtained from the corresponding factory
 * {@link SimulatorFactory}.
 * </p>
 * 
 * @see SimulatorFactory
 */
public final class GPSSimulator extends GPSTracker {

    private double timeSinceEnabled = 0;

    @Override
    public Point getPosition() {
        final double totalCircleTime = 120;
        final double angularVelocity = 6.666666666666667e-05;
        // Each call advances the position, so reading it twice moves it twice. The first call uses
        // 1, not 0.
        this.timeSinceEnabled++;
        // Move the position along a circle around the machine's location
        double longitudeDifference = angularVelocity * Math.sin(Math.PI * (timeSinceEnabled / (totalCircleTime)));
        double longitude = this.getMachine().getLongitude() + longitudeDifference;
        double latitudeDifference = angularVelocity * Math.cos(Math.PI * (timeSinceEnabled / (totalCircleTime)));
        double latitude = this.getMachine().getLatitude() + latitudeDifference;

        // JTS coordinates are x then y, so longitude goes first.
        Coordinate[] coordinates = new Coordinate[]{new Coordinate(longitude, latitude)};
        CoordinateSequence coordSequence = new CoordinateArraySequence(coordinates);
        return new Point(coordSequence, new GeometryFactory());
    }
}
