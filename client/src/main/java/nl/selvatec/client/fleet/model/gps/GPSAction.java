/*
 * Menu action that toggles GPS tracking for one machine, cached as one instance per machine in a
 * static map. Its tracker is created lazily from a TrackerFactory found in the default Lookup, and
 * the action is disabled while none is installed; its label switches between the enable and
 * disable texts to match the tracker state.
 */
package nl.selvatec.client.fleet.model.gps;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;

import nl.selvatec.client.fleet.model.Machine;

import org.openide.util.Lookup;

public class GPSAction extends AbstractAction {

    private static final Logger LOGGER = Logger.getLogger(GPSAction.class.getName());

    private Machine machine;
    private GPSTracker tracker;

    /**
     * Keyed by Machine, so lookups depend on Machine's equals and hashCode.
     */
    private static Map<Machine, GPSAction> actionMap;

    protected GPSAction(Machine machine) {
        this.machine = machine;
        updateName();
    }

    public static Action get(Machine machine) {
        GPSAction action = getActionMap().get(machine);
        if (action == null) {
            action = new GPSAction(machine);
            actionMap.put(machine, action);
        }
        // Re-evaluated on every call, so installing a factory later enables the action the next
        // time it is fetched.
        action.setEnabled(action.getGPSTracker() != null);
        return action;
    }

    private static Map<Machine, GPSAction> getActionMap() {
        if (actionMap == null) {
            actionMap = new HashMap<>();
        }
        return actionMap;
    }

    protected GPSTracker getGPSTracker() {
        // With no factory the tracker stays null, so each later call repeats the lookup and logs
        // the warning again.
        if (tracker == null) {
            TrackerFactory factory = Lookup.getDefault().lookup(TrackerFactory.class);
            if (factory != null) {
                tracker = factory.createTracker();
                tracker.setMachine(machine);
            } else {
                LOGGER.warning("No GPSTracker installed.");
            }
        }
        return tracker;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (getGPSTracker() != null) {
            LOGGER.finest("GPSTRACKER != null");
            getGPSTracker().toggle();
            updateName();
        } else {
            LOGGER.finest("GPSTRACKER == null");
        }
    }

    private void updateName() {
        if (getGPSTracker() != null && getGPSTracker().isEnabled()) {
            this.putValue(AbstractAction.NAME, Bundle.disable_gps_tracking());
        } else {
            this.putValue(NAME, Bundle.enable_gps_tracking());
        }
    }
}
