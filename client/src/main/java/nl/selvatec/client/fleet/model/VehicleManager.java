/*
 * Entity manager for Vehicle, adding no operations beyond MachineManager.
 */
package nl.selvatec.client.fleet.model;

public interface VehicleManager extends MachineManager<Vehicle> {

}
