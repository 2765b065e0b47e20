/*
 * Default LayerDataManager: keeps every Layer both in a flat set and in per-category sets, builds
 * the explorer tree over them and keeps the tree, the layer data and the selection in step. At
 * construction it collects the layers of every LayerProvider in the default Lookup, then creates
 * the explorer manager whose root lists the categories. Adding or removing a layer updates both
 * collections and then makes that category's LayerChildren re-read its keys. Selection flows both
 * ways: callers add or drop object nodes in the explorer selection, and each explorer selection
 * change is published on the event bus as one NewObjectSelectionEvent per layer.
 */
package nl.selvatec.client.geoviewer.data;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.ActionMap;

import nl.selvatec.client.geoviewer.Category;
import nl.selvatec.client.geoviewer.Layer;
import nl.selvatec.client.geoviewer.LayerObject;
import nl.selvatec.client.geoviewer.LayerProvider;
import nl.selvatec.client.geoviewer.ObjectLayer;
import nl.selvatec.client.geoviewer.events.LayerEventKey;
import nl.selvatec.client.geoviewer.events.LayerObjectSelection;
import nl.selvatec.client.geoviewer.events.NewObjectSelectionEvent;
import nl.selvatec.eventbus.BaseGuiEventProducer;
import nl.selvatec.eventbus.GuiEvent;
import nl.selvatec.eventbus.GuiEventBus;
import nl.selvatec.eventbus.GuiEventKey;
import nl.selvatec.eventbus.GuiEventListener;

import org.openide.explorer.ExplorerManager;
import org.openide.explorer.ExplorerUtils;
import org.openide.nodes.AbstractNode;
import org.openide.nodes.Node;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.lookup.ServiceProvider;

@ServiceProvider(service = LayerDataManager.class)
public class LayerDataManagerImpl implements LayerDataManager {

    private final EventProducer eventProducer = new EventProducer();
    private final Lookup.Result<LayerProvider> providerResult = Lookup.getDefault().lookupResult(LayerProvider.class);
    private static final String ROOT_NODE_NAME = "root.node.name";
    /**
     * Invariant: every layer here is also in the set of its category in categoryLayers;
     * removeLayer relies on that set existing.
     */
    private final Set<Layer> layers;
    /**
     * A category gets a set only once it has a layer, so lookups for empty categories return null.
     */
    private final Map<Category, Set<Layer>> categoryLayers;
    private final DataProvider explorerDataProvider;

    public LayerDataManagerImpl() {
        layers = new HashSet<>();
        categoryLayers = new EnumMap<>(Category.class);
        // Layers are collected before the explorer tree is created, so category nodes find them
        // when they are expanded.
        initLayers();
        explorerDataProvider = initExplorerDP();

        //register listeners; NEW_LAYER reaches addLayer through the NewLayerEventListener service
        GuiEventBus.addListener(new RemovedLayerListener());
    }

    private DataProvider initExplorerDP() {
        ExplorerManager manager = new ExplorerManager();
        manager.setRootContext(new AbstractNode(new CategoryChildren()));
        manager.getRootContext().setDisplayName(NbBundle.getMessage(getClass(), ROOT_NODE_NAME));
        manager.addPropertyChangeListener(new ExplorerChangeListener());

        // Binds the standard clipboard and delete action keys to the explorer's actions; the true
        // argument makes delete ask for confirmation.
        ActionMap map = new ActionMap();
        map.put("copy-to-clipboard", ExplorerUtils.actionCopy(manager));
        map.put("cut-to-clipboard", ExplorerUtils.actionCut(manager));
        map.put("paste-from-clipboard", ExplorerUtils.actionPaste(manager));
        map.put("delete", ExplorerUtils.actionDelete(manager, true));
        return new DataProvider(manager, map);
    }

    private void initLayers() {
        for (LayerProvider provider : providerResult.allInstances()) {
            Lookup.Result<Layer> layerResult = provider.getLookup().lookupResult(Layer.class);
            for (Layer layer : layerResult.allInstances()) {
                if (!layers.contains(layer)) {
                    layers.add(layer);
                }
                // Called for every layer found, even one already known; the category set ignores
                // duplicates.
                addLayerToCategory(layer);
            }
        }
    }

    private void addLayerToCategory(Layer layer) {
        Category category = layer.getCategory();
        // The null check also covers a key mapped to null; a new set is made for a category's
        // first layer.
        if (categoryLayers.containsKey(category) && categoryLayers.get(category) != null) {
            categoryLayers.get(category).add(layer);
        } else {
            Set<Layer> layerSet = new HashSet<>();
            layerSet.add(layer);
            categoryLayers.put(category, layerSet);
        }
    }

    @Override
    public DataProvider getExplorerDataProvider() {
        return explorerDataProvider;
    }

    @Override
    public Set<Layer> getLayers() {
        return Collections.unmodifiableSet(layers);
    }

    @Override
    public void removeLayer(Layer layer) {
        assert (layers.contains(layer));
        layers.remove(layer);
        // Relies on the invariant on layers: a known layer always has a category set, because both
        // initLayers and addLayer create it.
        categoryLayers.get(layer.getCategory()).remove(layer);
        LayerChildren layerChildren = NodeUtils.findLayerChildrenForCategory(layer.getCategory());
        // Re-running addNotify resets the category's keys from its updated set, which removes the
        // layer's node.
        layerChildren.addNotify();
    }

    @Override
    public Set<Layer> getLayersForCategory(Category category) {
        // Returns the live set held for the category, or null when the category never had a layer.
        return categoryLayers.get(category);
    }

    @Override
    public void addLayer(final Layer layer) {
        assert (!layers.contains(layer));
        layers.add(layer);
        addLayerToCategory(layer);
        final LayerChildren layerChildren = NodeUtils.findLayerChildrenForCategory(layer.getCategory());
        // The category's children re-read their keys so the new layer appears as a node.
        layerChildren.addNotify();
        // When the layer fires "objects", its node's object children re-read their keys. The node
        // is found by layer name, so names must be unique within a category. A layer shown as a
        // leaf has no object children to refresh.
        layer.addPropertyChangeListener("objects", new PropertyChangeListener() {

            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                Node layerNode = layerChildren.findChild(layer.getName());
                if (layerNode != null && layerNode.getChildren() instanceof LayerObjectChildren) {
                    ((LayerObjectChildren) layerNode.getChildren()).addNotify();
                }

            }
        });

    }

    @Override
    public void addObjectToSelection(LayerObject selectedObject) {
        try {
            // The current selection is copied into a modifiable list, since the list from
            // Arrays.asList cannot grow or shrink.
            List<Node> selectedNodes = new ArrayList<>(Arrays.asList(explorerDataProvider.getExplorerManager().getSelectedNodes()));
            LayerObjectNode layerObjectNode = NodeUtils.findNodeForObject(selectedObject);
            // An object with no node in the tree leaves the selection unchanged, though it is
            // still set again.
            if (layerObjectNode != null) {
                if (!selectedNodes.contains(layerObjectNode)) {
                    selectedNodes.add(layerObjectNode);
                }
            }
            // A changed selection fires PROP_SELECTED_NODES, so ExplorerChangeListener then
            // publishes the new selection on the bus.
            explorerDataProvider.getExplorerManager().setSelectedNodes(selectedNodes.toArray(new Node[0]));
        } catch (PropertyVetoException ex) {
            Exceptions.printStackTrace(ex);
        }
    }

    @Override
    public void removeObjectFromSelection(LayerObject selectedObject) {
        try {
            List<Node> selectedNodes = new ArrayList<>(Arrays.asList(explorerDataProvider.getExplorerManager().getSelectedNodes()));
            LayerObjectNode layerObjectNode = NodeUtils.findNodeForObject(selectedObject);
            if (layerObjectNode != null) {
                if (selectedNodes.contains(layerObjectNode)) {
                    selectedNodes.remove(layerObjectNode);
                }
            }
            explorerDataProvider.getExplorerManager().setSelectedNodes(selectedNodes.toArray(new Node[0]));
        } catch (PropertyVetoException ex) {
            Exceptions.printStackTrace(ex);
        }
    }

    /**
     * Producer through which the selection listener posts its events, constructed with
     * LayerEventKey.class.
     */
    private class EventProducer extends BaseGuiEventProducer {

        public EventProducer() {
            super(LayerEventKey.class);
        }
    }

    private class ExplorerChangeListener implements PropertyChangeListener {

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            // Groups the selected object nodes by the layer of their parent LayerNode. For
            // example, objects a and b under layer L1 and c under L2 give two events, one with {a,
            // b} and one with {c}; category and layer nodes, and an empty selection, produce no
            // event.
            Map<Layer, Set<LayerObject>> selectedObjectMap = new HashMap<>();
            if (ExplorerManager.PROP_SELECTED_NODES.equals(evt.getPropertyName())) {
                Node[] nodes = (Node[]) evt.getNewValue();
                for (Node node : nodes) {
                    if (node instanceof LayerObjectNode) {
                        LayerObjectNode objectNode = (LayerObjectNode) node;
                        Node parentNode = objectNode.getParentNode();
                        if (parentNode instanceof LayerNode) {
                            Layer layer = ((LayerNode) parentNode).getLayer();
                            if (selectedObjectMap.containsKey(layer) && selectedObjectMap.get(layer) != null) {
                                selectedObjectMap.get(layer).add(objectNode.getLayerObject());
                            } else {
                                Set<LayerObject> objects = new HashSet<>();
                                objects.add(objectNode.getLayerObject());
                                selectedObjectMap.put(layer, objects);
                            }
                        }
                    }
                }
                for (Layer layer : selectedObjectMap.keySet()) {
                    // Each grouped layer is cast to ObjectLayer for the LayerObjectSelection
                    // constructor.
                    LayerObjectSelection los = new LayerObjectSelection(selectedObjectMap.get(layer), (ObjectLayer) layer);
                    NewObjectSelectionEvent event = new NewObjectSelectionEvent(los);
                    eventProducer.triggerEvent(event);
                }
            }
        }
    }

    /**
     * Bus listener that routes REMOVED_LAYER events to removeLayer.
     */
    private class RemovedLayerListener implements GuiEventListener<Layer> {

        @Override
        public void onEvent(GuiEvent<Layer> event) {
            // The event content is the layer to remove; removeLayer asserts that it is known.
            removeLayer(event.getContent());
        }

        @Override
        public boolean listensTo(GuiEventKey guiEventKey) {
            // Every other event key is ignored.
            return LayerEventKey.REMOVED_LAYER.equals(guiEventKey);
        }

        @Override
        public String getModuleName() {
            return "geoviewer-jxmap";
        }
    }
}
