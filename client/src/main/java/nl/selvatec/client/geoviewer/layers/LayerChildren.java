/*
 * Holds the layer nodes of one category of one map and keeps their order in step with the map
 * controller. Expansion rebuilds the node list from the controller's layers. Every Index call is
 * forwarded to an inner Index.Support, whose reorder rewrites the node list, clears the
 * comparator, pushes the new order to the controller and notifies listeners.
 */
package nl.selvatec.client.geoviewer.layers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import nl.selvatec.client.geoviewer.Category;
import nl.selvatec.client.geoviewer.Layer;
import nl.selvatec.client.geoviewer.LayerObject;
import nl.selvatec.client.geoviewer.MapController;

import org.openide.nodes.Children;
import org.openide.nodes.Index;
import org.openide.nodes.Node;
import org.openide.util.Utilities;

public class LayerChildren extends Children.SortedArray implements Index {

    private Category category;
    private MapController mapApi;
    private Index indexSupport;

    @Override
    protected void addNotify() {
        super.addNotify();
        // The list is rebuilt on each expansion, so its order is that of the controller's layer
        // set at that moment.
        nodes = new ArrayList<Node>();
        Set<Layer<LayerObject<?>>> layers = mapApi.getLayers();
        for (Layer layer : layers) {
            // Layers of other categories are skipped, and each matching layer gets a new
            // LayerNode.
            if (category.equals(layer.getCategory())) {
                Node node = new LayerNode(mapApi, layer);
                nodes.add(node);
            }
        }

    }

    public LayerChildren(MapController mapApi, Category category) {
        this.category = category;
        this.mapApi = mapApi;
        this.indexSupport = this.new IndexSupport();
    }

    @Override
    public void addChangeListener(ChangeListener l) {
        indexSupport.addChangeListener(l);
    }

    @Override
    public void removeChangeListener(ChangeListener l) {
        indexSupport.removeChangeListener(l);
    }

    @Override
    public void exchange(int x, int y) {
        indexSupport.exchange(x, y);
    }

    @Override
    public int indexOf(Node node) {
        return indexSupport.indexOf(node);
    }

    @Override
    public void moveUp(int i) {
        indexSupport.moveUp(i);
    }

    @Override
    public void moveDown(int i) {
        indexSupport.moveDown(i);
    }

    @Override
    public void move(int x, int y) {
        indexSupport.move(x, y);
    }

    @Override
    public void reorder() {
        indexSupport.reorder();
    }

    @Override
    public void reorder(int[] order) {
        indexSupport.reorder(order);
    }
    
    private class IndexSupport extends Index.Support {
        @Override
        public void reorder(int[] perm) {
            // perm[i] is the new position of node i, so node i is placed at slot perm[i] of a copy
            // of the current list.
            Node[] nodeArray = nodes.toArray(new Node[0]);
            List<Node> nodesList = new ArrayList<Node>(nodes);
            for (int i=0; i<nodeArray.length; i++) {
                nodesList.set(perm[i], nodeArray[i]);
            }
            nodes = nodesList;
            setComparator(null);
            // The controller updated here is the one in the global action context, not the field.
            MapController mapApi = Utilities.actionsGlobalContext().lookup(MapController.class);
            assert mapApi != null : "mapApi is null";
            mapApi.setLayerOrder(reverseOrder(perm), category);
            // Listeners added through addChangeListener are told that the order changed.
            fireChangeEvent(new ChangeEvent(LayerChildren.this));
        }

        public int getNodesCount() {
            return LayerChildren.this.getNodesCount();
        }

        public Node[] getNodes() {
            return LayerChildren.this.getNodes();
        }

        /**
         * Mirrors the permutation end to end, so entry i is n-1 minus order[n-1-i]; for example,
         * order {1,0,2} gives {0,2,1}.
         */
        private int[] reverseOrder(int[] order) {
            int[] reverseOrder = new int[order.length];
            for (int i = 0; i < order.length; i++) {
                reverseOrder[i] = Math.abs(order.length - 1 - order[order.length - 1- i]);
            }
            return reverseOrder;
        }
    }

}
