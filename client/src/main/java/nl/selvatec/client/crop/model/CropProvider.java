/*
 * Supplies crop definitions under an id, with a last-updated value.
 */
package nl.selvatec.client.crop.model;

import java.util.List;

public interface CropProvider {

    String getId();

    long getLastUpdated();

    List<CropDefinition> getCrops();
}
