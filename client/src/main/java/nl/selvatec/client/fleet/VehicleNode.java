/*
 * A leaf data node for a vehicle file, using the given lookup and set to the fixed name test.
 */
package nl.selvatec.client.fleet;

import org.openide.loaders.DataNode;
import org.openide.nodes.Children;
import org.openide.util.Lookup;

public class VehicleNode extends DataNode {

    public VehicleNode(VehicleDataObject vehicleDataObject, Lookup lookup) {
        super(vehicleDataObject, Children.LEAF, lookup);
        setName("test");
    }
    
}
