/*
 * Gives each task file a lookup holding the Task that the registered TaskManager reads from it,
 * ahead of the data object's own cookie set. The lookup is built on the first getLookup call and
 * then kept, so the file is read at most once per data object.
 */
package nl.selvatec.client.task.type;

import java.io.IOException;

import nl.selvatec.client.task.model.Task;
import nl.selvatec.client.task.model.TaskManager;

import org.openide.filesystems.FileObject;
import org.openide.filesystems.MIMEResolver;
import org.openide.loaders.DataObject;
import org.openide.loaders.DataObjectExistsException;
import org.openide.loaders.MultiDataObject;
import org.openide.loaders.MultiFileLoader;
import org.openide.util.Lookup;
import org.openide.util.NbBundle.Messages;
import org.openide.util.lookup.Lookups;
import org.openide.util.lookup.ProxyLookup;

/**
 * A task file ({@code *.tsk}) of a task project; its lookup holds the task, read by the
 * {@link TaskManager} when first asked for.
 */
@Messages("TaskDataObject_file_type=Task file")
@MIMEResolver.ExtensionRegistration(displayName = "#TaskDataObject_file_type", mimeType = TaskDataObject.MIME_TYPE, extension = "tsk")
@DataObject.Registration(mimeType = TaskDataObject.MIME_TYPE, iconBase = "nl/selvatec/client/task/project/TaskProject.png",
        displayName = "#TaskDataObject_file_type", position = 300)
public class TaskDataObject extends MultiDataObject {

    /**
     * Used by both the MIME resolver and the data object registration above, so files ending in
     * .tsk resolve to this type and load as this class.
     */
    public static final String MIME_TYPE = "application/x-selvatec-task"; //NOI18N
    private Lookup lookup;

    public TaskDataObject(FileObject fo, MultiFileLoader loader) throws DataObjectExistsException, IOException {
        super(fo, loader);
    }

    @Override
    protected int associateLookup() {
        return 1;
    }

    @Override
    public synchronized Lookup getLookup() {
        // Built once under the object's lock; when load returns null the lookup is only the cookie
        // set's, and later calls do not read the file again.
        if (lookup == null) {
            Task task = Lookup.getDefault().lookup(TaskManager.class).load(getPrimaryFile());
            lookup = task == null ? getCookieSet().getLookup()
                    : new ProxyLookup(Lookups.singleton(task), getCookieSet().getLookup());
        }
        return lookup;
    }
}
