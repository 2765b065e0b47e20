/*
 * Wraps a vehicle file's node as a MachineNode and keeps the node's name in step with the vehicle.
 * A listener on the machine copies each new name into setName. Saving goes through the
 * VehicleManager in the default lookup. The meta info reads the vehicle's current name each time
 * and uses steering-wheel icons.
 */
package nl.selvatec.client.fleet.vehicle.tree;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import nl.selvatec.client.fleet.machine.tree.MachineNode;
import nl.selvatec.client.fleet.model.Machine;
import nl.selvatec.client.fleet.model.Vehicle;
import nl.selvatec.client.fleet.model.VehicleManager;

import org.openide.nodes.Node;
import org.openide.util.Lookup;

/**
 * The node of a vehicle, wrapping the node of its file; its file is renamed with the vehicle.
 */
public class VehicleNode extends MachineNode {

    public VehicleNode(Node node) {
        super(node);
        // Added once per constructed node, so two nodes over the same machine register two
        // listeners, and both rename.
        getMachine().addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                // Only name changes matter here. The new value is cast to String, so it must be a
                // String or null.
                if (Machine.PROP_NAME.equals(evt.getPropertyName())) {
                    setName((String) evt.getNewValue());
                }
            }
        });
    }

    @Override
    protected void saveMachine() {
        // Needs a VehicleManager in the default lookup and a machine that is a Vehicle. Otherwise
        // the lookup yields null or the cast throws.
        Lookup.getDefault().lookup(VehicleManager.class).save((Vehicle) getMachine());
    }

    @Override
    protected Machine.MachineMetaInfo getMetaInfo() {
        // A new instance on each call. getDisplayName reads the name when it is called, so the
        // display follows renames without rebuilding the info.
        return new Machine.MachineMetaInfo() {
            @Override
            public String getDisplayName() {
                return getMachine().getName();
            }

            @Override
            public String getSmallIconResource() {
                return "nl/selvatec/client/fleet/vehicle/steering_wheel16.png"; //NOI18N
            }

            @Override
            public String getLargeIconResource() {
                return "nl/selvatec/client/fleet/vehicle/steering_wheel_332.png"; //NOI18N
            }
        };
    }
}
