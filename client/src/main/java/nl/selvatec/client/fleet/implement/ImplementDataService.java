package nl.selvatec.client.fleet.implement;

import nl.selvatec.client.fleet.machine.MachineDataService;

/**
 * A catalogue of implement models.
 */
public interface ImplementDataService extends MachineDataService {
}
