package nl.selvatec.client.fleet.model;

import nl.selvatec.client.model.EnterpriseIdProvider;
import nl.selvatec.client.model.ItemIdType;

/**
 * A vehicle of the fleet (a tractor, a self propelled sprayer ...), stored as {@code <name>.vce}.
 */
public class Vehicle extends Machine {

    private static final long serialVersionUID = 1L;

    /**
     * The VCE id type marks the entity as a vehicle.
     */
    public Vehicle(EnterpriseIdProvider eip, String name) {
        super(eip, ItemIdType.VCE, name);
    }
}
