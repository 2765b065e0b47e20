/*
 * Registers with the NetBeans lookup as a TrackerFactory at position 100 and hands out simulated
 * trackers on request.
 */
package nl.selvatec.client.fleet.gpssimulator;

import nl.selvatec.client.fleet.model.gps.GPSTracker;
import nl.selvatec.client.fleet.model.gps.TrackerFactory;

import org.openide.util.lookup.ServiceProvider;

/**
 * A factory producing {@link GPSSimulator} objects.
 * 
 */
@ServiceProvider(service = TrackerFactory.class, position = 100)
public class SimulatorFactory implements TrackerFactory {

    @Override
    public GPSTracker createTracker() {
        // A fresh instance per call gives each tracker its own step counter, so its circle starts
        // from the beginning.
        return new GPSSimulator();
    }

}
