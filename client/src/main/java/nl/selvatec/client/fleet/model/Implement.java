package nl.selvatec.client.fleet.model;

import nl.selvatec.client.model.EnterpriseIdProvider;
import nl.selvatec.client.model.ItemIdType;

/**
 * An implement of the fleet (a sprayer, a mower ...), stored as {@code <name>.imt}.
 */
public class Implement extends Machine {

    private static final long serialVersionUID = 1L;

    /**
     * The IMT id type marks the entity as an implement.
     */
    public Implement(EnterpriseIdProvider eip, String name) {
        super(eip, ItemIdType.IMT, name);
    }
}
