/*
 * Keeps an in-memory list of remedies that the timed updater fills through addRemedy and that
 * getAllRemedies hands out for any crop. It is registered in the default lookup as the
 * StockService, and it builds appliances by pairing a remedy with an operation.
 */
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

import org.openide.util.lookup.ServiceProvider;

@ServiceProvider(service=StockService.class)
public class StockServiceImpl extends CommonModelService implements StockService {

    private final List<Remedy> remedies;
    
    public StockServiceImpl() {
        // The list is synchronized because the timer thread adds to it while other callers read
        // it; callers that iterate it must still lock the list themselves.
        remedies = Collections.synchronizedList(new ArrayList<Remedy>());
    }

    @Override
    protected String getModuleName() {
        return "stock";
    }
    
    @Override
    public RemedyAppliance createAppliance(Remedy remedy, Operation operation){
        RemedyAppliance appliance = new RemedyAppliance();
        appliance.setOperation(operation);
        appliance.setRemedy(remedy);
        return appliance;
    }

    /**
     * Returns the live field itself, so callers see remedies added later by update runs.
     */
    @Override
    public List<Remedy> getAllRemedies(Crop crop) {
        //parameter crop is not used here; all remedies are returned.
        return remedies;
    }
    
    /**
     * Adds the remedy unless an equal one is held already, so each update run adds only new ones.
     */
    public void addRemedy(Remedy remedy){
        // Locking the list makes the check and the add one step, so two concurrent adds of an
        // equal remedy cannot both pass the check.
        synchronized (remedies) {
            if (!remedies.contains(remedy)) {
                remedies.add(remedy);
            }
        }
    }
}
