package nl.selvatec.client.sensor.visual.util;

import java.util.List;

import nl.selvatec.client.sensor.model.MeasurementCollection;
import nl.selvatec.client.sensor.model.MeasurementType;

/**
 * Helpers of the observation form.
 */
public final class ObservationUtil {

    private ObservationUtil() {
    }

    /**
     * The first collection of the given measurement type, null when there is none.
     */
    public static MeasurementCollection getMeasurementCollection(List<MeasurementCollection> collections, MeasurementType type) {
        for (MeasurementCollection collection : collections) {
            // Compared by reference, so only the very same type instance matches. With several
            // matches, the earliest in list order wins.
            if (collection.getMeasurementType() == type) {
                return collection;
            }
        }
        // Also reached for an empty list.
        return null;
    }
}
