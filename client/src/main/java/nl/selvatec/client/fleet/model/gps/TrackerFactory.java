/*
 * Creates GPS trackers; GPSAction finds an implementation through the default Lookup.
 */
package nl.selvatec.client.fleet.model.gps;

public interface TrackerFactory {
    public GPSTracker createTracker();
}
