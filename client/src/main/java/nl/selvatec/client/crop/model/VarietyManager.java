/*
 * Entity manager for varieties, adding nothing to the inherited operations.
 */
package nl.selvatec.client.crop.model;

import nl.selvatec.client.model.EntityManager;

public interface VarietyManager extends EntityManager<Variety> {
}
