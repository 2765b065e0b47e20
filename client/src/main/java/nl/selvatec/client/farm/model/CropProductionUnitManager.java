package nl.selvatec.client.farm.model;

import nl.selvatec.client.model.EntityManager;

/**
 * Stores the crop production units of the farms. Found through
 * {@code Lookup.getDefault().lookup(CropProductionUnitManager.class)}.
 */
public interface CropProductionUnitManager extends EntityManager<CropProductionUnit> {
}
