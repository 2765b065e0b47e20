/*
 * Wraps an AWT MouseEvent with a consumed flag of its own, separate from the AWT event's flag, so
 * map listeners can mark the event as handled.
 */
package nl.selvatec.client.geoviewer.jxmap.map;

import java.awt.event.MouseEvent;

public class MapMouseEvent {

    private final MouseEvent event;
    private boolean consumed = false;

    public MapMouseEvent(MouseEvent event) {
        this.event = event;
    }

    public boolean isConsumed() {
        return consumed;
    }

    public void consume() {
        this.consumed = true;
    }

    public MouseEvent getEvent() {
        return event;
    }
}
