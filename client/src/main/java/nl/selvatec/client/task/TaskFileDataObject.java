package nl.selvatec.client.task;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;

import org.netbeans.core.api.multiview.MultiViews;
import org.openide.cookies.OpenCookie;
import org.openide.filesystems.FileObject;
import org.openide.loaders.DataObjectExistsException;
import org.openide.loaders.MultiDataObject;
import org.openide.loaders.MultiFileLoader;
import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;
import org.openide.util.lookup.ProxyLookup;
import org.openide.windows.TopComponent;

/**
 * The file of a farm's task: its lookup holds the task, read by the task's manager; a change of the
 * task is written back to the file. Opening it shows the editors registered for the MIME type given
 * (none when it is null).
 */
public abstract class TaskFileDataObject<T extends Task> extends MultiDataObject implements PropertyChangeListener {

    private final AbstractTaskManager<T> manager;
    private T task;
    private Lookup lookup;

    protected TaskFileDataObject(FileObject fo, MultiFileLoader loader, AbstractTaskManager<T> manager, String mimeType)
            throws DataObjectExistsException, IOException {
        super(fo, loader);
        this.manager = manager;
        // With a null MIME type no OpenCookie is added, so the file has no open action.
        if (mimeType != null) {
            getCookieSet().add(new OpenCookie() {

                @Override
                public void open() {
                    // TaskFileDataObject.this is needed, because inside the cookie a plain this
                    // would mean the cookie itself.
                    TopComponent editor = MultiViews.createMultiView(mimeType, TaskFileDataObject.this);
                    editor.open();
                    editor.requestActive();
                }
            });
        }
    }

    @Override
    protected int associateLookup() {
        return 1;
    }

    /**
     * @return the task, or null when the file cannot be read
     */
    public synchronized T getTask() {
        // A failed read is not cached, so each later call tries to read the file again. The
        // listener is added only once, on the first successful read.
        if (task == null) {
            task = manager.load(getPrimaryFile());
            if (task != null) {
                task.addPropertyChangeListener(this);
            }
        }
        return task;
    }

    @Override
    public synchronized Lookup getLookup() {
        if (lookup == null) {
            // Built only once. If the task could not be read at that moment, the lookup keeps
            // holding only the cookies, even after a later read succeeds.
            lookup = getTask() == null ? getCookieSet().getLookup()
                    : new ProxyLookup(Lookups.singleton(getTask()), getCookieSet().getLookup());
        }
        return lookup;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Every property change of the task rewrites the whole file.
        manager.save(task, getPrimaryFile());
    }
}
