/*
 * Declares operations for adding, removing and listing layer nodes, and for reading or replacing a
 * layer's LayerInfo.
 */
package nl.selvatec.client.geoviewer.jxmap.layerlist;

import nl.selvatec.client.geoviewer.Layer;
import nl.selvatec.client.geoviewer.LayerInfo;

import org.openide.nodes.Node;

public interface LayerController {

    void addLayerNode(Node layerNode);

    void removeLayerNode(Node layerNode);

    void changeLayerInfo(LayerInfo newLayerInfo);

    Node[] getLayerNodes();

    LayerInfo getLayerInfo(Layer layer);
}
