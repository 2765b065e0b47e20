/*
 * Entity manager for crops; declares nothing beyond the inherited operations.
 */
package nl.selvatec.client.crop.model;

import nl.selvatec.client.model.EntityManager;

public interface CropManager extends EntityManager<Crop> {
}
