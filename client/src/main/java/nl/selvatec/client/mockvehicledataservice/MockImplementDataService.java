/*
 * Supplies a fixed, in-memory list of seven implement models through the ImplementDataService
 * lookup. The constructor creates two sprayers, three mowers and two harvesters spread over two
 * brand strings. It sets no properties, images or extra steps on them, and getModels returns that
 * list.
 */
package nl.selvatec.client.mockvehicledataservice;

import java.util.ArrayList;
import java.util.List;

import nl.selvatec.client.fleet.implement.ImplementDataService;
import nl.selvatec.client.fleet.machine.MachineDataService;

import org.openide.util.lookup.ServiceProvider;

/**
 * Registered in NetBeans Lookup as an ImplementDataService, which creates it through the public
 * no-argument constructor.
 */
@ServiceProvider(service = ImplementDataService.class)
public class MockImplementDataService implements ImplementDataService {
    
    /**
     * getModels returns this same list object, so every caller shares it and sees any change to
     * it.
     */
    List<MachineDataService.Model> models = new ArrayList<>();
    
    public MockImplementDataService(){
        MachineDataService.Model model;
      
        // TODO: use instances instead of Strings for types

        String sprayerType = "Sprayer";
        String mowerType = "Mower";
        String harvesterType = "Harvester";
        
        String brandA = "Brand A";
        // Used exactly as written for the last three models: MultiMower, HyperHarvester and
        // Harvester300.
        String brandB = "Brand b";
        
        model = new MachineDataService.Model(sprayerType, brandA, "SuperSprayer2000");
        models.add(model);
        
        model = new MachineDataService.Model(sprayerType, brandA, "SuperSprayer3000");
        models.add(model);  
        
        model = new MachineDataService.Model(mowerType, brandA, "MegaMower200");
        models.add(model);
        
        model = new MachineDataService.Model(mowerType, brandA, "MegaMower200b");
        models.add(model);  
          
        model = new MachineDataService.Model(mowerType, brandB, "MultiMower");
        models.add(model);          
        
        model = new MachineDataService.Model(harvesterType, brandB, "HyperHarvester");
        models.add(model);

        model = new MachineDataService.Model(harvesterType, brandB, "Harvester300");
        models.add(model);        
    }
    
    @Override
    public List<MachineDataService.Model> getModels() {
        return models;
    }
       
}
