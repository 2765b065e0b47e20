package nl.selvatec.client.crop;

/**
 * A race like "Malus domestica".
 *
 *
 */
public interface Race {

    /**
     * The race according to science.
     *
     * @return the enum
     */
    ScientificRace getScientificRace();

    /**
     * The name of this race, example: native language.
     *
     * @return something like "appel (NL)".
     */
    String getName();
}
