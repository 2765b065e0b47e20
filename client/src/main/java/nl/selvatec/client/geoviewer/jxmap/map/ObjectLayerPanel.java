/*
 * Layer panel that shows each object of an ObjectLayer as a LayerObjectWidget in a Visual Library
 * scene, whose view fills the panel. The scene's object map and mainLayer are kept in step:
 * widgets are added to both and removed from both. The layer's objects property triggers a diff
 * that removes vanished objects before adding new ones. Until setActive(true) is called, the view
 * stays hidden and the inherited background painter draws the layer.
 */
package nl.selvatec.client.geoviewer.jxmap.map;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import nl.selvatec.client.geoviewer.LayerObject;
import nl.selvatec.client.geoviewer.ObjectLayer;

import org.jdesktop.swingx.JXMapViewer;
import org.netbeans.api.visual.model.ObjectScene;
import org.netbeans.api.visual.widget.LayerWidget;
import org.netbeans.api.visual.widget.Widget;

/**
 * A layer that holds objects to paint on it.
 * 
 */
public class ObjectLayerPanel extends LayerPanel {

    private MouseEventForwarder mouseEventForwarder;
    private final ObjectScene scene = new ObjectScene();
    /**
     * The view is the Swing component that renders the scene and gets its mouse input; mainLayer
     * is the one widget layer holding every object widget.
     */
    private final JComponent view = scene.createView();
    private final LayerWidget mainLayer = new LayerWidget(scene);

    public ObjectLayerPanel(RootMapPanelController controller, JComponent forwardEventsTo, ObjectLayer layer, JXMapViewer mapViewer) {
        super(controller, forwardEventsTo, layer, mapViewer);

        setLayout(new BorderLayout());
        scene.setOpaque(false);
        scene.addChild(mainLayer);
        // The scene's maximum bounds are set to the largest int size, so the scene's size is not
        // capped.
        scene.setMaximumBounds(new Rectangle(0, 0, Integer.MAX_VALUE, Integer.MAX_VALUE));

        // Mouse forwarding is set up only when a target is given. The forwarder passes events to
        // that target, and also to its children when no widget is hit.
        if (forwardEventsTo != null) {
            this.mouseEventForwarder = new MouseEventForwarder(scene, forwardEventsTo);
            view.addMouseListener(mouseEventForwarder);
            view.addMouseMotionListener(mouseEventForwarder);
            view.addMouseWheelListener(mouseEventForwarder);
        }

        // This listener adds new objects and removes objects missing from the new list.
        // addObject asserts the event dispatch thread, so the event must fire there.
        layer.addPropertyChangeListener("objects", new PropertyChangeListener() {

            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                // only objects that were not in the old list are added
                List<LayerObject> oldObjects = (List<LayerObject>) evt.getOldValue();
                List<LayerObject> newObjects = (List<LayerObject>) evt.getNewValue();

                List<LayerObject> addedObjects = new ArrayList<>(newObjects);
                // Both differences rely on LayerObject equality, so an object equal to one in the
                // old list is neither removed nor re-added, e.g. old [A, B] and new [B, C] remove
                // A and add C.
                addedObjects.removeAll(oldObjects);

                List<LayerObject<?, ?>> removedObjects = new ArrayList<>();
                for (LayerObject lo : oldObjects) {
                    if (!newObjects.contains(lo)) {
                        removedObjects.add(lo);
                    }
                }
                removeObjects(removedObjects);

                for (LayerObject lo : addedObjects) {
                    addObject(lo);
                }
                scene.validate();
            }
        });

        addObjects(layer.getObjects());

        add(view);

        view.setVisible(false);
    }

    private void removeObjects(final List<LayerObject<?, ?>> objects) {

        if (EventQueue.isDispatchThread()) {
            internalRemoveObjects(objects);
        } else {
            EventQueue.invokeLater(new Runnable() {

                @Override
                public void run() {
                    internalRemoveObjects(objects);
                }
            });
        }


    }

    private void internalRemoveObjects(List<LayerObject<?, ?>> objects) {

        assert objects != null;

        for (LayerObject layerObject : objects) {
            List<Widget> widgets = scene.findWidgets(layerObject);
            // If findWidgets returns null, the object is skipped; known objects lose their widgets
            // from mainLayer and their scene mapping.
            if (widgets != null) {
                for (Widget w : widgets) {
                    mainLayer.removeChild(w);
                }
                scene.removeObject(layerObject);
            }
        }

        scene.validate();

    }

    private void addObjects(final List<LayerObject> objects) {

        if (SwingUtilities.isEventDispatchThread()) {
            internalAddObjects(objects);
        } else {
            SwingUtilities.invokeLater(new Runnable() {

                @Override
                public void run() {
                    internalAddObjects(objects);
                }
            });
        }


    }

    private void internalAddObjects(List<LayerObject> objects) {

        assert SwingUtilities.isEventDispatchThread();

        for (LayerObject layerObject : objects) {
            addObject(layerObject);
        }

        scene.validate();
    }

    private void addObject(LayerObject object) {
        assert SwingUtilities.isEventDispatchThread();
        // Each object may be added only once; when assertions are enabled, this assertion catches
        // duplicates.
        assert !scene.getObjects().contains(object);

        LayerObjectWidget widget = new LayerObjectWidget(scene, object, getLayer(), getController());
        widget.getActions().addAction(scene.createObjectHoverAction());
        widget.getActions().addAction(scene.createSelectAction());
        mainLayer.addChild(widget);
        // Registering the object with its widget lets findWidgets, removal and setSelectedObjects
        // find this widget by its object.
        scene.addObject(object, widget);
    }

    void setActive(boolean active) {
        view.setVisible(active);
        // Active shows the interactive widgets and drops the background painter so the layer is
        // not drawn twice; inactive hides the view and restores the painter.
        setBackgroundPainter(active ? null : super.getPainter());
        view.repaint();
    }

    @Override
    public void setSelectedObjects(Set<LayerObject> selectedObjects) {
        scene.setSelectedObjects(selectedObjects);
        view.repaint();
    }

    @Override
    public void setSelectedObject(LayerObject selectedObject) {
        // The single object replaces the whole current selection rather than being added to it.
        Set<LayerObject> selectedObjects = new HashSet<>();
        selectedObjects.add(selectedObject);
        scene.setSelectedObjects(selectedObjects);
        view.repaint();
    }
}
