package nl.selvatec.client.geoviewer.jxmap.map;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import org.jdesktop.swingx.JXMapViewer;
import org.jdesktop.swingx.mapviewer.GeoPosition;

/**
 * Picks positions on the map with single left clicks while active ("active" is a bound property).
 * A picker made for several positions stays active after a pick; otherwise the first accepted
 * position stops it.
 */
public abstract class AbstractLocationPicker {

    private final JXMapViewer mapViewer;
    private final boolean multiple;
    private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
    private boolean active = false;
    private final MouseAdapter clickListener = new MouseAdapter() {
        @Override
        public void mouseClicked(MouseEvent e) {
            // Only single left clicks pick. The second event of a double click has a click count
            // of 2 and is ignored, though its first click still picks.
            if (active && e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 1) {
                GeoPosition position = mapViewer.convertPointToGeoPosition(e.getPoint());
                // A rejected position leaves even a single-position picker active, so the user can
                // click again.
                if (select(position) && !multiple) {
                    stop();
                }
            }
        }
    };

    public AbstractLocationPicker(JXMapViewer mapViewer, boolean multiple) {
        this.mapViewer = mapViewer;
        this.multiple = multiple;
    }

    /**
     * Takes a picked position; false rejects it.
     */
    public abstract boolean select(GeoPosition position);

    /**
     * Repeated starts register the listener only once, and stop removes it, so no clicks reach the
     * picker while it is inactive.
     */
    public void start() {
        if (!active) {
            mapViewer.addMouseListener(clickListener);
            setActive(true);
        }
    }

    public void stop() {
        if (active) {
            mapViewer.removeMouseListener(clickListener);
            setActive(false);
        }
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Callers pass only a changed value, so every call fires an event.
     */
    private void setActive(boolean active) {
        boolean old = this.active;
        this.active = active;
        changeSupport.firePropertyChange("active", old, active);
    }

    /**
     * Only listeners for a named property are supported, and "active" is the only property fired.
     */
    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener(propertyName, listener);
    }
}
