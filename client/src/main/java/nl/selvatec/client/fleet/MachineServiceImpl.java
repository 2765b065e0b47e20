/*
 * Gathers every machine of a project by asking each vehicle provider and then each implement
 * provider found in the default lookup. The annotation registers this class there as a
 * MachineService.
 */
package nl.selvatec.client.fleet;

import java.util.ArrayList;
import java.util.List;

import nl.selvatec.client.fleet.model.ImplementService;
import nl.selvatec.client.fleet.model.Machine;
import nl.selvatec.client.fleet.model.MachineService;
import nl.selvatec.client.fleet.model.VehicleService;

import org.netbeans.api.project.Project;
import org.openide.util.Lookup;
import org.openide.util.lookup.ServiceProvider;

@ServiceProvider(service = MachineService.class)
public class MachineServiceImpl implements MachineService {

    @Override
    public List<Machine> getMachines(Project fleet) {
        // A fresh list on each call. It is empty when no providers are registered, and machines
        // are not deduplicated.
        List<Machine> machines = new ArrayList<>();
        
        Lookup.Result<VehicleService> vehicleServices = Lookup.getDefault().lookupResult(VehicleService.class);
        for (VehicleService provider : vehicleServices.allInstances()){
            // Vehicles are added before implements, so the result lists all vehicles first.
            machines.addAll(provider.getMachines(fleet));
        }
        
        Lookup.Result<ImplementService> implementServices = Lookup.getDefault().lookupResult(ImplementService.class);
        for (ImplementService provider : implementServices.allInstances()){
            machines.addAll(provider.getMachines(fleet));
        }
        
        return machines;
    }
    
}
