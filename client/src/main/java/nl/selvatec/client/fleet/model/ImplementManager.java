package nl.selvatec.client.fleet.model;

/**
 * Entity manager for Implement, adding no operations of its own to those of MachineManager.
 */
public interface ImplementManager extends MachineManager<Implement> {
    
}
