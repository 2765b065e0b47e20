/*
 * Stores field tasks under the FTK id type, which supplies the folder name and file extension, and
 * reuses AbstractTaskManager for adding, loading and saving.
 */
package nl.selvatec.client.task.field;

import nl.selvatec.client.model.ItemIdType;
import nl.selvatec.client.task.AbstractTaskManager;

import org.openide.util.lookup.ServiceProvider;

@ServiceProvider(service = FieldTaskManager.class)
public class FieldTaskManagerImpl extends AbstractTaskManager<FieldTask> implements FieldTaskManager {

    public FieldTaskManagerImpl() {
        super(ItemIdType.FTK, FieldTask.class);
    }

    @Override
    public void addFieldTask(FieldTask task) {
        // The file that add returns is not passed on. When the task's farm is not open, add only
        // logs a warning.
        add(task);
    }
}
