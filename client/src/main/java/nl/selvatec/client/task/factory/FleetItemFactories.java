/*
 * Registers two task object factories for the farm's machines, one for vehicles and one for
 * implements, each reading its list from its own service in the default lookup. The dialog and the
 * adding come from FarmItemFactory; these classes supply only the item class, the bundle name and
 * the list.
 */
package nl.selvatec.client.task.factory;

import java.util.Collections;
import java.util.List;

import nl.selvatec.client.fleet.model.Implement;
import nl.selvatec.client.fleet.model.ImplementService;
import nl.selvatec.client.fleet.model.Vehicle;
import nl.selvatec.client.fleet.model.VehicleService;

import org.netbeans.api.project.Project;
import org.openide.util.Lookup;
import org.openide.util.lookup.ServiceProvider;

/**
 * The farm's vehicles and implements, offered to tasks.
 */
public class FleetItemFactories {

    /**
     * The class only groups the factories and is never instantiated.
     */
    private FleetItemFactories() {
    }

    @ServiceProvider(service = TaskObjectFactory.class)
    public static class Vehicles extends FarmItemFactory {

        public Vehicles() {
            super(Vehicle.class, message("FleetItemFactories_vehicles"));
        }

        @Override
        protected List<?> findItems(Project farm) {
            VehicleService service = Lookup.getDefault().lookup(VehicleService.class);
            // VehicleService is looked up on each call. If none is registered, the dialog lists no
            // vehicles.
            return service == null ? Collections.emptyList() : service.getMachines(farm);
        }
    }

    @ServiceProvider(service = TaskObjectFactory.class)
    public static class Implements extends FarmItemFactory {

        public Implements() {
            super(Implement.class, message("FleetItemFactories_implements"));
        }

        @Override
        protected List<?> findItems(Project farm) {
            ImplementService service = Lookup.getDefault().lookup(ImplementService.class);
            // Implements are read from ImplementService, which also answers through getMachines.
            // If the service is missing, the list is empty.
            return service == null ? Collections.emptyList() : service.getMachines(farm);
        }
    }
}
