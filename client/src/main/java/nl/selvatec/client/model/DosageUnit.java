package nl.selvatec.client.model;

/**
 * Unit of the quantity of a crop protection applied per area.
 */
public enum DosageUnit {

    LITER_PER_HECTARE("l/ha"),
    KILOGRAM_PER_HECTARE("kg/ha"),
    UNKNOWN("-");
    /**
     * The display text, e.g. "l/ha"; it differs from the constant's name(), such as
     * LITER_PER_HECTARE.
     */
    private final String name;

    private DosageUnit(String name) {
        this.name = name;
    }

    /**
     * The unit as shown after a quantity.
     */
    public String getName() {
        return name;
    }
}
