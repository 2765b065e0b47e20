/*
 * Entity manager for crop definitions that adds finding all, saving and removing a definition.
 */
package nl.selvatec.client.crop.model;

import java.util.Set;

import nl.selvatec.client.model.EntityManager;

public interface CropDefinitionManager extends EntityManager<CropDefinition> {

    Set<CropDefinition> findAll();

    void save(CropDefinition cropDefinition);

    void remove(CropDefinition cropDefinition);
}
