/*
 * Supplies a fixed, in-memory catalogue of five Fendt tractor models for the vehicle side of the
 * fleet client. The constructor gives every model the same horsepower, fuel tank and displacement
 * values, and gives only the first model an image. It then attaches one shared extra step, holding
 * four editable property definitions, to every model. getModels returns the list built here, and
 * nothing is reloaded afterwards.
 */
package nl.selvatec.client.mockvehicledataservice;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

import nl.selvatec.client.fleet.machine.MachineDataService;
import nl.selvatec.client.fleet.model.MachinePropertyDefinition;
import nl.selvatec.client.fleet.vehicle.VehicleDataService;

import org.openide.util.lookup.ServiceProvider;
import org.openide.util.ImageUtilities;

/**
 * The NetBeans Lookup annotation registers this class as a VehicleDataService, so Lookup creates
 * it through the public no-argument constructor.
 */
@ServiceProvider(service = VehicleDataService.class)
public class MockFendtDataService implements VehicleDataService {
    
    /**
     * Filled only in the constructor; getModels returns this same list object, so changes a caller
     * makes to it are seen by later callers.
     */
    List<MachineDataService.Model> models = new ArrayList<>();
    
    public MockFendtDataService(){
        MachineDataService.Model model;
        String tractorType = "Tractor";
        String brand = "Fendt";
        
        model = new MachineDataService.Model(tractorType, brand, "F100");
        model.putProperty("horsepower", 150);
        model.putProperty("fuelTankCapacity", 300);
        model.putProperty("displacement", 7.0);
        // Only F100 gets the image property; the other four models are built without one.
        model.putProperty("image", loadImage());
        models.add(model);        
       
        model = new MachineDataService.Model(tractorType, brand, "F200a");
        model.putProperty("horsepower", 150);
        model.putProperty("fuelTankCapacity", 300);
        model.putProperty("displacement", 7.0);
        models.add(model);    
       
        model = new MachineDataService.Model(tractorType, brand, "F200b");
        model.putProperty("horsepower", 150);
        model.putProperty("fuelTankCapacity", 300);
        model.putProperty("displacement", 7.0);
        models.add(model);   
        
        model = new MachineDataService.Model(tractorType, brand, "F300-1");
        model.putProperty("horsepower", 150);
        model.putProperty("fuelTankCapacity", 300);
        model.putProperty("displacement", 7.0);
        models.add(model); 
        
        model = new MachineDataService.Model(tractorType, brand, "F300-2");
        model.putProperty("horsepower", 150);
        model.putProperty("fuelTankCapacity", 300);
        model.putProperty("displacement", 7.0);
        models.add(model);    
      
        // One StepInfo instance is shared by all five models, so a change to it shows up in each
        // of them.
        MachineDataService.StepInfo step3 = new MachineDataService.StepInfo("Fendt step #3");
        
        step3.addProperty(new MachinePropertyDefinition(Integer.class, "Integer property", 4));
        step3.addProperty(new MachinePropertyDefinition(Boolean.class, "Boolean property", true));
        step3.addProperty(new MachinePropertyDefinition(Color.class, "Color property", Color.GREEN));
        
        // The default value "C" is one of the four values offered on the next line.
        MachinePropertyDefinition dropdownProp = new MachinePropertyDefinition(String.class, "Dropdown property", "C");
        dropdownProp.setPossibleValues(new String[]{"A", "B", "C", "D"});
        step3.addProperty(dropdownProp);
        
        // Runs after all five models are added, so each of them receives the step.
        for (MachineDataService.Model m : models) {
            m.addAdditionalStep(step3);
        }
    }
    
    @Override
    public List<MachineDataService.Model> getModels() {
        return models;
    }
    
    private ImageIcon loadImage(){
        // The path is a classpath resource path with no leading slash; true asks ImageUtilities
        // for localized variants of the image.
        return ImageUtilities.loadImageIcon("nl/selvatec/client/mockvehicledataservice/fendt.jpg", true);
    }
}
