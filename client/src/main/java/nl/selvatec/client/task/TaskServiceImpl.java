/*
 * Keeps the active task in one field and notifies listeners when it changes. It is registered as
 * the TaskService implementation in the default lookup.
 */
package nl.selvatec.client.task;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import org.openide.util.lookup.ServiceProvider;

@ServiceProvider(service = TaskService.class)
public class TaskServiceImpl implements TaskService {

    private final PropertyChangeSupport support = new PropertyChangeSupport(this);
    private Task activeTask;

    @Override
    public void activateTask(Task task) {
        Task old = activeTask;
        activeTask = task;
        // PropertyChangeSupport skips the event when old and new are both non-null and equal, so
        // activating the task that is already active notifies no one.
        support.firePropertyChange(PROP_ACTIVE_TASK, old, task);
    }

    @Override
    public Task getActiveTask() {
        return activeTask;
    }

    @Override
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        support.addPropertyChangeListener(listener);
    }

    @Override
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        support.removePropertyChangeListener(listener);
    }
}
