/*
 * Defines the Dutch crop constants. Each one holds an internal id, a bundle key for its localized
 * name, its race and a governmental id.
 */
package nl.selvatec.client.crop.nl;

import nl.selvatec.client.crop.Crop;
import nl.selvatec.client.crop.Race;

import org.openide.util.NbBundle;

public enum NlCrop implements Crop {

    POOTGOED(1L, "crop.NL.pootgoed", NlRace.FRIESLANDER, 0L);

    private final String name;
    private final Long governmentalId;
    private final Long id;
    private final Race race;

    /**
     * The arguments come in a different order from the fields: id, bundle key, race, then
     * governmental id. POOTGOED therefore gets id 1 and governmental id 0.
     */
    private NlCrop(long id, String name, Race race, Long governmentalId) {
        this.name = name;
        this.governmentalId = governmentalId;
        this.id = id;
        this.race = race;
    }

    @Override
    public String getName() {
        return NbBundle.getMessage(this.getClass(), name);
    }

    @Override
    public Long getGovernmentalId() {
        return governmentalId;
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public Race getRace() {
        return race;
    }
}
