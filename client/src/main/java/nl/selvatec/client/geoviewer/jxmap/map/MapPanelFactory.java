/*
 * Creates the map panel for a layer node by looking up the node's Layer. An object layer gets an
 * ObjectLayerPanel plus a node listener that asks the map controller to refresh that layer when
 * children are added or removed or the node is destroyed. Every other layer, including a node
 * whose lookup holds no Layer, gets an ImageLayerPanel. Each panel takes the next value of a
 * static counter as its id.
 */
package nl.selvatec.client.geoviewer.jxmap.map;

import java.beans.PropertyChangeEvent;

import nl.selvatec.client.geoviewer.Layer;
import nl.selvatec.client.geoviewer.MapController;
import nl.selvatec.client.geoviewer.ObjectLayer;

import org.jdesktop.swingx.JXMapViewer;
import org.openide.nodes.Node;
import org.openide.nodes.NodeEvent;
import org.openide.nodes.NodeListener;
import org.openide.nodes.NodeMemberEvent;
import org.openide.nodes.NodeReorderEvent;

public class MapPanelFactory {

    private final JXMapViewer mapViewer;
    private final MapController mapController;
    /**
     * Static, so ids keep counting across all factory instances; the first panel created gets 0.
     */
    private static int id = 0;

    public MapPanelFactory(JXMapViewer mapViewer, MapController mapController) {
        this.mapViewer = mapViewer;
        this.mapController = mapController;
    }

    public LayerPanel createPanel(Node layerNode) {
        final Layer layer = layerNode.getLookup().lookup(Layer.class);
        final LayerPanel layerPanel;
        if (layer instanceof ObjectLayer) {

            layerPanel = new ObjectLayerPanel(mapController, layerNode, layer, mapViewer, id++);

            // register for changes in layer data and refresh the tiles of the layer on change
            layerNode.addNodeListener(new NodeListener() {

                @Override
                public void childrenAdded(NodeMemberEvent ev) {
                    mapController.refreshLayer(layer);
                }

                @Override
                public void childrenRemoved(NodeMemberEvent ev) {
                    mapController.refreshLayer(layer);
                }

                @Override
                public void childrenReordered(NodeReorderEvent ev) {
                }

                @Override
                public void nodeDestroyed(NodeEvent ev) {
                    mapController.refreshLayer(layer);
                }

                @Override
                public void propertyChange(PropertyChangeEvent ev) {
                }
            });

        } else {
            // Also reached when the lookup finds no Layer, in which case the panel gets a null
            // layer.
            layerPanel = new ImageLayerPanel(mapController, layer, mapViewer, id++);
        }
        return layerPanel;
    }

}
