/*
 * Registered FarmManager that finds the farm project for an AgroURI by delegating to
 * EnterpriseIdProvider.ProjectFinder, the same finder FarmGridProvider uses.
 */
package nl.selvatec.client.farm;

import nl.selvatec.client.farm.model.FarmManager;
import nl.selvatec.client.model.AgroURI;
import nl.selvatec.client.model.EnterpriseIdProvider;

import org.netbeans.api.project.Project;
import org.openide.util.lookup.ServiceProvider;

@ServiceProvider(service = FarmManager.class)
public class FarmManagerImpl implements FarmManager {

    @Override
    public Project findFarmProject(AgroURI uri) {
        return EnterpriseIdProvider.ProjectFinder.find(uri);
    }
}
