/*
 * Supplies the shared machine manager base with what differs for vehicles: the VCE item type, the
 * vehicle folder of a project and the Vehicle class. It is registered in the default lookup both
 * as VehicleManager and under its own class, which is how VehicleServiceImpl finds it.
 */
package nl.selvatec.client.fleet.vehicle;

import java.io.IOException;

import nl.selvatec.client.fleet.machine.AbstractMachineManager;
import nl.selvatec.client.fleet.model.Vehicle;
import nl.selvatec.client.fleet.model.VehicleManager;
import nl.selvatec.client.fleet.vehicle.tree.VehicleCategoryNodeFactory;
import nl.selvatec.client.model.ItemIdType;

import org.netbeans.api.project.Project;
import org.openide.filesystems.FileObject;
import org.openide.util.lookup.ServiceProvider;
import org.openide.util.lookup.ServiceProviders;

/**
 * Stores the vehicles of a farm as {@code Fleet/Vehicles/<name>.vce}.
 */
@ServiceProviders({
    @ServiceProvider(service = VehicleManager.class),
    @ServiceProvider(service = VehicleManagerImpl.class)})
public class VehicleManagerImpl extends AbstractMachineManager<Vehicle> implements VehicleManager {

    public VehicleManagerImpl() {
        super(ItemIdType.VCE);
    }

    @Override
    protected FileObject getDirectory(Project project) throws IOException {
        // The folder comes from VehicleCategoryNodeFactory; an IOException from it reaches the
        // caller unchanged.
        return VehicleCategoryNodeFactory.getVehicleDirectory(project);
    }

    @Override
    protected Class<Vehicle> getMachineClass() {
        return Vehicle.class;
    }
}
