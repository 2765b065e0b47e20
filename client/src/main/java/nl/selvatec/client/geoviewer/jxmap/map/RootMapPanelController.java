/*
 * Implements MapController on top of a RootMapPanel. Each Layer gets an ObjectLayerPanel if it is
 * an ObjectLayer, or an ImageLayerPanel otherwise, kept in a map from layer to panel, added to the
 * root panel and shown by refreshing the layer list nodes. Layers arrive through direct addLayer
 * calls, NEW_LAYER events on the GUI event bus and drops on the layer list, and leave through
 * REMOVED_LAYER events or removeLayer. Selecting a layer node in the layer list makes that layer
 * active. While it is active, and the controller is not, selections in its data provider's
 * explorer pass to its panel as selected objects.
 */
package nl.selvatec.client.geoviewer.jxmap.map;

import com.vividsolutions.jts.geom.Point;

import java.awt.EventQueue;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.ActionMap;
import javax.swing.JPanel;
import javax.swing.text.DefaultEditorKit;

import nl.selvatec.client.geoviewer.Category;
import nl.selvatec.client.geoviewer.Layer;
import nl.selvatec.client.geoviewer.LayerInfo;
import nl.selvatec.client.geoviewer.LayerObject;
import nl.selvatec.client.geoviewer.LayerObjectNode;
import nl.selvatec.client.geoviewer.MapController;
import nl.selvatec.client.geoviewer.ObjectLayer;
import nl.selvatec.client.geoviewer.Preset;
import nl.selvatec.client.geoviewer.data.PropertyViewerTopComponent;
import nl.selvatec.client.geoviewer.event.GeoEvent;
import nl.selvatec.client.geoviewer.events.LayerEventKey;
import nl.selvatec.client.geoviewer.jxmap.layerlist.LayerListChildFactory;
import nl.selvatec.client.geoviewer.jxmap.layerlist.LayerListLayerNode;
import nl.selvatec.client.geoviewer.jxmap.layerlist.LayerListPanel;
import nl.selvatec.client.geoviewer.jxmap.layerlist.LayerListRootNode;
import nl.selvatec.eventbus.GuiEvent;
import nl.selvatec.eventbus.GuiEventBus;
import nl.selvatec.eventbus.GuiEventKey;
import nl.selvatec.eventbus.GuiEventListener;

import org.jdesktop.swingx.JXMapViewer;
import org.jdesktop.swingx.mapviewer.GeoPosition;
import org.openide.awt.StatusDisplayer;
import org.openide.explorer.ExplorerManager;
import org.openide.explorer.ExplorerUtils;
import org.openide.nodes.Node;
import org.openide.nodes.NodeTransfer;
import org.openide.util.Lookup;

public class RootMapPanelController implements MapController, Lookup.Provider, ExplorerManager.Provider {

    private final RootMapPanel rootMapPanel;
    private final LayerListPanel layerListPanel = new LayerListPanel();
    /**
     * Its key set is the set of layers on this map; getLayers, removal and the selection checks
     * all go by it.
     */
    private final Map<Layer, LayerPanel> layerPanelMap = new HashMap<Layer, LayerPanel>();
    /**
     * While true, selection changes from layer data providers are not passed on to the panels.
     */
    private boolean active = false;
    private final ExplorerManager layerListEM = new ExplorerManager();
    private final Lookup lookup;
    /**
     * Set only for interactive layers; it is null when the selected layer is not interactive.
     */
    private Layer activeLayer = null;

    public RootMapPanelController() {
        rootMapPanel = new RootMapPanel(layerListEM, layerListPanel);

        initLayers();

        //setup the nodes
        layerListEM.setRootContext(new LayerListRootNode(new LayerListChildFactory(this)));
        layerListEM.getRootContext().setDisplayName("");

        // Copy, cut, paste and delete of layer-list nodes are exposed through the lookup built
        // from this action map, and delete asks for confirmation.
        ActionMap map = new ActionMap();
        map.put(DefaultEditorKit.copyAction, ExplorerUtils.actionCopy(layerListEM));
        map.put(DefaultEditorKit.cutAction, ExplorerUtils.actionCut(layerListEM));
        map.put(DefaultEditorKit.pasteAction, ExplorerUtils.actionPaste(layerListEM));
        map.put("delete", ExplorerUtils.actionDelete(layerListEM, true));
        lookup = ExplorerUtils.createLookup(layerListEM, map);

        // From here on, layer-list selection, GUI bus events and the map controller registry can
        // call into this controller.
        layerListEM.addPropertyChangeListener(new LayerListSelectionChangeListener());
        GuiEventBus.addListener(new NewLayerListener());
        GuiEventBus.addListener(new RemovedLayerListener());
        MapController.Registry.addMapController(this);
        // drawing on the map (GeoEvent.EDIT_LAYER, SPLIT_LAYER) over the layers, its tools at the side
        DrawingController drawingController = new DrawingController(getViewer());
        rootMapPanel.addDrawingPanels(drawingController.getDrawingPanel(), drawingController.getToolsPanel());

        //add the drag and drop target
        LayerDropTargetListener dtl = new LayerDropTargetListener();
        // Drops onto the layer list are handled by LayerDropTargetListener, with copy as the
        // default action.
        DropTarget dt = new DropTarget(layerListPanel, dtl);
        dt.setDefaultActions(DnDConstants.ACTION_COPY);
        dt.setActive(true);
        layerListPanel.setDropTarget(dt);
    }

    private void initLayers() {
    }

    public JPanel getPanel() {
        return rootMapPanel;
    }

    private void repaintLayer(final Layer layer) {
        if (EventQueue.isDispatchThread()) {
            // Does nothing if the layer has been removed before this runs, since the map then has
            // no panel for it.
            LayerPanel layerPanel = layerPanelMap.get(layer);
            if (layerPanel != null) {
                layerPanel.repaint();
            }
        } else {
            // The panel is looked up when the queued task runs, not when it is queued, so a layer
            // removed in between is skipped.
            EventQueue.invokeLater(new Runnable() {

                @Override
                public void run() {
                    LayerPanel layerPanel = layerPanelMap.get(layer);
                    if (layerPanel != null) {
                        layerPanel.repaint();
                    }
                }
            });
        }
    }

    @Override
    public void removeLayer(Layer layer) {
        // Callers must pass a layer that is on this map; the assertion checks this only when
        // assertions are enabled.
        assert layerPanelMap.containsKey(layer);
        LayerPanel layerPanel = layerPanelMap.get(layer);
        // The root panel may remove the panel later on the event dispatch thread, but the map
        // entry goes at once, so getLayers stops listing the layer immediately.
        rootMapPanel.removeLayerPanel(layerPanel);
        layerPanelMap.remove(layer);
        refreshLayerList();
    }

    private void refreshLayerList() {
        // refresh layerlist
        if (layerListEM.getRootContext() instanceof LayerListRootNode) {
            LayerListRootNode root = (LayerListRootNode) layerListEM.getRootContext();
            root.refresh();
        }
    }

    @Override
    public void addLayer(final Layer layer) {
        // A palette change repaints the layer's panel, moving to the event dispatch thread if
        // needed.
        layer.addPropertyChangeListener("palette", new PropertyChangeListener() {

            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                repaintLayer(layer);
            }
        });

        LayerPanel layerPanel;
        // Object layers also repaint when their "objects" property changes. If they have a data
        // provider, they follow its node selection. Any other layer is drawn as an image.
        if (layer instanceof ObjectLayer) {
            ObjectLayer objectLayer = (ObjectLayer) layer;
            layerPanel = new ObjectLayerPanel(this, rootMapPanel, objectLayer, getViewer());
            layer.addPropertyChangeListener("objects", new PropertyChangeListener() {

                @Override
                public void propertyChange(PropertyChangeEvent evt) {
                    repaintLayer(layer);
                }
            });
            if (layer.getDataProvider() != null) {
                layer.getDataProvider().getExplorerManager().addPropertyChangeListener(new SelectionChangeListener(layer));
            }
        } else {
            layerPanel = new ImageLayerPanel(this, rootMapPanel, layer, getViewer());
        }

        // Entered in the map before the panel is handed to the root panel, whose add may be
        // queued.
        layerPanelMap.put(layer, layerPanel);

        rootMapPanel.addLayerPanel(layerPanel);

        //repaint layerlist
        refreshLayerList();
    }

    private class SelectionChangeListener implements PropertyChangeListener {

        private final Layer layer;

        public SelectionChangeListener(Layer layer) {
            this.layer = layer;
        }

        @Override
        public void propertyChange(PropertyChangeEvent event) {
            // Acts only on node selection changes while the controller is not active, this
            // listener's layer is the active one and it is still on the map. Nodes that are not
            // LayerObjectNodes are skipped, so an empty or unrelated selection clears the panel's
            // selection.
            if (!isActive() && "selectedNodes".equals(event.getPropertyName())) {
                if (activeLayer != null && activeLayer.equals(layer) && layerPanelMap.containsKey(layer)) {
                    Set<LayerObject> objects = new HashSet<LayerObject>();
                    for (Node node : (Node[]) event.getNewValue()) {
                        if (node instanceof LayerObjectNode) {
                            objects.add(((LayerObjectNode) node).getLayerObject());
                        }
                    }
                    layerPanelMap.get(layer).setSelectedObjects(objects);
                }
            }
        }
    }

    @Override
    public Set<Layer> getLayers() {
        // Read-only view of the map's keys, so it follows later additions and removals.
        return Collections.unmodifiableSet(layerPanelMap.keySet());
    }

    @Override
    public void setLayerOrder(int[] order, Category category) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public LayerInfo getLayerInfo(Layer layer) {
        assert layerPanelMap.containsKey(layer);
        return layerPanelMap.get(layer).getInfo();
    }

    @Override
    public Preset getCurrentPreset() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String getMapName() {
        // Built from the identity hash, e.g. "map:12345"; two maps may share a hash.
        return "map:" + System.identityHashCode(this);
    }

    JXMapViewer getViewer() {
        return rootMapPanel.getMapViewer();
    }

    @Override
    public void zoomToObject(LayerObject layerObject, Layer layer) {
        // Objects of layers not on this map are ignored.
        if (!layerPanelMap.containsKey(layer)) {
            return;
        }
        //TODO: LayerObject should return GeoPosition
        Point centroid = layerObject.getGeometry().getCentroid();
        // JTS holds longitude in X and latitude in Y, while GeoPosition takes latitude first. So a
        // centroid (5.1, 52.0) becomes GeoPosition(52.0, 5.1).
        GeoPosition geoPosition = new GeoPosition(
                centroid.getY(),
                centroid.getX());
        rootMapPanel.getMapViewer().setCenterPosition(geoPosition);
        //TODO Decent zoom level?
        rootMapPanel.getMapViewer().setZoom(3);
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
    }

    public void setActiveLayer(Layer layer) {
        assert layerPanelMap.containsKey(layer);

        // An interactive layer's panel must be an ObjectLayerPanel, as addLayer creates for object
        // layers, or the cast fails. Selecting a non-interactive layer leaves no active layer.
        if (layer.isInterActive()) {
            rootMapPanel.setActiveLayer((ObjectLayerPanel) layerPanelMap.get(layer));
            activeLayer = layer;
        } else {
            rootMapPanel.setActiveLayer(null);
            activeLayer = null;
        }
    }

    @Override
    public Lookup getLookup() {
        return lookup;
    }

    @Override
    public ExplorerManager getExplorerManager() {
        return layerListEM;
    }

    private class NewLayerListener implements GuiEventListener<Layer> {

        @Override
        public void onEvent(GuiEvent<Layer> event) {
            // The content of every NEW_LAYER event is passed to addLayer as it is.
            addLayer(event.getContent());
        }

        @Override
        public boolean listensTo(GuiEventKey guiEventKey) {
            return LayerEventKey.NEW_LAYER.equals(guiEventKey);
        }

        @Override
        public String getModuleName() {
            return "geoviewer-jxmap";
        }
    }

    private class RemovedLayerListener implements GuiEventListener<Layer> {

        @Override
        public void onEvent(GuiEvent<Layer> event) {
            // only a layer shown on this map has a panel to remove
            if (layerPanelMap.containsKey(event.getContent())) {
                removeLayer(event.getContent());
            }
        }

        @Override
        public boolean listensTo(GuiEventKey guiEventKey) {
            return LayerEventKey.REMOVED_LAYER.equals(guiEventKey);
        }

        @Override
        public String getModuleName() {
            return "geoviewer-jxmap";
        }
    }

    private class LayerListSelectionChangeListener implements PropertyChangeListener {

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            if ("selectedNodes".equals(evt.getPropertyName())) {
                // Each selected layer node is made active in turn. With several selected, the last
                // one ends up active and its data provider is shown in the property viewer.
                for (Node node : (Node[]) evt.getNewValue()) {
                    if (node instanceof LayerListLayerNode) {
                        Layer layer = ((LayerListLayerNode) node).getLayer();
                        setActiveLayer(layer);

                        PropertyViewerTopComponent.getDefault().setDataProvider(layer.getDataProvider());
                    }
                }
            }
        }
    }

    public class LayerDropTargetListener implements DropTargetListener {

        /**
         * The drag callbacks do nothing, so acceptance is decided only on drop.
         */
        @Override
        public void dragEnter(DropTargetDragEvent dtde) {
        }

        @Override
        public void dragExit(DropTargetEvent dtde) {
        }

        @Override
        public void dragOver(DropTargetDragEvent dtde) {
        }

        @Override
        public void dropActionChanged(DropTargetDragEvent dtde) {
        }

        @Override
        public void drop(DropTargetDropEvent dtde) {
            // A dragged Layer is read from the transferable and accepted as a copy. Its name is
            // shown in the status bar and it is added to this map directly.
            if (dtde.isDataFlavorSupported(Layer.DATA_FLAVOR)) {
                try {
                    Object transData = dtde.getTransferable().getTransferData(Layer.DATA_FLAVOR);
                    if (transData instanceof Layer) {
                        dtde.acceptDrop(DnDConstants.ACTION_COPY);
                        Layer layer = ((Layer) dtde.getTransferable().getTransferData(Layer.DATA_FLAVOR));
                        StatusDisplayer.getDefault().setStatusText(layer.getName());
                        addLayer(layer);
                        dtde.dropComplete(true);
                    }
                } catch (UnsupportedFlavorException ufe) {
                    dtde.rejectDrop();
                    dtde.dropComplete(true);
                } catch (IOException ioe) {
                    dtde.rejectDrop();
                    dtde.dropComplete(false);
                }
            } else if (NodeTransfer.node(dtde.getTransferable(), NodeTransfer.DND_COPY_OR_MOVE) != null) {
                // a node holding geometries (a field) is shown as a layer of them
                dtde.acceptDrop(DnDConstants.ACTION_COPY);
                GeoEvent.getProducer().triggerEvent(GeoEvent.NEW_LAYER, NodeTransfer.node(dtde.getTransferable(), NodeTransfer.DND_COPY_OR_MOVE));
                dtde.dropComplete(true);
            } else {
                // Drops that hold neither a Layer nor a node are rejected.
                dtde.rejectDrop();
                dtde.dropComplete(false);
            }
        }
    }
}
