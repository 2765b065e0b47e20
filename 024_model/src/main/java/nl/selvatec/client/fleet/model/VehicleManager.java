package nl.selvatec.client.fleet.model;

import nl.selvatec.client.model.EntityManager;

public interface VehicleManager extends EntityManager<Vehicle> {

}
