/*
 * Supplies a fixed, in-memory list of four John Deere vehicle models through the
 * VehicleDataService lookup: two with the "Tractor" type and two self propelled sprayers. Each
 * model gets displacement, horsepower and fuel tank capacity values. getModels returns the list
 * built in the constructor, and no images or extra steps are added.
 */
package nl.selvatec.client.mockvehicledataservice;

import java.util.ArrayList;
import java.util.List;

import nl.selvatec.client.fleet.machine.MachineDataService;
import nl.selvatec.client.fleet.vehicle.VehicleDataService;

import org.openide.util.lookup.ServiceProvider;

/**
 * Registered in NetBeans Lookup as a VehicleDataService, which creates it through the public
 * no-argument constructor.
 */
@ServiceProvider(service = VehicleDataService.class)
public class MockJohnDeereDataService implements VehicleDataService {
    
    /**
     * getModels returns this same list object, so callers share it and see any change to it.
     */
    List<MachineDataService.Model> models = new ArrayList<>();
    
    public MockJohnDeereDataService(){
        MachineDataService.Model model;
        String tractorType = "Tractor";
        String sprayerType = "Self propelled sprayer";
        String brand = "John Deere";
        
        model = new MachineDataService.Model(tractorType, brand, "JD-T1234");
        model.putProperty("displacement", 6.0);
        model.putProperty("horsepower", 150);
        model.putProperty("fuelTankCapacity", 400);
        models.add(model);
        
        // Differs from JD-T1234 only in fuel tank capacity, 450 against 400.
        model = new MachineDataService.Model(tractorType, brand, "JD-T9876");
        model.putProperty("displacement", 6.0);
        model.putProperty("horsepower", 150);
        model.putProperty("fuelTankCapacity", 450);
        models.add(model);

        model = new MachineDataService.Model(sprayerType, brand, "JD-2SP-100");
        model.putProperty("displacement", 6.0);
        model.putProperty("horsepower", 100);
        model.putProperty("fuelTankCapacity", 300);
        models.add(model);
        
        // Differs from JD-2SP-100 in displacement, 6.1 against 6.0, and in fuel tank capacity, 350
        // against 300.
        model = new MachineDataService.Model(sprayerType, brand, "JD-2SP-200");
        model.putProperty("displacement", 6.1);
        model.putProperty("horsepower", 100);
        model.putProperty("fuelTankCapacity", 350);
        models.add(model);     
    }
    
    @Override
    public List<MachineDataService.Model> getModels() {
        return models;
    }
       
}
