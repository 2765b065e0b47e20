/*
 * Makes sure at most one drawing context is active, using the context field: a non-null value
 * means busy. Drawing starts in two ways: EDIT_LAYER and SPLIT_LAYER events from the GuiEventBus,
 * or a single layer without geometry added under the drawing panel's root node. startContext
 * registers the context with the drawing panel and builds a vertical toolbar of its actions plus
 * Finish and Cancel. stopContext undoes this and clears the field. Finish stops only when the
 * context's finish() succeeds, Cancel always stops, and removing or destroying the node whose
 * layer is being drawn cancels and stops the context.
 */
package nl.selvatec.client.geoviewer.jxmap.map;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JToolBar;

import nl.selvatec.client.geoviewer.Layer;
import nl.selvatec.client.geoviewer.SingleObjectLayer;
import nl.selvatec.client.geoviewer.event.GeoEvent;
import nl.selvatec.client.logging.AppLogFactory;
import nl.selvatec.client.logging.AppLogger;
import nl.selvatec.eventbus.GuiEvent;
import nl.selvatec.eventbus.GuiEventBus;
import nl.selvatec.eventbus.GuiEventKey;
import nl.selvatec.eventbus.GuiEventListener;

import org.jdesktop.swingx.JXMapViewer;
import org.jdesktop.swingx.JXPanel;
import org.openide.nodes.Node;
import org.openide.nodes.NodeEvent;
import org.openide.nodes.NodeListener;
import org.openide.nodes.NodeMemberEvent;
import org.openide.nodes.NodeReorderEvent;
import org.openide.util.ImageUtilities;

/**
 *
 * The controller is responsible for making sure one edit event is active at a
 * time. A {@link DrawingPanel} and a tools panel are exposed; the drawing panel
 * is used for the drawing, the tools panel has controls for the editing action
 * (like drawing mode and Finish and Cancel buttons).
 */
public class DrawingController {

    /**
     * Used only for warnings about requests that arrive while a context is active.
     */
    private final static Logger LOGGER = Logger.getLogger(DrawingController.class.getName());
    /**
     * Logs a message when each context starts and stops.
     */
    private static final AppLogger APP_LOGGER = AppLogFactory.getLogger(DrawingController.class);
    private EditLayerEventListener editLayerEventListener = new EditLayerEventListener();
    private SplitLayerEventListener splitLayerEventListener = new SplitLayerEventListener();
    private final DrawingPanel drawingPanel;
    private final JXPanel toolsPanel;
    /**
     * Null while idle. It is set by createGeometry or splitGeometry and cleared by stopContext,
     * and isBusy and nodesRemoved both read it.
     */
    private DrawingContext context;
    private RootNodeListener rootNodeListener = new RootNodeListener();

    /**
     * The listeners are registered here, so events can start drawing as soon as the controller
     * exists.
     */
    public DrawingController(JXMapViewer mapPanel) {
        drawingPanel = new DrawingPanel(mapPanel);
        toolsPanel = new JXPanel();
        // *** Add components to main panel ***
        toolsPanel.setOpaque(false);
        toolsPanel.setLayout(new BorderLayout());

        drawingPanel.addNodeListener(rootNodeListener);
        GuiEventBus.addListener(editLayerEventListener);
        GuiEventBus.addListener(splitLayerEventListener);
    }

    private void createGeometry(SingleObjectLayer layer) {
        // Assigned before startContext so that the controller already counts as busy while the
        // toolbar is built.
        context = new PolygonDrawingContext(layer, drawingPanel.getMapViewer());
        startContext(context);
    }

    /**
     * An EDIT_LAYER request for a layer that already has geometry starts nothing, so context stays
     * null and the controller stays idle.
     */
    private void editGeometry(SingleObjectLayer layer) {
        // editing existing geometry is not supported
    }

    private void splitGeometry(Node node) {
        // A split context is built from the node itself rather than from a layer.
        context = new SplitPolygonDrawingContext(node, drawingPanel.getMapViewer());
        startContext(context);
    }

    public DrawingPanel getDrawingPanel() {
        return drawingPanel;
    }

    public JXPanel getToolsPanel() {
        return toolsPanel;
    }

    private void startContext(DrawingContext context) {
        // Add renderers
        drawingPanel.addContext(context);

        // Add buttons
        JToolBar tools = new JToolBar(JToolBar.VERTICAL);
        // The context's own actions come first, then a separator, then Finish and Cancel.
        for (Action a : context.getActions()) {
            tools.add(a);
        }
        tools.addSeparator();
        tools.add(new FinishAction(context, this));
        tools.add(new CancelAction(context, this));
        tools.setFloatable(false);
        // The toolbar sits in the EAST slot of the tools panel; stopContext removes it with
        // removeAll.
        toolsPanel.add(tools, BorderLayout.EAST);
        // Needed so the panel lays out the new toolbar after it has already been shown.
        toolsPanel.validate();

        APP_LOGGER.info(Bundle.app_log_start_drawing_context(context.getDescription()));
    }

    private void stopContext(DrawingContext context) {
        drawingPanel.removeContext(context);
        toolsPanel.removeAll();
        // This assumes the tools panel has been placed in a container; with no parent this call
        // throws a NullPointerException.
        toolsPanel.getParent().repaint();

        APP_LOGGER.info(Bundle.app_log_stop_drawing_context(context.getDescription()));
        // Cleared last, so isBusy stays true until the panel and toolbar have been torn down.
        this.context = null;
    }

    private class EditLayerEventListener implements GuiEventListener<SingleObjectLayer> {

        @Override
        public void onEvent(GuiEvent<SingleObjectLayer> event) {
            // Requests that arrive while busy are dropped after a warning, not queued.
            if (!isBusy()) {
                SingleObjectLayer layer = event.getContent();
                if (layer.hasGeometry()) {
                    editGeometry(layer);
                } else {
                    createGeometry(layer);
                }
            } else {
                LOGGER.warning("Edit layer requested while editing");
            }
        }

        @Override
        public boolean listensTo(GuiEventKey guiEventKey) {
            // Filters the bus events so onEvent receives only EDIT_LAYER events.
            return GeoEvent.EDIT_LAYER.equals(guiEventKey);
        }

        @Override
        public String getModuleName() {
            return "geoviewer-jxmap";
        }
    }

    private class SplitLayerEventListener implements GuiEventListener<Node> {

        @Override
        public void onEvent(GuiEvent<Node> event) {
            if (!isBusy()) {
                // No layer check happens here; any node can start a split while the controller is
                // idle.
                splitGeometry(event.getContent());
            } else {
                LOGGER.warning("Split layer requested while editing");
            }
        }

        @Override
        public boolean listensTo(GuiEventKey guiEventKey) {
            return GeoEvent.SPLIT_LAYER.equals(guiEventKey);
        }

        @Override
        public String getModuleName() {
            return "geoviewer-jxmap";
        }
    }

    private boolean isBusy() {
        return context != null;
    }

    private class RootNodeListener implements NodeListener {

        private ChildrenListener childrenDestroyedListener = new ChildrenListener();

        @Override
        public void childrenAdded(NodeMemberEvent ev) {
            // when exactly ONE new Layer is added in the rootNode,
            // and when the layer has no geometry,
            // immediately start the drawing context so the user can draw new geometry
            if (ev.getDelta().length == 1 && !isBusy()) {
                Node node = ev.getDelta()[0];
                // Nodes without a SingleObjectLayer in their lookup are skipped. Adding two nodes
                // at once starts no drawing, but both nodes still receive the destroy listener.
                SingleObjectLayer layer = node.getLookup().lookup(SingleObjectLayer.class);
                if (layer != null && !layer.hasGeometry()) {
                    createGeometry(layer);
                }
            }
            // every added node needs this listener
            // in order to react when it is destroyed
            for (Node node : ev.getDelta()) {
                // One shared ChildrenListener instance routes each node's destruction back to
                // nodesRemoved.
                node.addNodeListener(childrenDestroyedListener);
            }
        }

        @Override
        public void childrenRemoved(NodeMemberEvent ev) {
            // All removed nodes are checked together; the loop stops at the first one whose layer
            // is being drawn.
            nodesRemoved(ev.getDelta());
        }

        @Override
        public void childrenReordered(NodeReorderEvent ev) {
            // nothing
        }

        @Override
        public void nodeDestroyed(NodeEvent ev) {
            nodesRemoved(ev.getNode());
        }

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            // nothing
        }

        public void nodesRemoved(Node... nodes) {
            if (isBusy()) {
                for (Node node : nodes) {
                    Layer layer = node.getLookup().lookup(Layer.class);
                    // Compares by Layer equality against the active context's layer, so any node
                    // whose lookup holds an equal layer ends the drawing.
                    if (layer != null && layer.equals(DrawingController.this.context.getLayer())) {
                        // the layer being drawn is gone, so cancel and stop the drawing context
                        DrawingController.this.context.cancel();
                        // After stopping, context is null, so the loop ends here and later
                        // nodes in the same call are not checked.
                        DrawingController.this.stopContext(DrawingController.this.context);
                        // cancel runs before stopContext, because stopContext nulls the field that
                        // cancel is read from.
                        break;
                    }
                }
            }
        }

        private class ChildrenListener implements NodeListener {

            @Override
            public void childrenAdded(NodeMemberEvent ev) {
                // nothing
            }

            @Override
            public void childrenRemoved(NodeMemberEvent ev) {
                // nothing
            }

            @Override
            public void childrenReordered(NodeReorderEvent ev) {
                // nothing
            }

            @Override
            public void nodeDestroyed(NodeEvent ev) {
                nodesRemoved(ev.getNode());
            }

            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                // nothing
            }
        }
    }

    private class FinishAction extends AbstractAction {

        /**
         * Keeps the context it was built for, rather than reading the controller's field.
         */
        private final DrawingContext context;
        private final DrawingController controller;

        public FinishAction(final DrawingContext context, DrawingController controller) {
            this.context = context;
            this.controller = controller;

            putValue(Action.SHORT_DESCRIPTION, Bundle.drawing_finish_action_tooltip());
            putValue("SwingLargeIconKey", ImageUtilities.loadImageIcon(Bundle.drawing_finish_action_icon(), true));
            // The enabled state mirrors canFinish and is re-evaluated on every event the context
            // fires.
            setEnabled(context.canFinish());
            context.addPropertyChangeListener(new PropertyChangeListener() {
                @Override
                public void propertyChange(PropertyChangeEvent evt) {
                    setEnabled(context.canFinish());
                }
            });
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // When finish returns false, the context and its toolbar stay active so the user can
            // keep drawing.
            if (context.finish()) {
                controller.stopContext(context);
            }
        }
    }

    private class CancelAction extends AbstractAction {

        private DrawingContext context;
        private DrawingController controller;

        public CancelAction(DrawingContext context, final DrawingController controller) {
            this.context = context;
            this.controller = controller;

            putValue(Action.SHORT_DESCRIPTION, Bundle.drawing_cancel_action_tooltip());
            putValue("SwingLargeIconKey", ImageUtilities.loadImageIcon(Bundle.drawing_cancel_action_icon(), true));
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // Cancel is unconditional: the context is always told to cancel and is then stopped.
            context.cancel();
            controller.stopContext(context);
        }
    }
}
