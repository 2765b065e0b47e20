package nl.selvatec.client.fleet.gpstrackerexample;

import nl.selvatec.client.fleet.model.gps.GPSTracker;
import nl.selvatec.client.fleet.model.gps.TrackerFactory;

/**
 * Each call returns a new, independent tracker instance.
 */
public class ExampleTrackerFactory implements TrackerFactory {

    @Override
    public GPSTracker createTracker() {
        return new ExampleTracker();
    }
    
}
