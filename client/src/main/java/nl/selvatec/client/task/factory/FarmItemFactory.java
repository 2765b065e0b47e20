package nl.selvatec.client.task.factory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JList;
import javax.swing.JScrollPane;

import nl.selvatec.client.model.EnterpriseIdProvider;
import nl.selvatec.client.task.Task;

import org.netbeans.api.project.Project;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.NbBundle;

/**
 * A task object factory that offers the items of one class that the task's farm holds, and adds
 * the ones the user selects to the task.
 */
public abstract class FarmItemFactory implements TaskObjectFactory {

    private final Class itemClass;
    private final String displayName;

    protected FarmItemFactory(Class itemClass, String displayName) {
        this.itemClass = itemClass;
        this.displayName = displayName;
    }

    /**
     * @return the items of the farm that can be added to a task
     */
    protected abstract List<?> findItems(Project farm);

    @Override
    public boolean canCreate(Class cls) {
        // Only the exact class matches; a subclass of itemClass is not accepted.
        return itemClass.equals(cls);
    }

    /**
     * @param mode a ListSelectionModel selection mode
     * @return the items added to the task
     */
    @Override
    public Object create(Task task, int mode) {
        Project farm = EnterpriseIdProvider.ProjectFinder.find(task.getURI());
        // With no farm for the task, the dialog still opens with an empty list.
        List<?> items = farm == null ? Collections.emptyList() : findItems(farm);
        JList list = new JList(items.toArray());
        list.setSelectionMode(mode);
        NotifyDescriptor descriptor = new NotifyDescriptor.Confirmation(new JScrollPane(list), displayName,
                NotifyDescriptor.OK_CANCEL_OPTION, NotifyDescriptor.PLAIN_MESSAGE);
        List<Object> added = new ArrayList<>();
        if (DialogDisplayer.getDefault().notify(descriptor) == NotifyDescriptor.OK_OPTION) {
            for (Object item : list.getSelectedValuesList()) {
                // Task.add skips an item the task holds already, but that item is still listed in
                // added.
                task.add(item);
                added.add(item);
            }
        }
        // Empty when the user cancels or selects nothing.
        return added;
    }

    @Override
    public String toString() {
        return displayName;
    }

    /**
     * Keys are read from this package's bundle.
     */
    protected static String message(String key) {
        return NbBundle.getMessage(FarmItemFactory.class, key);
    }
}
