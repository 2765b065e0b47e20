/*
 * Registers itself as the SprayTaskManager service and leaves all loading and saving to
 * AbstractTaskManager, set up for the STK item type and the SprayTask class.
 */
package nl.selvatec.client.spray;

import nl.selvatec.client.model.ItemIdType;
import nl.selvatec.client.task.AbstractTaskManager;

import org.openide.util.lookup.ServiceProvider;

@ServiceProvider(service = SprayTaskManager.class)
public class SprayTaskManagerImpl extends AbstractTaskManager<SprayTask> implements SprayTaskManager {

    public SprayTaskManagerImpl() {
        super(ItemIdType.STK, SprayTask.class);
    }
}
