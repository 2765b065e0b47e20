/*
 * Runs a background loop that, once per second while enabled, takes a position from the subclass
 * and writes it to the machine. setMachine must come before the first enable, because the loop
 * reads the machine on each update.
 */
package nl.selvatec.client.fleet.model.gps;

import com.vividsolutions.jts.geom.Point;

import nl.selvatec.client.fleet.model.Machine;

import org.openide.util.Exceptions;

/**
 * Class to read out a GPS position and then use it to update the position of the given machine
 */
public abstract class GPSTracker implements Runnable {

    private Thread thread = null;
    private Machine machine;
    private boolean enabled = false;

    protected final static int UPDATES_PER_SECOND = 1;

    public void setMachine(Machine machine) {
        this.machine = machine;
    }

    public final void toggle() {
        if (isEnabled()) {
            disable();
        } else {
            enable();
        }

    }

    /**
     * Only clears the flag; the thread keeps looping and skips updates until enabled again.
     */
    private void disable() {
        setEnabled(false);
    }

    private void enable() {
        // Only the first enable starts a thread, so toggling back on reuses it.
        if (thread == null) {
            this.thread = new Thread(this);
            thread.start();
        }
        setEnabled(true);
    }

    protected boolean isEnabled() {
        return enabled;
    }

    private void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    
    protected Machine getMachine() {
        return machine;
    }

    @Override
    public void run() {

        while (true) {
            try {
                // 1000 / UPDATES_PER_SECOND gives 1000 ms with the value 1; an interrupt is only
                // printed and the loop continues.
                Thread.sleep(1000 / UPDATES_PER_SECOND);
            } catch (InterruptedException ex) {
                Exceptions.printStackTrace(ex);
            }
            if (isEnabled()) {
                Point position = getPosition();
                getMachine().setLongitude(position.getX());
                getMachine().setLatitude(position.getY());
            }
        }

    }

    protected abstract Point getPosition();

}
