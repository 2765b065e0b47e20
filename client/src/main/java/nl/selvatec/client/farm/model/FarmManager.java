package nl.selvatec.client.farm.model;

import nl.selvatec.client.model.AgroURI;

import org.netbeans.api.project.Project;

/**
 * Finds the farm project that items belong to. The implementation is found through
 * {@code Lookup.getDefault().lookup(FarmManager.class)}.
 */
public interface FarmManager {

    /**
     * @param uri the URI of an item of a farm
     * @return the open farm project whose issuing agency and enterprise id match those of the URI,
     * or null if none is open
     */
    Project findFarmProject(AgroURI uri);
}
