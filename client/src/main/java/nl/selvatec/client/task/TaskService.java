package nl.selvatec.client.task;

/**
 * Knows the task the user works on: the one whose window was activated last. Found through
 * {@code Lookup.getDefault().lookup(TaskService.class)}.
 */
public interface TaskService {

    String PROP_ACTIVE_TASK = "activeTask"; //NOI18N

    void activateTask(Task task);

    Task getActiveTask();

    void addPropertyChangeListener(java.beans.PropertyChangeListener listener);

    void removePropertyChangeListener(java.beans.PropertyChangeListener listener);
}
