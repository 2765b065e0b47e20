package nl.selvatec.client.crop;

/**
 * Just a start: List of scientific races.
 *
 * E.g.: for potatoes this is Solanum Tuberosum.
 *
 *
 */
public enum ScientificRace {

    /**
     * Each constant carries its scientific name as shown in text, like "Solanum tuberosum".
     */
    SOLANUM_TUBEROSUM("Solanum tuberosum");
    private final String name;

    private ScientificRace(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
