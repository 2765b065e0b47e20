/*
 * Represents a .imt file as a data object whose lookup holds the Implement that the
 * ImplementManager loads from the file. Loading runs on construction, on every change to the file,
 * and again when the node is created without an implement, so a file written after its data object
 * was made still gets one. The node is an ImplementNode wrapping a plain DataNode when an
 * implement is present, and the plain DataNode otherwise.
 */
package nl.selvatec.client.fleet.implement;

import java.io.IOException;

import nl.selvatec.client.fleet.implement.tree.ImplementNode;
import nl.selvatec.client.fleet.model.Implement;
import nl.selvatec.client.fleet.model.ImplementManager;

import org.openide.filesystems.FileChangeAdapter;
import org.openide.filesystems.FileEvent;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.MIMEResolver;
import org.openide.loaders.DataNode;
import org.openide.loaders.DataObject;
import org.openide.loaders.DataObjectExistsException;
import org.openide.loaders.MultiDataObject;
import org.openide.loaders.MultiFileLoader;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.Lookup;

/**
 * An implement file ({@code .imt}): its lookup holds the implement, its node is an
 * {@link ImplementNode}.
 */
@MIMEResolver.ExtensionRegistration(displayName = "Implement", mimeType = ImplementDataObject.MIME_TYPE, extension = "imt")
@DataObject.Registration(mimeType = ImplementDataObject.MIME_TYPE, displayName = "Implement",
        iconBase = "nl/selvatec/client/fleet/implement/widgets16.png")
public class ImplementDataObject extends MultiDataObject {

    public static final String MIME_TYPE = "application/x-selvatec-implement"; //NOI18N

    public ImplementDataObject(FileObject pf, MultiFileLoader loader) throws DataObjectExistsException, IOException {
        super(pf, loader);
        // May find nothing yet, for example for a file that is still empty; the listener below
        // loads again once it is written.
        load();
        // a new file is written after it is made; its implement comes into the lookup then
        pf.addFileChangeListener(new FileChangeAdapter() {
            @Override
            public void fileChanged(FileEvent fe) {
                load();
            }
        });
    }

    private void load() {
        // A null result leaves the cookie set as it is, so an implement loaded earlier stays in
        // the lookup.
        Implement implement = Lookup.getDefault().lookup(ImplementManager.class).load(getPrimaryFile());
        if (implement != null) {
            // assign replaces the Implement instances held for this class with this one, so a
            // reload swaps the old object out instead of adding a second one.
            getCookieSet().assign(Implement.class, implement);
        }
    }

    @Override
    protected int associateLookup() {
        // Returning 1 makes getLookup reflect the cookie set, so what load assigns becomes visible
        // through getLookup.
        return 1;
    }

    @Override
    protected Node createNodeDelegate() {
        // One more attempt, for the case where the file was written after construction and before
        // the change event came in.
        if (getLookup().lookup(Implement.class) == null) {
            load();
        }
        // A leaf, because an implement file has no child nodes; the node shares the data object's
        // lookup.
        DataNode node = new DataNode(this, Children.LEAF, getLookup());
        return getLookup().lookup(Implement.class) == null ? node : new ImplementNode(node);
    }
}
