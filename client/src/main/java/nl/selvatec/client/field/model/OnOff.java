package nl.selvatec.client.field.model;

/**
 * A treatment zone value read as switched on or off: zero (or no value) is off.
 */
public enum OnOff {

    OFF, ON;

    public static OnOff find(Double value) {
        // The comparison is exact. 0.0 and -0.0 are OFF, and any other value, however small, or
        // NaN, is ON.
        return (value == null || value == 0.0) ? OFF : ON;
    }
}
