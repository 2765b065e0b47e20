/*
 * Registers Greenseeker sensor files with the NetBeans loader system and represents each such file
 * as a data object. The MIME resolver declared in greenseeker-resolver.xml assigns the type. The
 * data object registration ties that type to this class and its icon, and the Open action is
 * attached under the loader's action path. Node creation wraps the inherited node so that only the
 * icon differs.
 */
package nl.selvatec.client.sensor.greenseeker;

import java.awt.Image;
import java.util.logging.Logger;

import nl.selvatec.client.sensor.SensorDataObject;
import nl.selvatec.client.sensor.SensorFileNode;

import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionReferences;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.MIMEResolver;
import org.openide.loaders.DataObject;
import org.openide.loaders.DataObjectExistsException;
import org.openide.loaders.MultiFileLoader;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.ImageUtilities;

@MIMEResolver.Registration(displayName = "#LBL_Greenseeker_LOADER", resource = "greenseeker-resolver.xml", position = 250)
@DataObject.Registration(mimeType = GreenseekerDataObject.MIME_TYPE, iconBase = GreenseekerDataObject.ICON_BASE,
        displayName = "#LBL_Greenseeker_LOADER", position = 310)
@ActionReferences({
    // The path embeds the MIME_TYPE string literally, so the two must change together.
    @ActionReference(path = "Loaders/application/x-agrosense-greenseeker/Actions", id = @ActionID(category = "System", id = "org.openide.actions.OpenAction"), position = 100)
})
public class GreenseekerDataObject extends SensorDataObject {

    private static final Logger LOG = Logger.getLogger(GreenseekerDataObject.class.getName());

    public static final String MIME_TYPE = "application/x-agrosense-greenseeker";
    public static final String ICON_BASE = "nl/selvatec/client/sensor/greenseeker/greenseeker-file-icon.png";

    public GreenseekerDataObject(FileObject pf, MultiFileLoader loader) throws DataObjectExistsException {
        super(pf, loader);
        // Uses the same MIME_TYPE that the import processor's isSupported compares against.
        registerEditor(MIME_TYPE, true);
    }

    @Override
    protected Node createNodeDelegate() {
        // GreenseekerNode receives the inherited node as its original and overrides only getIcon.
        return new GreenseekerNode(super.createNodeDelegate());
    }

    @Override
    protected int associateLookup() {
        return 1;
    }

    @Override
    public HelpCtx getHelpCtx() {
        return new HelpCtx("nl.selvatec.client.sensor.greenseeker.about");
    }

    /**
     * Standard node for NBB but with custom icon.
     */
    private class GreenseekerNode extends SensorFileNode {
        public GreenseekerNode(Node original) {
            super(original);
        }

        @Override
        public Image getIcon() {
            return ImageUtilities.loadImage(ICON_BASE);
        }
    }
}
