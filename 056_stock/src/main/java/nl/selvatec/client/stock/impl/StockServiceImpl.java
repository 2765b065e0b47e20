package nl.selvatec.client.stock.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nl.selvatec.client.model.CommonModelService;
import nl.selvatec.client.model.Operation;
import nl.selvatec.client.model.Remedy;
import nl.selvatec.client.model.RemedyAppliance;
import nl.selvatec.client.model.crop.Crop;
import nl.selvatec.client.stock.StockService;

import org.openide.explorer.ExplorerManager;
import org.openide.util.lookup.ServiceProvider;

@ServiceProvider(service=StockService.class)
public class StockServiceImpl extends CommonModelService implements StockService {

    private final List<Remedy> remedies;
    
    /**
     * Synchronized list because timer threads add remedies while callers may read the same list.
     */
    public StockServiceImpl() {
        remedies = Collections.synchronizedList(new ArrayList<Remedy>());
    }

    @Override
    protected ExplorerManager initExplorer() {
        return new ExplorerManager();
    }
    
    @Override
    public RemedyAppliance createAppliance(Remedy remedy, Operation operation){
        RemedyAppliance appliance = new RemedyAppliance();
        appliance.setOperation(operation);
        appliance.setRemedy(remedy);
        return appliance;
    }

    /**
     * Returns the live shared list, not a copy; iterating it concurrently needs a lock on the
     * list.
     */
    @Override
    public List<Remedy> getAllRemedies(Crop crop) {
        //parameter crop is not used here; all remedies are returned.
        return remedies;
    }
    
    /**
     * Duplicates are not filtered, so each update run appends every provider's remedies again.
     */
    public void addRemedy(Remedy remedy){
        remedies.add(remedy);
    }
}
