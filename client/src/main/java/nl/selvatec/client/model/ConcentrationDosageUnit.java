package nl.selvatec.client.model;

/**
 * Unit of the concentration of a crop protection in the spray liquid.
 */
public enum ConcentrationDosageUnit {

    PERCENT("%"),
    LITER_PER_100_LITER("l/100 l"),
    KILOGRAM_PER_100_LITER("kg/100 l"),
    UNKNOWN("-");
    /**
     * getName returns this display text, while name() still returns the constant, e.g. "PERCENT"
     * for "%".
     */
    private final String name;

    private ConcentrationDosageUnit(String name) {
        this.name = name;
    }

    /**
     * The unit as shown after a concentration.
     */
    public String getName() {
        return name;
    }
}
