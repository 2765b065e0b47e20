/*
 * Builds one NetBeans ObjectScene for a layer, with a single LayerWidget holding one
 * LayerObjectWidget per layer object, and exposes the scene's view as a Swing component. Objects
 * are added from the constructor and can also be removed. Both run on the event dispatch thread,
 * directly when already on it and queued otherwise. Each widget gets the scene's hover and select
 * actions, and the object-to-widget mapping registered with the scene lets selection be set by
 * object. Mouse events that hit no widget can be passed on to another component.
 */
package nl.selvatec.client.geoviewer.jxmap.panels;

import java.awt.EventQueue;
import java.awt.Rectangle;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import nl.selvatec.client.geoviewer.Layer;
import nl.selvatec.client.geoviewer.LayerInfo;
import nl.selvatec.client.geoviewer.LayerObject;

import org.jdesktop.swingx.JXMapViewer;
import org.netbeans.api.visual.model.ObjectScene;
import org.netbeans.api.visual.widget.LayerWidget;
import org.netbeans.api.visual.widget.Widget;

public class LayerPanel extends LayerInfo {

    private final ObjectScene scene = new ObjectScene();
    /**
     * Created once; this view is what RootMapPanel stacks over the map.
     */
    private final JComponent view = scene.createView();
    private final LayerWidget mainLayer = new LayerWidget(scene);
    private MouseEventForwarder mouseEventForwarder;
    private final JXMapViewer mapViewer;
    private final RootMapPanelController controller;
    private final Layer layer;

    public LayerPanel(RootMapPanelController controller, JComponent forwardEventsTo, Layer layer) {
        this.layer = layer;
        this.mapViewer = controller.getViewer();
        this.controller = controller;
        scene.setOpaque(false);
        scene.addChild(mainLayer);


        // Lets the scene's bounds grow up to the full positive int range.
        scene.setMaximumBounds(new Rectangle(0, 0, Integer.MAX_VALUE, Integer.MAX_VALUE));

        // With a null target no forwarder is installed, so events over empty areas are not passed
        // on.
        if (forwardEventsTo != null) {
            mouseEventForwarder = new MouseEventForwarder(scene, forwardEventsTo);
            view.addMouseListener(mouseEventForwarder);
            view.addMouseMotionListener(mouseEventForwarder);
            view.addMouseWheelListener(mouseEventForwarder);
        }
        // Widgets are made for the objects the layer holds at construction time; when called off
        // the event thread, they appear once the queued task runs.
        addObjects(layer.getObjects());
    }

    public JComponent getView() {
        return view;
    }

    private void removeObjects(final List<LayerObject<?,?>> objects) {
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

    private void internalRemoveObjects(List<LayerObject<?,?>> objects) {
        assert objects != null;

        for (LayerObject<?,?> layerObject : objects) {
            List<Widget> widgets = scene.findWidgets(layerObject);
            // A null list means the object was not registered with this scene, so it is skipped.
            if (widgets != null) {
                for (Widget w : widgets) {
                    mainLayer.removeChild(w);
                }
                // The object-to-widget mapping is dropped after its widgets are detached, so later
                // lookups and selections no longer reach them.
                scene.removeObject(layerObject);
            }
        }
        // The scene is validated once per batch, not once per object.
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
        for (LayerObject layerObject : objects) {
            addObject(layerObject);
        }
        scene.validate();
    }

    private void addObject(LayerObject object) {

        LayerObjectWidget widget = new LayerObjectWidget(scene, object, layer, controller);
        // Hover and selection from these actions change the widget's object state, which
        // LayerObjectWidget.notifyStateChanged turns into colors and LayerDataManager selection.
        widget.getActions().addAction(scene.createObjectHoverAction());
        widget.getActions().addAction(scene.createSelectAction());
        mainLayer.addChild(widget);
        // Registering the object with its widget is what lets findWidgets and setSelectedObjects
        // find it later.
        scene.addObject(object, widget);
    }

    public boolean isInterActive() {
        return layer.isInterActive();
    }

    public void setSelectedObjects(Set<LayerObject> selectedObjects) {

        // Replaces the whole selection, so objects not in the set become unselected; the repaint
        // then shows the new colors.
        scene.setSelectedObjects(selectedObjects);
        scene.getView().repaint();
    }

    public void setSelectedObject(LayerObject selectedObject) {
        Set<LayerObject> selectedObjects = new HashSet<LayerObject>();
        // Wrapping the one object in a set makes it replace any previous selection.
        selectedObjects.add(selectedObject);
        scene.setSelectedObjects(selectedObjects);
        scene.getView().repaint();
    }
}
