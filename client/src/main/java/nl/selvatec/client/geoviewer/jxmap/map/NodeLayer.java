package nl.selvatec.client.geoviewer.jxmap.map;

import com.vividsolutions.jts.geom.Geometry;

import java.awt.Color;
import java.beans.IntrospectionException;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.ActionMap;

import nl.selvatec.client.geoviewer.BasePalette;
import nl.selvatec.client.geoviewer.Category;
import nl.selvatec.client.geoviewer.Geometrical;
import nl.selvatec.client.geoviewer.Layer;
import nl.selvatec.client.geoviewer.LayerObject;
import nl.selvatec.client.geoviewer.LayerObjectAction;
import nl.selvatec.client.geoviewer.LayerObjectNode;
import nl.selvatec.client.geoviewer.ObjectLayer;
import nl.selvatec.client.geoviewer.event.GeoEvent;
import nl.selvatec.client.geoviewer.events.LayerEventKey;
import nl.selvatec.client.geoviewer.events.NewLayerEvent;
import nl.selvatec.client.geoviewer.events.RemovedLayerEvent;
import nl.selvatec.client.model.Bean;
import nl.selvatec.client.model.DataProviderImpl;
import nl.selvatec.client.model.Entity;
import nl.selvatec.eventbus.BaseGuiEventProducer;
import nl.selvatec.eventbus.GuiEvent;
import nl.selvatec.eventbus.GuiEventKey;
import nl.selvatec.eventbus.GuiEventListener;
import nl.selvatec.eventbus.GuiEventProducer;

import org.openide.explorer.ExplorerManager;
import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.Exceptions;
import org.openide.util.lookup.ServiceProvider;

/**
 * The map layer of a node that holds geometries ({@code GeoEvent.NEW_LAYER} and
 * {@code REMOVED_LAYER} carry such nodes): the {@link Geometrical}s of its lookup, or else those of
 * its children, named after the layer in its lookup or the node. An entity that fires "geometry" is
 * drawn anew. The layer's explorer holds a node per object of a bean (a field), so such a layer is
 * interactive: an object selected on the map selects its node, whose properties Window > Properties
 * shows.
 */
public class NodeLayer extends ObjectLayer<NodeLayer.GeometricalObject> {

    private static final GuiEventProducer PRODUCER = new BaseGuiEventProducer(LayerEventKey.class);
    /**
     * Holds one layer per node. A ConcurrentHashMap lets the removal loop take entries out while
     * it iterates over them.
     */
    private static final Map<Node, NodeLayer> LAYERS = new ConcurrentHashMap<Node, NodeLayer>();

    /**
     * The layers take these colours in turn, so neighbouring layers (the parts of a split field)
     * stand apart.
     */
    private static final Color[] COLORS = {Color.ORANGE, new Color(0, 160, 220), Color.MAGENTA, new Color(230, 60, 60), Color.YELLOW};
    /**
     * Counts every layer ever built and is never lowered, so the colours keep cycling: the sixth
     * layer is orange again.
     */
    private static int layerCount = 0;
    private final List<Geometrical> geometricals;

    NodeLayer(Node node) {
        super(new BasePalette<Object>(COLORS[layerCount++ % COLORS.length]) {
        }, Category.AREA, name(node), new DataProviderImpl(new ExplorerManager(), new ActionMap()));
        // The node's own lookup is searched first, and its children, one level down, only when
        // that finds nothing. The list is kept whole for matching on removal.
        geometricals = geometricals(node);
        if (geometricals.isEmpty()) {
            for (Node child : node.getChildren().getNodes(true)) {
                geometricals.addAll(geometricals(child));
            }
        }
        // A geometrical without geometry stays in the list but gets no object, so it is not drawn.
        for (Geometrical geometrical : geometricals) {
            if (geometrical.getGeometry() != null) {
                addObject(new GeometricalObject(geometrical));
            }
        }
        Children.Array objectNodes = new Children.Array();
        for (GeometricalObject object : getObjects()) {
            // a geometrical that is no bean (a shape of a shapefile) has no node, and its layer stays
            // one to look at only
            if (object.getObject() != null) {
                try {
                    objectNodes.add(new Node[]{new LayerObjectNode<Geometry, Bean, GeometricalObject>(this, object, getDataProvider())});
                    // One bean with a node is enough to make the whole layer interactive.
                    setInterActive(true);
                } catch (IntrospectionException ex) {
                    Exceptions.printStackTrace(ex);
                }
            }
        }
        // With no beans the root context has no children.
        getDataProvider().getExplorerManager().setRootContext(new AbstractNode(objectNodes));
    }

    private static List<Geometrical> geometricals(Node node) {
        // This is a copy, so the constructor can add the children's geometricals without touching
        // the lookup's result.
        return new ArrayList<Geometrical>(node.getLookup().lookupAll(Geometrical.class));
    }

    private static String name(Node node) {
        Layer layer = node.getLookup().lookup(Layer.class);
        // Falls back to the display name when there is no layer or its name is null or empty.
        return layer != null && layer.getName() != null && !layer.getName().isEmpty() ? layer.getName() : node.getDisplayName();
    }

    /**
     * A geometrical as an object of the layer.
     */
    public final class GeometricalObject implements LayerObject<Geometry, Bean>, PropertyChangeListener {

        private final Geometrical geometrical;

        GeometricalObject(Geometrical geometrical) {
            this.geometrical = geometrical;
            if (geometrical instanceof Entity) {
                ((Entity) geometrical).addPropertyChangeListener("geometry", this);
            }
        }

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            // a new widget follows the new geometry
            removeObject(this);
            // A null geometry keeps the object off the map until a later change gives it one.
            if (geometrical.getGeometry() != null) {
                addObject(this);
            }
        }

        /**
         * The geometrical itself when it is a bean, as a field is; null for any other.
         */
        @Override
        public Bean getObject() {
            return geometrical instanceof Bean ? (Bean) geometrical : null;
        }

        @Override
        public Geometry getGeometry() {
            return geometrical.getGeometry();
        }

        @Override
        public String getKey() {
            // The key is the id as text, so geometricals with the same id share a key.
            return String.valueOf(geometrical.getId());
        }

        @Override
        public Object getKeyAttributeValue() {
            return null;
        }

        @Override
        public String getTooltipText() {
            return geometrical.getTooltipText();
        }

        @Override
        public long getId() {
            return geometrical.getId();
        }

        @Override
        public void save() {
        }

        @Override
        public LayerObjectAction[] getActions() {
            return new LayerObjectAction[0];
        }
    }

    /**
     * Puts the layers of nodes sent on the bus on the map and takes them off again.
     */
    @ServiceProvider(service = GuiEventListener.class)
    public static final class NodeLayerListener implements GuiEventListener<Object> {

        @Override
        public void onEvent(GuiEvent<Object> event) {
            if (!(event.getContent() instanceof Node)) {
                return;
            }
            Node node = (Node) event.getContent();
            // A node that already has a layer is ignored. An empty layer is not stored, so a later
            // event for the same node builds it again.
            if (GeoEvent.NEW_LAYER.equals(event.getKey()) && !LAYERS.containsKey(node)) {
                NodeLayer layer = new NodeLayer(node);
                // a node without geometries (a folder that cannot be dragged hands an empty one) adds nothing
                if (!layer.getObjects().isEmpty()) {
                    LAYERS.put(node, layer);
                    PRODUCER.triggerEvent(new NewLayerEvent(layer));
                }
            } else if (GeoEvent.REMOVED_LAYER.equals(event.getKey())) {
                // the layer of this node, or of another node of the same geometries
                List<Geometrical> geometricals = geometricals(node);
                for (Map.Entry<Node, NodeLayer> entry : LAYERS.entrySet()) {
                    // The node is matched by identity, and another node by an equal list of
                    // geometricals in the same order. An empty list matches only by identity, so a
                    // node without geometries of its own never takes another layer down. The
                    // removed node's geometricals come from its own lookup only, while a layer may
                    // hold those of its children.
                    if (entry.getKey() == node || (!geometricals.isEmpty() && geometricals.equals(entry.getValue().geometricals))) {
                        LAYERS.remove(entry.getKey());
                        PRODUCER.triggerEvent(new RemovedLayerEvent(entry.getValue()));
                    }
                }
            }
        }

        @Override
        public boolean listensTo(GuiEventKey guiEventKey) {
            return GeoEvent.NEW_LAYER.equals(guiEventKey) || GeoEvent.REMOVED_LAYER.equals(guiEventKey);
        }

        @Override
        public String getModuleName() {
            return "geoviewer-jxmap";
        }
    }
}
