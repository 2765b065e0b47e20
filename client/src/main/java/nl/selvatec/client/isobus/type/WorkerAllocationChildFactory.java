/*
 * Gives a worker allocation at most one child: a leaf node for its allocation stamp, labelled with
 * the stamp's start and end times.
 */
package nl.selvatec.client.isobus.type;

import java.util.List;

import nl.selvatec.client.isobus.model.AllocationTime;
import nl.selvatec.client.isobus.model.WorkerAllocation;

import org.openide.nodes.ChildFactory;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.NbBundle;

/**
 * A factory to produce the child nodes of a worker allocation.
 */
public class WorkerAllocationChildFactory extends ChildFactory<Node> {

    /**
     * This icon marks the stamp node, not the allocation node itself.
     */
    private static final String WORKERALLOCATION_NODE_ICON = "nl/selvatec/client/isobus/type/isobus_taskdata_workerallocation.png"; //NOI18N
    private final WorkerAllocation workerAllocation;

    public WorkerAllocationChildFactory(WorkerAllocation workerAllocation) {
        this.workerAllocation = workerAllocation;
    }

    @Override
    protected boolean createKeys(List<Node> toPopulate) {
        // add allocation time node
        final AllocationTime allocationStamp = workerAllocation.getAllocationStamp();
        // Without a stamp the allocation shows no children at all. The start time fills {0} and
        // the end time fills {1} in the label pattern.
        if (allocationStamp != null) {
            final String stampName = NbBundle.getMessage(WorkerAllocationChildFactory.class, "isobus.project.taskdata.node.name.allocationtime_worker",
                    allocationStamp.getStartTime(), allocationStamp.getEndTime());
            toPopulate.add(new IsobusCommonNode(Children.LEAF, allocationStamp, WORKERALLOCATION_NODE_ICON, stampName));
        }

        // True signals that no further keys follow.
        return true;
    }

    @Override
    protected Node createNodeForKey(Node key) {
        // Keys are returned as their own nodes.
        return key;
    }
}
