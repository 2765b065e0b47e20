/*
 * Defines the Dutch potato race constant, tying a bundle key for its localized name to a
 * scientific race.
 */
package nl.selvatec.client.crop.nl;

import nl.selvatec.client.crop.Race;
import nl.selvatec.client.crop.ScientificRace;

import org.openide.util.NbBundle;

public enum NlRace implements Race{
    FRIESLANDER("race.NL.frieslander", ScientificRace.SOLANUM_TUBEROSUM);
    
    private final ScientificRace scientificRace;
    private final String name;

    private NlRace(String name, ScientificRace scientificRace) {
        this.scientificRace = scientificRace;
        this.name = name;
    }

    @Override
    public ScientificRace getScientificRace() {
        return scientificRace;
    }

    @Override
    public String getName() {
        // A key missing from the bundle only shows up here, at runtime.
        return NbBundle.getMessage(this.getClass(), name);
    }
}
