package nl.selvatec.client.fleet.model;

import nl.selvatec.client.model.EntityManager;

/**
 * Entity manager for Implement, adding no operations of its own.
 */
public interface ImplementManager extends EntityManager<Implement> {
    
}
