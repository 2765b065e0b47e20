/*
 * A tree node for one map layer: an interactive layer expands into one child per layer object, and
 * any other layer is a leaf. Its lookup holds the layer and the controller, which CategoryNode
 * reads when the node is dropped.
 */
package nl.selvatec.client.geoviewer.layers;

import javax.swing.Action;

import nl.selvatec.client.geoviewer.Layer;
import nl.selvatec.client.geoviewer.LayerInfo;
import nl.selvatec.client.geoviewer.MapController;

import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.util.lookup.Lookups;

public class LayerNode extends AbstractNode implements Comparable {

    private Layer layer;
    private MapController mapApi;

    public LayerNode(MapController mapApi, Layer layer) {
        super(layer.isInterActive() ? new LayerObjectChildren(mapApi, layer) : Children.LEAF, Lookups.fixed(layer, mapApi));
        this.layer = layer;
        this.mapApi = mapApi;
    }

    @Override
    public String getHtmlDisplayName() {
        String displayName;
        LayerInfo layerInfo = mapApi.getLayerInfo(layer);
        displayName = layer.getName();
        if (displayName == null) {
            displayName = layer.getName();
        }
        // Visibility is read from the controller's LayerInfo on each call, so black marks a shown
        // layer and grey a hidden one.
        if (layerInfo.isVisible()) {
            return ("<font color='#000000'>" + displayName + "</font>");
        } else {
            return ("<font color='#AAAAAA'>" + displayName + "</font>");
        }
    }

    @Override
    public Action[] getActions(boolean popup) {
        return new Action[]{
                    new VisibilityLayerAction(mapApi.getLayerInfo(layer)),
                    new SortLayerAction(),
                    new SettingsForLayerAction()
                };
    }

    /**
     * Every pair of layer nodes compares as equal.
     */
    @Override
    public int compareTo(Object arg0) {
        return 0;
    }

    @Override
    public boolean canCopy() {
        return true;
    }

    @Override
    public boolean canCut() {
        return true;
    }


}
