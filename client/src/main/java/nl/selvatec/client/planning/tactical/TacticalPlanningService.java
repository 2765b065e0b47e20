package nl.selvatec.client.planning.tactical;

import java.util.Date;

import nl.selvatec.client.model.Operation;
import nl.selvatec.client.model.ProductionUnit;

/**
 * Plans operations on production units. Found through
 * {@code Lookup.getDefault().lookup(TacticalPlanningService.class)}.
 */
public interface TacticalPlanningService {

    /**
     * @return a new operation of the type on the unit at the plan date
     */
    Operation planOperation(ProductionUnit productionUnit, Operation.Type type, Date planDate);
}
