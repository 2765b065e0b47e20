/*
 * Maps the stk extension to a MIME type and that MIME type to this data object, so the IDE wraps
 * each such file in one of these. The constructor passes the spray task manager from the default
 * lookup, together with the MIME type, to TaskFileDataObject. The node shown for the file is a
 * plain leaf DataNode, wrapped in a SprayTaskNode when the data object has a task.
 */
package nl.selvatec.client.spray;

import java.io.IOException;

import nl.selvatec.client.spray.tree.SprayTaskNode;
import nl.selvatec.client.task.TaskFileDataObject;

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
 * A spray task file ({@code *.stk}) in a farm's {@code STK} folder; it opens in the spray task
 * editor.
 */
@Messages("SprayTaskDataObject_file_type=Spray task")
@MIMEResolver.ExtensionRegistration(displayName = "#SprayTaskDataObject_file_type", mimeType = SprayTaskDataObject.MIME_TYPE, extension = "stk")
@DataObject.Registration(mimeType = SprayTaskDataObject.MIME_TYPE, iconBase = "nl/selvatec/client/spray/to_do_list_checked_1.png",
        displayName = "#SprayTaskDataObject_file_type", position = 300)
public class SprayTaskDataObject extends TaskFileDataObject<SprayTask> {

    /**
     * The extension registration, the data object registration and the constructor all take the
     * MIME type from this one constant, so they always agree.
     */
    public static final String MIME_TYPE = "application/x-selvatec-spraytask"; //NOI18N

    public SprayTaskDataObject(FileObject fo, MultiFileLoader loader) throws DataObjectExistsException, IOException {
        // The cast requires the SprayTaskManager registered in the default lookup to be a
        // SprayTaskManagerImpl. Any other implementation makes this constructor throw
        // ClassCastException.
        super(fo, loader, (SprayTaskManagerImpl) Lookup.getDefault().lookup(SprayTaskManager.class), MIME_TYPE);
    }

    @Override
    protected Node createNodeDelegate() {
        // This node has no children and shares this data object's lookup.
        Node original = new DataNode(this, Children.LEAF, getLookup());
        // When getTask returns null, the plain data node is shown unwrapped.
        return getTask() == null ? original : new SprayTaskNode(original, getTask());
    }
}
