package nl.selvatec.client.fleet.gpssimulator;

import nl.selvatec.client.fleet.model.gps.GPSTracker;
import nl.selvatec.client.fleet.model.gps.TrackerFactory;

/**
 * A factory producing {@link GPSSimulator} objects.
 * 
 */
public class SimulatorFactory implements TrackerFactory {

    @Override
    public GPSTracker createTracker() {
        // Every call returns a new simulator whose circle starts again from its first step.
        return new GPSSimulator();
    }

}
