/*
 * Registers the ftk extension under this MIME type and has this class load such files. The task is
 * read through the registered FieldTaskManager. The file's node wraps the plain data node in a
 * FieldTaskNode when the task can be read.
 */
package nl.selvatec.client.task.field;

import java.io.IOException;

import nl.selvatec.client.task.TaskFileDataObject;
import nl.selvatec.client.task.field.tree.FieldTaskNode;

import org.openide.filesystems.FileObject;
import org.openide.filesystems.MIMEResolver;
import org.openide.loaders.DataNode;
import org.openide.loaders.DataObject;
import org.openide.loaders.DataObjectExistsException;
import org.openide.loaders.MultiFileLoader;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.Lookup;
import org.openide.util.NbBundle.Messages;

/**
 * A field task file ({@code *.ftk}) in a farm's {@code FTK} folder.
 */
@Messages("FieldTaskDataObject_file_type=Field task")
@MIMEResolver.ExtensionRegistration(displayName = "#FieldTaskDataObject_file_type", mimeType = FieldTaskDataObject.MIME_TYPE, extension = "ftk")
@DataObject.Registration(mimeType = FieldTaskDataObject.MIME_TYPE, iconBase = "nl/selvatec/client/task/field/to_do_list_checked_1.png",
        displayName = "#FieldTaskDataObject_file_type", position = 300)
public class FieldTaskDataObject extends TaskFileDataObject<FieldTask> {

    public static final String MIME_TYPE = "application/x-selvatec-fieldtask"; //NOI18N

    public FieldTaskDataObject(FileObject fo, MultiFileLoader loader) throws DataObjectExistsException, IOException {
        // The cast requires the registered FieldTaskManager to be a FieldTaskManagerImpl, since
        // the base class needs an AbstractTaskManager. A null MIME type leaves the file without an
        // open action.
        super(fo, loader, (FieldTaskManagerImpl) Lookup.getDefault().lookup(FieldTaskManager.class), null);
    }

    @Override
    protected Node createNodeDelegate() {
        // The plain node shares this object's lookup, which holds the task once loaded. A file
        // that cannot be read keeps the plain node, without FieldTaskNode.
        Node original = new DataNode(this, Children.LEAF, getLookup());
        return getTask() == null ? original : new FieldTaskNode(original, getTask());
    }
}
