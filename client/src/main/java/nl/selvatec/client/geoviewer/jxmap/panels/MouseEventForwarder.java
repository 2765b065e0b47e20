/*
 * Listens on a scene's view and passes each mouse event on to another component unless the event's
 * point lands on a widget of the scene. The point is converted from view to scene coordinates.
 * Widgets are then tested depth first, children before their parent, and the first hit ends the
 * search. Events that reach the target are the original event objects, dispatched unchanged.
 */
package nl.selvatec.client.geoviewer.jxmap.panels;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import org.netbeans.api.visual.widget.Scene;
import org.netbeans.api.visual.widget.Widget;

/**
 * Mouse listener that is used to forward events to a component.
 */
public final class MouseEventForwarder implements MouseListener, MouseMotionListener, MouseWheelListener {

    private final Scene scene;
    private final Component component;

    /**
     * Creates an MouseEventForwarder.
     *
     * @param scene      the scene to forward the events from
     * @param component  the target component that receive the events
     */
    public MouseEventForwarder(Scene scene, Component component) {
        this.scene = scene;
        this.component = component;
    }

    private void forwardEvent(MouseEvent event) {
        if (!isHit(scene.convertViewToScene(event.getPoint()), scene)) {
            // Hits are left to the scene's own actions; only misses go to the target.
            component.dispatchEvent(event);
        }
    }

    /**
     * The scene itself is never tested, only its descendants, so areas without widgets count as
     * misses.
     */
    private boolean isHit(Point point, Widget widget) {
        for (Widget w : widget.getChildren()) {
            if (isHit(point, w)) {
                return true;
            }
        }

        // Each widget gets the scene point converted to its own local coordinates, which is what
        // isHitAt expects.
        if (!(widget instanceof Scene) && widget.isHitAt(widget.convertSceneToLocal(point))) {
            return true;
        }

        return false;
    }

    /**
     * Every event that hits no widget is forwarded.
     */
    @Override
    public void mouseClicked(MouseEvent event) {
        forwardEvent(event);
    }

    @Override
    public void mousePressed(MouseEvent event) {
        forwardEvent(event);
    }

    @Override
    public void mouseReleased(MouseEvent event) {
        forwardEvent(event);
    }

    @Override
    public void mouseEntered(MouseEvent event) {
        forwardEvent(event);
    }

    @Override
    public void mouseExited(MouseEvent event) {
        forwardEvent(event);
    }

    @Override
    public void mouseDragged(MouseEvent event) {
        forwardEvent(event);
    }

    @Override
    public void mouseMoved(MouseEvent event) {
        forwardEvent(event);
    }

    @Override
    public void mouseWheelMoved(MouseWheelEvent event) {
        forwardEvent(event);
    }
}
