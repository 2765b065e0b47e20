/*
 * Keeps two labels in step with one task and with the task service. setTask swaps which task the
 * panel listens to, and any property change from either source re-reads the task's name and
 * whether it equals the service's active task. Changes reported off the event dispatch thread are
 * passed to it before the labels change.
 */
package nl.selvatec.client.task.windows;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import net.miginfocom.swing.MigLayout;

import nl.selvatec.client.task.Task;
import nl.selvatec.client.task.TaskService;

import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.WeakListeners;

/**
 * Shows a task's name and whether it is the active task of the {@link TaskService}.
 */
public class TaskStatePanel extends JPanel implements PropertyChangeListener {

    private final JLabel nameLabel = new JLabel();
    private final JLabel stateLabel = new JLabel();
    /**
     * Null when no TaskService is registered; update then always shows the inactive text.
     */
    private final TaskService taskService = Lookup.getDefault().lookup(TaskService.class);
    private Task task;

    public TaskStatePanel() {
        setLayout(new MigLayout("insets 0", "[grow][]"));
        add(nameLabel, "growx");
        add(stateLabel);
        if (taskService != null) {
            // A weak listener, so the service's listener list does not keep this panel reachable.
            taskService.addPropertyChangeListener(WeakListeners.propertyChange(this, taskService));
        }
    }

    public void setTask(Task task) {
        // Detach from the old task first; otherwise its later changes would still refresh this
        // panel after it shows another task.
        if (this.task != null) {
            this.task.removePropertyChangeListener(this);
        }
        this.task = task;
        if (task != null) {
            task.addPropertyChangeListener(this);
        }
        update();
    }

    private void update() {
        nameLabel.setText(task == null ? "" : task.getName());
        // Active only when a task is set, a service exists and the service's active task equals
        // this task; a null active task gives inactive.
        boolean active = task != null && taskService != null && task.equals(taskService.getActiveTask());
        stateLabel.setText(NbBundle.getMessage(TaskStatePanel.class, active ? "TaskStatePanel_active" : "TaskStatePanel_inactive"));
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        if (SwingUtilities.isEventDispatchThread()) {
            update();
        } else {
            SwingUtilities.invokeLater(new Runnable() {

                @Override
                public void run() {
                    update();
                }
            });
        }
    }
}
