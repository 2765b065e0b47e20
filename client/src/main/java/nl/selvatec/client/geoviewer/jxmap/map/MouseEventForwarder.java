package nl.selvatec.client.geoviewer.jxmap.map;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.JComponent;

import org.netbeans.api.visual.widget.Scene;
import org.netbeans.api.visual.widget.Widget;

/**
 * This class implements all mouse listener interfaces to forward mouse events to another
 * component. In there they can be inspected so the component can decide whether it should
 * process them.
 */
public final class MouseEventForwarder implements MouseListener, MouseMotionListener, MouseWheelListener {

    private final Scene scene;
    private final Component component;


    /**
     * The scene is used only for hit testing; all events end up dispatched to the component.
     */
    public MouseEventForwarder(Scene scene, Component component) {
        this.scene = scene;
        this.component = component;
    }

    private void forwardEvent(MouseEvent event) {

        // When no widget is hit, the same event is first dispatched to each direct child of the
        // component, with its source and coordinates unchanged. The component itself always
        // receives it last.
        if (!isHit(scene.convertViewToScene(event.getPoint()), scene) && component instanceof JComponent) {
            for(Component child : ((JComponent)component).getComponents()) {
                child.dispatchEvent(event);
            }
        }
        component.dispatchEvent(event);
    }

    /**
     * This method tests whether the given point ('pointInSceneSpace') hits the 'parent'
     * widget or one of its subcomponents. Each widget is tested in its own local space,
     * recursing down through all subcomponents.
     */
    private boolean isHit(Point pointInSceneSpace, Widget parent) {
        // This is a depth-first search: children are tested before their parent, and the first hit
        // ends the search.
        for (Widget subComponent : parent.getChildren()) {
            if (isHit(pointInSceneSpace, subComponent)) {
                return true;
            }
        }
        
        // The scene itself is skipped; only its child widgets count as hits.
        if (!(parent instanceof Scene) && parent.isHitAt(parent.convertSceneToLocal(pointInSceneSpace))) {
            return true;
        }
        
        return false;
    }

    /**
     * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent) 
     */
    @Override
    public void mouseClicked(MouseEvent event) {
        forwardEvent(event);
    }

    /**
     * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent) 
     */
    @Override
    public void mousePressed(MouseEvent event) {
        forwardEvent(event);
    }

    /**
     * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent) 
     */
    @Override
    public void mouseReleased(MouseEvent event) {
        forwardEvent(event);
    }

    /**
     * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent) 
     */
    @Override
    public void mouseEntered(MouseEvent event) {
        forwardEvent(event);
    }

    /**
     * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent) 
     */
    @Override
    public void mouseExited(MouseEvent event) {
        forwardEvent(event);
    }

    /**
     * @see java.awt.event.MouseMotionListener#mouseDragged(java.awt.event.MouseEvent) 
     */
    @Override
    public void mouseDragged(MouseEvent event) {
        forwardEvent(event);
    }

    /**
     * @see java.awt.event.MouseMotionListener#mouseMoved(java.awt.event.MouseEvent) 
     */
    @Override
    public void mouseMoved(MouseEvent event) {
        forwardEvent(event);
    }

    /**
     * @see java.awt.event.MouseWheelListener#mouseWheelMoved(java.awt.event.MouseWheelEvent) 
     */
    @Override
    public void mouseWheelMoved(MouseWheelEvent event) {
        forwardEvent(event);
    }
}
