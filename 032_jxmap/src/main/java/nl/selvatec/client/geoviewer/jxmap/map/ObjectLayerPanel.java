/*
 * Draws the objects of an object layer as selectable widgets in a NetBeans Visual Library scene
 * laid over the map, and keeps the scene's selection in step with an outside "selectedNodes"
 * selection. The constructor builds the scene with one layer widget, listens to the layer node so
 * that added and removed children become added or removed widgets, and loads the node's current
 * children. Widget changes run on the event dispatch thread. Selection flows both ways:
 * propertyChange pushes outside selection into the scene, and objectStateChanged reports scene
 * selection to the layer's data provider, with two flags keeping each direction from echoing back
 * into the other.
 */
package nl.selvatec.client.geoviewer.jxmap.map;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import nl.selvatec.client.geoviewer.Layer;
import nl.selvatec.client.geoviewer.LayerObject;
import nl.selvatec.client.geoviewer.LayerObjectNode;
import nl.selvatec.client.geoviewer.MapController;
import nl.selvatec.client.geoviewer.ObjectLayer;
import nl.selvatec.client.model.Bean;
import nl.selvatec.client.model.BeanNotFoundException;

import org.jdesktop.swingx.JXMapViewer;
import org.netbeans.api.visual.action.ActionFactory;
import org.netbeans.api.visual.action.PopupMenuProvider;
import org.netbeans.api.visual.action.WidgetAction;
import org.netbeans.api.visual.model.ObjectScene;
import org.netbeans.api.visual.model.ObjectSceneEvent;
import org.netbeans.api.visual.model.ObjectSceneEventType;
import org.netbeans.api.visual.model.ObjectSceneListener;
import org.netbeans.api.visual.model.ObjectState;
import org.netbeans.api.visual.widget.LayerWidget;
import org.netbeans.api.visual.widget.Widget;
import org.openide.nodes.Node;
import org.openide.nodes.NodeEvent;
import org.openide.nodes.NodeListener;
import org.openide.nodes.NodeMemberEvent;
import org.openide.nodes.NodeReorderEvent;
import org.openide.util.Exceptions;
import org.openide.util.Utilities;

/**
 * the LayerPanel that shows ObjectLayers as a visual design impression.
 */
public class ObjectLayerPanel extends LayerPanel implements ObjectSceneListener {

    private static final Logger LOGGER = Logger.getAnonymousLogger();
    /**
     * Maps each shown Node to its LayerObjectWidget; addObject checks the scene's object set to
     * skip nodes that are already shown.
     */
    final ObjectScene scene = new ObjectScene();
    /**
     * Swing component created by the scene; it is the panel's content and receives the forwarded
     * map mouse events.
     */
    private final JComponent view;
    // feedback if incoming selection change (do not send to databuffer if internal selection)
    private boolean incomingSelectionChange = false;
    // feedback if outgoing selection change (do not send to databuffer if internal selection)
    private boolean outgoingSelectionChange = false;
    /**
     * Set while internalRemoveObjects runs, so objectStateChanged neither recolors nor reports
     * selection for objects being removed.
     */
    private boolean removingObjects = false;
    /**
     * Single layer widget under the scene that parents every object widget.
     */
    final private LayerWidget mainLayer;

    public ObjectLayerPanel(MapController controller, final Node node, Layer layer, JXMapViewer mapViewer, final int id) {
        super(controller, layer, mapViewer, id, RootMapPanel.LayerGroup.LAYER_ACTIVE);

        // Only the assert checks the type; with assertions off, a layer of another type fails at
        // the cast below.
        assert layer instanceof ObjectLayer;
        final ObjectLayer objectLayer = (ObjectLayer) layer;

        view = scene.createView();

        setLayout(new BorderLayout());

        mainLayer = new LayerWidget(scene);
        scene.setOpaque(false);

        scene.addChild(mainLayer);

        // Lets the scene grow to cover widgets placed at any positive coordinate.
        scene.setMaximumBounds(new Rectangle(0, 0, Integer.MAX_VALUE, Integer.MAX_VALUE));

        // Only state and selection events are delivered, so the empty added, removed, hover, focus
        // and highlighting callbacks are not reached through this registration.
        scene.addObjectSceneListener(this, new ObjectSceneEventType[]{ObjectSceneEventType.OBJECT_STATE_CHANGED, ObjectSceneEventType.OBJECT_SELECTION_CHANGED});

        // add listener to layer node to notify changes in drawn
        // objects
        node.addNodeListener(new NodeListener() {

            public void childrenAdded(NodeMemberEvent ev) {
                // Packs the LayerObjectNodes at the front of an array sized for the whole delta,
                // then trims it; a delta of three nodes with one other node gives a two-element
                // array.
                Node addedObjects[] = new Node[ev.getDelta().length];
                int i = 0;
                for (Node node : ev.getDelta()) {
                    if (node instanceof LayerObjectNode) {
                        addedObjects[i] = node;
                        i++;
                    }
                }
                addObjects(Arrays.copyOf(addedObjects, i));
            }

            public void childrenRemoved(NodeMemberEvent ev) {
                List<Node> removeObjects = new ArrayList<Node>();
                for (Node node : ev.getDelta()) {
                    if (node instanceof LayerObjectNode) {
                        // The object leaves the layer's model at once, while its widget may only
                        // go later on the event dispatch thread.
                        objectLayer.removeObject(((LayerObjectNode) node).getLayerObject());
                        removeObjects.add(node);
                    }
                }
                removeObjects(removeObjects);
            }

            public void childrenReordered(NodeReorderEvent ev) {
            }

            public void nodeDestroyed(NodeEvent ev) {
            }

            public void propertyChange(PropertyChangeEvent evt) {
            }
        });

        // With no children nothing is drawn now; children added later still arrive through the
        // listener above.
        if (node.getChildren() == null || node.getChildren().getNodesCount() == 0) {
            LOGGER.warning("Empty ObjectLayer: The LayerNode did not contain any children.");
        } else {
            addObjects(node.getChildren().getNodes());
        }

        add(view);

        setActive(true);
    }

    /**
     * True when the third mouse button bit is set, whatever other modifier bits are present.
     */
    public static boolean isRightMouseButton(WidgetAction.WidgetMouseEvent anEvent) {
        return (anEvent.getModifiers() & InputEvent.BUTTON3_MASK) == InputEvent.BUTTON3_MASK;
    }

    /**
     * Ignored while objectStateChanged is reporting a selection to the data provider, so a
     * selectedNodes event raised during that call is not fed back into the scene.
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt) {

        // check if external selection changed
        if (!outgoingSelectionChange && "selectedNodes".equals(evt.getPropertyName())) {
            Node[] newSelection = (Node[]) evt.getNewValue();

            // A set, so duplicates collapse; nodes the scene does not hold are dropped, so only
            // known objects are selected.
            Set<Node> selection = new HashSet<Node>();
            // only add stored nodes
            for (Node selected : newSelection) {
                // do not add null nodes!
                if (selected instanceof LayerObjectNode && scene.findStoredObject(selected) != null) {
                    selection.add(selected);
                }
            }
            // While this flag is set, objectStateChanged sends nothing to the data provider;
            // selectionChanged still recolors the widgets.
            incomingSelectionChange = true;
            scene.setSelectedObjects(selection);
            incomingSelectionChange = false;
            view.repaint();
        }
    }

    /**
     * The scene is changed only on the event dispatch thread; off it, removal is posted and
     * happens after this call returns.
     */
    private void removeObjects(final List<Node> objects) {
        if (EventQueue.isDispatchThread()) {
            internalRemoveObjects(objects);
        } else {
            EventQueue.invokeLater(new Runnable() {

                public void run() {
                    internalRemoveObjects(objects);
                }
            });
        }
    }

    private void internalRemoveObjects(List<Node> objects) {
        assert objects != null;


        removingObjects = true;
        for (Node node : objects) {

            // A null result means the node has no widgets in the scene, so nothing is removed for
            // it.
            List<Widget> widgets = scene.findWidgets(node);

            if (widgets != null) {
                for (Widget w : widgets) {
                    mainLayer.removeChild(w);
                }
                // Unregisters the node only after its widgets are off the layer, so findWidget no
                // longer resolves it.
                scene.removeObject(node);
            }
        }
        // TODO: review and test necessity
        scene.validate();
        removingObjects = false;
    }

    /**
     * Same thread rule as removeObjects: run now on the event dispatch thread, otherwise posted
     * for later.
     */
    private void addObjects(final Node[] nodes) {
        if (SwingUtilities.isEventDispatchThread()) {
            internalAddObjects(nodes);
        } else {
            SwingUtilities.invokeLater(new Runnable() {

                public void run() {
                    internalAddObjects(nodes);
                }
            });
        }
    }

    private void internalAddObjects(Node[] nodes) {

        assert SwingUtilities.isEventDispatchThread();
        for (Node node : nodes) {
            addObject(node);
        }
        scene.validate();
    }

    /**
     * Skips nodes without a LayerObject in their lookup and nodes the scene already holds, so a
     * node added twice gets one widget.
     */
    private void addObject(Node node) {
        assert SwingUtilities.isEventDispatchThread();
        LayerObject layerObject = node.getLookup().lookup(LayerObject.class);

        // check if node already exists
        if (layerObject != null && !scene.getObjects().contains(node)) {
            final LayerObjectWidget widget = new LayerObjectWidget(scene, layerObject, getLayer().getPalette(), getMapViewer());
            widget.getActions().addAction(scene.createObjectHoverAction());
            widget.getActions().addAction(scene.createWidgetHoverAction());
            widget.getActions().addAction(scene.createSelectAction());

            // The menu is built at each popup from the node's current actions and lookup.
            widget.getActions().addAction(ActionFactory.createPopupMenuAction(new PopupMenuProvider() {

                @Override
                public JPopupMenu getPopupMenu(Widget widget, Point localLocation) {
                    return Utilities.actionsToPopup(node.getActions(true), node.getLookup());
                }
            }));

            mainLayer.addChild(widget);

            // Registering the node with its widget lets state, selection and findWidget calls
            // resolve the node.
            scene.addObject(node, widget);
        }
    }

    /**
     * Active shows the view with no background painter; inactive hides it and paints the
     * superclass painter as background.
     */
    void setActive(boolean active) {
        view.setVisible(active);
        setBackgroundPainter(active ? null : super.getPainter());
        view.repaint();
    }

    public void objectAdded(ObjectSceneEvent event, Object addedObject) {
    }

    public void objectRemoved(ObjectSceneEvent event, Object removedObject) {
    }

    /**
     * Recolors an object node's widget for its new state, then reports selection changes:
     * unselected to selected adds the node's Bean to the data provider's selection, selected to
     * unselected removes it, and a change such as hover that leaves selection unchanged only
     * recolors. A BeanNotFoundException is printed and not passed on. Nothing happens during
     * removal, during an incoming selection change, or for objects without a widget.
     */
    public void objectStateChanged(ObjectSceneEvent event, Object changedObject, ObjectState previousState, ObjectState newState) {

        Widget widget = event.getObjectScene().findWidget(changedObject);
        if (widget != null && !removingObjects && !incomingSelectionChange
                && changedObject instanceof Node) {
            Node node = (Node) changedObject;
            if (node instanceof LayerObjectNode) {
                widget.setForeground(getLayer().getPalette().getColorForState(newState));
            }
            // Set around the data provider calls so propertyChange ignores any selectedNodes event
            // they raise.
            outgoingSelectionChange = true;
            if (!previousState.isSelected() && newState.isSelected()) {
                try {
                    getLayer().getDataProvider().addBeanToSelection(node.getLookup().lookup(Bean.class));
                } catch (BeanNotFoundException ex) {
                    Exceptions.printStackTrace(ex);
                }
            }
            if (previousState.isSelected() && !newState.isSelected()) {
                try {
                    getLayer().getDataProvider().removeBeanFromSelection(node.getLookup().lookup(Bean.class));
                } catch (BeanNotFoundException ex) {
                    Exceptions.printStackTrace(ex);
                }
            }
            outgoingSelectionChange = false;
        }
    }

    /**
     * Recolors the widgets of both the old and the new selection from each widget's current state;
     * an object in both sets is recolored twice.
     */
    public void selectionChanged(ObjectSceneEvent event, Set<Object> previousSelection, Set<Object> newSelection) {
        for (Object o : previousSelection) {
            Widget widget = event.getObjectScene().findWidget(o);
            if (widget != null && o instanceof Node) {
                Node node = (Node) o;
                if (node instanceof LayerObjectNode) {
                    widget.setForeground(getLayer().getPalette().getColorForState(widget.getState()));
                }
            }
        }
        for (Object o : newSelection) {
            Widget widget = event.getObjectScene().findWidget(o);
            if (widget != null && o instanceof Node) {
                Node node = (Node) o;
                if (node instanceof LayerObjectNode) {
                    widget.setForeground(getLayer().getPalette().getColorForState(widget.getState()));
                }
            }
        }
    }

    public void highlightingChanged(ObjectSceneEvent event, Set<Object> previousHighlighting, Set<Object> newHighlighting) {
    }

    public void hoverChanged(ObjectSceneEvent event, Object previousHoveredObject, Object newHoveredObject) {
    }

    public void focusChanged(ObjectSceneEvent event, Object previousFocusedObject, Object newFocusedObject) {
    }


    @Override
    public void onMapMouseEvent(MapMouseEvent mapMouseEvent) {
        // The raw event goes to the view with its point taken as is, so map and scene coordinates
        // are treated as the same.
        view.dispatchEvent(mapMouseEvent.getEvent());

        // prevent propagation of popup to mapviewer if a layerObject is hit
        if (mapMouseEvent.getEvent().isPopupTrigger() && isLayerObjectHit(mapMouseEvent.getEvent().getPoint(), scene)) {
            mapMouseEvent.consume();
        }
    }

    public void mapMousePressed(MapMouseEvent mapMouseEvent) {
    }

    public void mapMouseReleased(MapMouseEvent mapMouseEvent) {
    }

    public void mapMouseDragged(MapMouseEvent mapMouseEvent) {
    }

    /**
     * Depth-first search from the given widget; the point is converted into each widget's local
     * coordinates, and the first LayerObjectWidget hit ends the search with true.
     */
    private boolean isLayerObjectHit(Point point, Widget widget) {
        if (widget instanceof LayerObjectWidget && widget.isHitAt(widget.convertSceneToLocal(point))) {
            return true;
        }
        for (Widget child : widget.getChildren()) {
            if (isLayerObjectHit(point, child)) {
                return true;
            }
        }
        return false;
    }
}
