/*
 * Explorer node for one Layer, named after the layer, with the layer's own actions as its menu and
 * a black or grey HTML name depending on the node's LayerInfo visibility. It can be copied and
 * cut, which enables the explorer clipboard actions bound in LayerDataManagerImpl.
 */
package nl.selvatec.client.geoviewer.data;

import java.beans.IntrospectionException;

import javax.swing.Action;

import nl.selvatec.client.geoviewer.Layer;
import nl.selvatec.client.geoviewer.LayerInfo;
import nl.selvatec.client.geoviewer.MapController;

import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.util.lookup.Lookups;

public class LayerNode extends AbstractNode implements Comparable {

    /**
     * Each node creates its own LayerInfo; the display colour depends only on its visible flag.
     */
    private LayerInfo layerInfo = new LayerInfo();
    private final Layer layer;

    public LayerNode(Layer layer, MapController mapController) throws IntrospectionException {
        // An interactive layer gets one child per layer object; any other layer is a leaf. Without
        // an open map the lookup holds the layer only.
        super(layer.isInterActive() ? new LayerObjectChildren(layer) : Children.LEAF,
                mapController != null ? Lookups.fixed(new Object[]{layer, mapController}) : Lookups.singleton(layer));
        // The node name is the layer name, which LayerDataManagerImpl passes to findChild to
        // locate this node.
        this.layer = layer;
        setName(layer.getName());
    }

    public Layer getLayer() {
        return layer;
    }

    @Override
    public String getHtmlDisplayName() {
        String displayName = getLayer().getName();
        if (displayName == null) {
            displayName = getLayer().getName();
        }
        if (layerInfo.isVisible()) {
            return "<font color='#000000'>" + displayName + "</font>";
        } else {
            return "<font color='#AAAAAA'>" + displayName + "</font>";
        }
    }

    @Override
    public Action[] getActions(boolean popup) {
        return getLayer().getActions();
    }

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
