/*
 * Answers vehicle queries by delegating to the VehicleManagerImpl found in the default lookup.
 */
package nl.selvatec.client.fleet.vehicle;

import java.util.List;

import nl.selvatec.client.fleet.model.Machine;
import nl.selvatec.client.fleet.model.VehicleService;

import org.netbeans.api.project.Project;
import org.openide.util.Lookup;
import org.openide.util.lookup.ServiceProvider;

/**
 * The vehicles of a farm, as its vehicle manager stores them.
 */
@ServiceProvider(service = VehicleService.class)
public class VehicleServiceImpl implements VehicleService {

    @Override
    public List<Machine> getMachines(Project project) {
        // Asks the lookup again on each call.
        return Lookup.getDefault().lookup(VehicleManagerImpl.class).findAll(project);
    }

    @Override
    public Machine getMachine(Project project, String name) {
        // Calls getMachines again for each search.
        for (Machine machine : getMachines(project)) {
            // An exact, case-sensitive match; the first vehicle with the name wins, and no match
            // gives null.
            if (machine.getName().equals(name)) {
                return machine;
            }
        }
        return null;
    }
}
