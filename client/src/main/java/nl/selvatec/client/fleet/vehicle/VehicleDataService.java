package nl.selvatec.client.fleet.vehicle;

import nl.selvatec.client.fleet.machine.MachineDataService;

/**
 * A catalogue of vehicle models.
 */
public interface VehicleDataService extends MachineDataService {
}
