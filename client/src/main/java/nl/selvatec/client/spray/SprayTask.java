package nl.selvatec.client.spray;

import nl.selvatec.client.model.EnterpriseIdProvider;
import nl.selvatec.client.model.ItemIdType;
import nl.selvatec.client.task.Task;

/**
 * The task of spraying fields or treatment zones of a farm with a vehicle and an implement, which
 * its lookup holds. Stored by the {@link SprayTaskManager} as a {@code *.stk} file in the farm.
 */
public class SprayTask extends Task {

    private static final long serialVersionUID = 1L;

    public SprayTask(EnterpriseIdProvider eip, String name) {
        // This is the same STK id type that SprayTaskManagerImpl passes, so tasks and their
        // manager agree on the type.
        super(eip, ItemIdType.STK, name);
    }
}
