/*
 * Lists the child nodes of one ISOBUS task in a fixed order: treatment zones, the grid if present,
 * times, then worker, device and product allocations. Unlike the other factories here, its keys
 * are the finished nodes themselves, built in createKeys, and createNodeForKey returns each key
 * unchanged. Every node is an IsobusCommonNode named by a bundle message. Treatment zones, times
 * and worker allocations get their own child factories; the rest are leaves.
 */
package nl.selvatec.client.isobus.type;

import java.util.List;

import nl.selvatec.client.isobus.model.DeviceAllocation;
import nl.selvatec.client.isobus.model.IsobusTask;
import nl.selvatec.client.isobus.model.IsobusTime;
import nl.selvatec.client.isobus.model.IsobusTreatmentZone;
import nl.selvatec.client.isobus.model.ProductAllocation;
import nl.selvatec.client.isobus.model.WorkerAllocation;

import org.openide.nodes.ChildFactory;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.NbBundle;

/**
 * The elements of a task: its treatment zones, grid, times and allocations.
 */
public class TaskChildFactory extends ChildFactory<Node> {

    private static final String WORKERALLOCATION_NODE_ICON = "nl/selvatec/client/isobus/type/isobus_taskdata_workerallocation.png"; //NOI18N
    /**
     * Read on each createKeys call; the task's lists are not copied.
     */
    private final IsobusTask task;

    public TaskChildFactory(IsobusTask task) {
        this.task = task;
    }

    @Override
    protected boolean createKeys(List<Node> toPopulate) {
        // A null treatment zone designator is passed as an empty string, because MessageFormat
        // would print a null argument as the word null.
        for (IsobusTreatmentZone zone : task.getTZN()) {
            toPopulate.add(new IsobusCommonNode(Children.create(new TreatmentZoneChildFactory(zone), false), zone, "",
                    message("isobus.project.taskdata.node.name.treatmentzone", zone.getTreatmentZoneCode(), zone.getTreatmentZoneDesignator() == null ? "" : zone.getTreatmentZoneDesignator())));
        }
        // A task without a grid has a null GRD and gets no grid node; the grid node uses the grid
        // file icon, so it looks like the grid files themselves.
        if (task.getGRD() != null) {
            toPopulate.add(new IsobusCommonNode(Children.LEAF, task.getGRD(), GridDataObject.ICON_BASE,
                    message("isobus.project.taskdata.node.name.grid", task.getGRD().getFilename())));
        }
        for (IsobusTime time : task.getTIM()) {
            toPopulate.add(new IsobusCommonNode(Children.create(new TimeChildFactory(time), false), time, "",
                    message("isobus.project.taskdata.node.name.time", time.getTimeStart(), time.getTimeType())));
        }
        for (WorkerAllocation allocation : task.getWAN()) {
            // Only worker allocations get their own icon; the other nodes pass an empty icon base.
            toPopulate.add(new IsobusCommonNode(Children.create(new WorkerAllocationChildFactory(allocation), false), allocation,
                    WORKERALLOCATION_NODE_ICON, message("isobus.project.taskdata.node.name.workerallocation", name(allocation.getWorkerIdRef()))));
        }
        for (DeviceAllocation allocation : task.getDAN()) {
            toPopulate.add(new IsobusCommonNode(Children.LEAF, allocation, "",
                    message("isobus.project.taskdata.node.name.deviceallocation", name(allocation.getDeviceId()))));
        }
        for (ProductAllocation allocation : task.getPAN()) {
            toPopulate.add(new IsobusCommonNode(Children.LEAF, allocation, "",
                    message("isobus.project.taskdata.node.name.productallocation", name(allocation.getProductIdRef()))));
        }
        // All keys are delivered in this one call, so true marks the list complete.
        return true;
    }

    @Override
    protected Node createNodeForKey(Node key) {
        // Keys are already nodes, so the same node instance is shown; a new createKeys pass builds
        // new node instances.
        return key;
    }

    /**
     * The name of a referenced element (references resolve to the element itself).
     */
    private static String name(Object reference) {
        // A null reference gives an empty name instead of reaching displayName.
        return reference == null ? "" : AggregateNodeChildFactory.displayName(reference);
    }

    private static String message(String key, Object... arguments) {
        // Looks the key up in the Bundle of this class's package and fills the placeholders in
        // argument order, e.g. time start as {0} and time type as {1}.
        return NbBundle.getMessage(TaskChildFactory.class, key, arguments);
    }
}
