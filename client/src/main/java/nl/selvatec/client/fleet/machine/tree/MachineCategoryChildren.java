package nl.selvatec.client.fleet.machine.tree;

import java.util.HashMap;

import nl.selvatec.client.fleet.model.Machine;

import org.openide.nodes.FilterNode;
import org.openide.nodes.Node;
import org.openide.util.Lookup;
import org.openide.util.LookupEvent;
import org.openide.util.LookupListener;

/**
 * The children of a machine category: the nodes of the category folder whose lookup holds a
 * machine of the given class. A file that is still being recognised gets its machine later; its
 * node shows then.
 */
public class MachineCategoryChildren extends FilterNode.Children {

    private final Class<? extends Machine> machineClass;
    private final java.util.Map<Node, Lookup.Result<? extends Machine>> pending = new HashMap<>();

    public MachineCategoryChildren(Node original, Class<? extends Machine> machineClass) {
        super(original);
        this.machineClass = machineClass;
    }

    @Override
    protected Node[] createNodes(Node key) {
        // A key without a machine yet gets no node; the listener refreshes the key once a machine
        // appears.
        if (key.getLookup().lookup(machineClass) == null) {
            Lookup.Result<? extends Machine> result = key.getLookup().lookupResult(machineClass);
            result.addLookupListener(new LookupListener() {

                @Override
                public void resultChanged(LookupEvent ev) {
                    if (!result.allInstances().isEmpty()) {
                        refreshKey(key);
                    }
                }
            });
            // Lookup results only fire changes after they have been queried once.
            result.allInstances();
            // Holding the result keeps it and its listener reachable until the machine arrives.
            pending.put(key, result);
            return new Node[0];
        }
        pending.remove(key);
        return super.createNodes(key);
    }
}
