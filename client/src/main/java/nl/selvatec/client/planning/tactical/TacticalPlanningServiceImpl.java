/*
 * Registered as the tactical planning service; each request is logged and answered with a new
 * operation, and nothing is kept between calls.
 */
package nl.selvatec.client.planning.tactical;

import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import nl.selvatec.client.model.Operation;
import nl.selvatec.client.model.ProductionUnit;

import org.openide.util.lookup.ServiceProvider;

@ServiceProvider(service = TacticalPlanningService.class)
public class TacticalPlanningServiceImpl implements TacticalPlanningService {

    private static final Logger LOG = Logger.getLogger(TacticalPlanningServiceImpl.class.getName());

    @Override
    public Operation planOperation(ProductionUnit productionUnit, Operation.Type type, Date planDate) {
        // The array's order fills the {0}, {1} and {2} placeholders: type, then unit, then date.
        LOG.log(Level.INFO, "Planning {0} on {1} at {2}", new Object[]{type, productionUnit, planDate});
        return new Operation(type, planDate, productionUnit);
    }
}
