/*
 * Represents a vehicle file: it asks the registered VehicleManager to read the file and puts the
 * resulting Vehicle into its cookie set, which also serves as its lookup. Reading happens at
 * construction, again on each change of the file, and once more before the node is built if no
 * vehicle is present yet. The node shown is a VehicleNode when a vehicle was read, otherwise a
 * plain leaf DataNode.
 */
package nl.selvatec.client.fleet;

import java.io.IOException;

import nl.selvatec.client.fleet.model.Vehicle;
import nl.selvatec.client.fleet.model.VehicleManager;
import nl.selvatec.client.fleet.vehicle.tree.VehicleNode;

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
 * A vehicle file ({@code .vce}): its lookup holds the vehicle, its node is a vehicle node.
 */
@MIMEResolver.ExtensionRegistration(displayName = "Vehicle", mimeType = VehicleDataObject.MIME_TYPE, extension = "vce")
@DataObject.Registration(mimeType = VehicleDataObject.MIME_TYPE, displayName = "Vehicle",
        iconBase = "nl/selvatec/client/fleet/vehicle/steering_wheel16.png")
public class VehicleDataObject extends MultiDataObject{

    public static final String MIME_TYPE = "application/x-selvatec-vehicle"; //NOI18N

    public VehicleDataObject(FileObject pf, MultiFileLoader loader) throws DataObjectExistsException, IOException {
        super(pf, loader);
        load();
        // a new file is written after it is made; its vehicle comes into the lookup then
        pf.addFileChangeListener(new FileChangeAdapter() {
            @Override
            public void fileChanged(FileEvent fe) {
                load();
            }
        });
    }

    private void load() {
        // Requires a VehicleManager in the default lookup. A null result skips the assign, so any
        // vehicle read earlier stays in the lookup after a later failed read.
        Vehicle vehicle = Lookup.getDefault().lookup(VehicleManager.class).load(getPrimaryFile());
        if (vehicle != null) {
            getCookieSet().assign(Vehicle.class, vehicle);
        }
    }

    @Override
    protected int associateLookup() {
        // Returning 1 makes MultiDataObject base its lookup on the cookie set, which is why
        // assigning there makes the vehicle visible through getLookup.
        return 1;
    }
    
    @Override
    protected Node createNodeDelegate() {
        if (getLookup().lookup(Vehicle.class) == null) {
            load();
        }
        DataNode node = new DataNode(this, Children.LEAF, getLookup());
        // Checked after the retry load, so a file with no readable vehicle still gets a working
        // leaf node.
        return getLookup().lookup(Vehicle.class) == null ? node : new VehicleNode(node);
    }
    
}
