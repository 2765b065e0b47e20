package nl.selvatec.client.geoviewer.jxmap;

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
 * used to forward mouse events that would otherwise be eaten by the
 * Selvatec Scene to the given component.
 */
public final class MouseEventForwarder implements MouseListener, MouseMotionListener, MouseWheelListener {

    private final Scene scene;
    private final Component component;

    public MouseEventForwarder(Scene scene, Component component) {
        this.scene = scene;
        this.component = component;
    }

    /**
     * Hands the same event object to the target component unchanged, unless it hits a widget of
     * the scene: nothing is converted or copied, so its source and coordinates stay those of the
     * original event.
     */
    private void forwardEvent(MouseEvent me) {
        if (!isHit(scene.convertViewToScene(me.getPoint()), scene)) {
            component.dispatchEvent(me);
        }
    }

    private boolean isHit(Point point, Widget w) {
        for (Widget child : w.getChildren()) {
            if (isHit(point, child)) {
                return true;
            }
        }

        // the "scene" widget itself is always hit because it covers the entire screen
        if (!(w instanceof Scene)) {
            Point local = w.convertSceneToLocal(point);
            return w.isHitAt(local);
        }

        return false;
    }

    /**
     * Every mouse, motion and wheel callback below forwards, so the component sees each event
     * this forwarder receives that hits no widget.
     */
    @Override
    public void mouseClicked(MouseEvent me) {
        forwardEvent(me);
    }

    @Override
    public void mousePressed(MouseEvent me) {
        forwardEvent(me);
    }

    @Override
    public void mouseReleased(MouseEvent me) {
        forwardEvent(me);
    }

    @Override
    public void mouseEntered(MouseEvent me) {
        forwardEvent(me);
    }

    @Override
    public void mouseExited(MouseEvent me) {
        forwardEvent(me);
    }

    @Override
    public void mouseDragged(MouseEvent me) {
        forwardEvent(me);
    }

    @Override
    public void mouseMoved(MouseEvent me) {
        forwardEvent(me);
    }

    @Override
    public void mouseWheelMoved(MouseWheelEvent mwe) {
        // Wheel events take the same path; the MouseWheelEvent subtype reaches the component
        // intact.
        forwardEvent(mwe);
    }
}
