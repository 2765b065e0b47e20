/*
 * Registers a test LayerProvider through MockServices, gets the manager through its Locator and
 * sends layer events through a BaseGuiEventProducer for LayerEventKey. The tests check both the
 * manager's layer lists and the node names under each category in the explorer tree. The bus hands
 * events from other threads to invokeLater, so each send is followed by an empty invokeAndWait
 * before the assertions run.
 */
package nl.selvatec.client.geoviewer.data;

import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.List;

import nl.selvatec.client.geoviewer.BaseLayer;
import nl.selvatec.client.geoviewer.Category;
import nl.selvatec.client.geoviewer.Layer;
import nl.selvatec.client.geoviewer.LayerProvider;
import nl.selvatec.client.geoviewer.events.LayerEventKey;
import nl.selvatec.client.geoviewer.events.NewLayerEvent;
import nl.selvatec.client.geoviewer.events.RemovedLayerEvent;
import nl.selvatec.eventbus.BaseGuiEventProducer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.netbeans.junit.MockServices;
import org.openide.nodes.Node;
import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;

import static org.junit.Assert.*;

/**
 * The registered layer manager takes the layers of registered providers and of NEW_LAYER events,
 * also those sent before it is first looked up, drops them on REMOVED_LAYER, and shows them in the
 * explorer tree under their category.
 */
public class LayerDataManagerTest {

    /**
     * MockServices creates this provider by reflection, so it is public and static with a default
     * constructor; its lookup holds a single AREA layer named provided.
     */
    public static class TestLayerProvider implements LayerProvider {

        /**
         * Kept in a static field so the tests can look for this same layer in the manager's lists.
         */
        static final Layer LAYER = new BaseLayer(null, Category.AREA, "provided", null);

        @Override
        public Lookup getLookup() {
            return Lookups.singleton(LAYER);
        }
    }

    /**
     * Registered before any test runs, so the first lookup of the manager already sees the
     * provider.
     */
    @BeforeClass
    public static void registerProvider() {
        MockServices.setServices(TestLayerProvider.class);
    }

    @Test
    public void takesLayersFromProvidersAndEvents() throws Exception {
        LayerDataManager manager = LayerDataManager.Locator.getInstance();
        assertTrue(manager instanceof LayerDataManagerImpl);
        assertTrue(manager.getLayersForCategory(Category.AREA).contains(TestLayerProvider.LAYER));
        assertTrue(layerNodeNames(manager, Category.AREA).contains("provided"));

        BaseGuiEventProducer producer = new BaseGuiEventProducer(LayerEventKey.class);
        Layer sent = new BaseLayer(null, Category.SENSOR, "sent", null);
        producer.triggerEvent(new NewLayerEvent(sent));
        // The empty task is queued behind the delivery that publish posted, and invokeAndWait
        // returns only after everything queued earlier has run.
        EventQueue.invokeAndWait(new Runnable() {

            @Override
            public void run() {
            }
        });
        assertTrue(manager.getLayers().contains(sent));
        assertTrue(layerNodeNames(manager, Category.SENSOR).contains("sent"));

        producer.triggerEvent(new RemovedLayerEvent(sent));
        EventQueue.invokeAndWait(new Runnable() {

            @Override
            public void run() {
            }
        });
        assertFalse(manager.getLayers().contains(sent));
        // Removing the sent layer leaves the provider's layer in place.
        assertTrue(manager.getLayers().contains(TestLayerProvider.LAYER));
        assertFalse(layerNodeNames(manager, Category.SENSOR).contains("sent"));
    }

    @Test
    public void listsLayersSentBeforeItIsFirstLookedUp() throws Exception {
        // a fresh default lookup, so the manager is made anew on the next lookup
        MockServices.setServices(TestLayerProvider.class);
        Layer early = new BaseLayer(null, Category.SENSOR, "early", null);
        // The event is sent while no manager exists for the new default lookup, yet the manager
        // created below must still list the layer.
        new BaseGuiEventProducer(LayerEventKey.class).triggerEvent(new NewLayerEvent(early));
        EventQueue.invokeAndWait(new Runnable() {

            @Override
            public void run() {
            }
        });

        LayerDataManager manager = LayerDataManager.Locator.getInstance();
        assertTrue(manager.getLayers().contains(early));
        assertTrue(layerNodeNames(manager, Category.SENSOR).contains("early"));
    }

    /**
     * Walks from the root to the child named after the category and then to that child's nodes;
     * findChild returns null when no such node exists, and the chained call then throws.
     * getNodes(true) asks for the complete list of child nodes.
     */
    private static List<String> layerNodeNames(LayerDataManager manager, Category category) {
        Node root = manager.getExplorerDataProvider().getExplorerManager().getRootContext();
        List<String> names = new ArrayList<>();
        for (Node layerNode : root.getChildren().findChild(category.getName()).getChildren().getNodes(true)) {
            names.add(layerNode.getName());
        }
        return names;
    }
}
