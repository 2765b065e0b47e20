package nl.selvatec.client.task;

import java.beans.PropertyChangeListener;

/**
 * Knows the task the user works on: the one whose window was activated last. Found through
 * {@code Lookup.getDefault().lookup(TaskService.class)}.
 */
public interface TaskService {

    String PROP_ACTIVE_TASK = "activeTask"; //NOI18N

    /**
     * Listeners get PROP_ACTIVE_TASK with the old and the new task.
     */
    void activateTask(Task task);

    Task getActiveTask();

    void addPropertyChangeListener(PropertyChangeListener listener);

    void removePropertyChangeListener(PropertyChangeListener listener);
}
