/*
 * Binds text/csv-fritzmeier files to the NetBeans platform. A MIME resolver described in
 * fritzmeier-resolver.xml assigns the type, and the data object registration creates this class
 * for such files. An Open action is added for the type. A text editor tab at position 1000 sits
 * next to the visual element. The node shown for a file wraps the default node in a SensorFileNode
 * that carries the Fritzmeier icon.
 */
package nl.selvatec.client.sensor.fritzmeier;

import java.awt.Image;
import java.io.IOException;
import java.util.logging.Logger;

import nl.selvatec.client.sensor.SensorDataObject;
import nl.selvatec.client.sensor.SensorFileNode;

import org.netbeans.core.spi.multiview.MultiViewElement;
import org.netbeans.core.spi.multiview.text.MultiViewEditorElement;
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
import org.openide.util.Lookup;
import org.openide.windows.TopComponent;

@MIMEResolver.Registration(displayName = "#LBL_Fritzmeier_LOADER", resource = "fritzmeier-resolver.xml")
@DataObject.Registration(mimeType = FritzmeierDataObject.MIME_TYPE, iconBase = FritzmeierDataObject.ICON_BASE,
        displayName = "#LBL_Fritzmeier_LOADER", position = 300)
@ActionReferences({
    // Adds the standard Open action to the context menu of files of this MIME type.
    @ActionReference(path = "Loaders/text/csv-fritzmeier/Actions", id = @ActionID(category = "System", id = "org.openide.actions.OpenAction"), position = 100)
})
public class FritzmeierDataObject extends SensorDataObject {

    public static final String MIME_TYPE = "text/csv-fritzmeier";
    public static final String ICON_BASE = "nl/selvatec/client/sensor/fritzmeier/fritzmeier-file-icon.png";

    private static final Logger LOG = Logger.getLogger(FritzmeierDataObject.class
            .getName());

    public FritzmeierDataObject(FileObject pf, MultiFileLoader loader) throws DataObjectExistsException, IOException {
        super(pf, loader);
        LOG.info("FritzmeierDataObject constructor");
        // Sets up the editor for this MIME type; true selects the multiview editor, so the tabs
        // registered with MultiViewElement.Registration appear.
        registerEditor(MIME_TYPE, true);
    }

    @Override
    protected int associateLookup() {
        return 1;
    }

    @Override
    public HelpCtx getHelpCtx() {
        // Help id for the context help of these files.
        return new HelpCtx("nl.selvatec.client.sensor.fritzmeier.about");
    }

    // Static factory named in this annotation; it gives the plain text tab, which is persisted
    // only while open.
    @MultiViewElement.Registration(displayName = "#LBL_Fritzmeier_EDITOR", iconBase = ICON_BASE,
            mimeType = MIME_TYPE, persistenceType = TopComponent.PERSISTENCE_ONLY_OPENED,
            preferredID = "FritzmeierText", position = 1000)
    public static MultiViewEditorElement createEditor(Lookup lkp) {
        return new MultiViewEditorElement(lkp);
    }

    @Override
    protected org.openide.nodes.Node createNodeDelegate() {
        // Keeps the default node's behaviour and changes only the icon.
        return new FritzMeierNode(super.createNodeDelegate());
    }

    private class FritzMeierNode extends SensorFileNode {

        public FritzMeierNode(Node original) {
            super(original);
        }

        @Override
        public Image getIcon() {
            // Loads from ICON_BASE, the same resource used in the registrations, so the node icon
            // matches the file type icon.
            return ImageUtilities.loadImage(ICON_BASE);
        }
    }
}
