package nl.selvatec.client.fleet.gpstrackerexample;

import nl.selvatec.client.fleet.model.gps.GPSTracker;
import nl.selvatec.client.fleet.model.gps.TrackerFactory;

import org.openide.util.lookup.ServiceProvider;

/**
 * Each call returns a new, independent tracker instance. Registered after the simulator, which
 * is the tracker the program uses while both are there.
 */
@ServiceProvider(service = TrackerFactory.class, position = 200)
public class ExampleTrackerFactory implements TrackerFactory {

    @Override
    public GPSTracker createTracker() {
        return new ExampleTracker();
    }
    
}
