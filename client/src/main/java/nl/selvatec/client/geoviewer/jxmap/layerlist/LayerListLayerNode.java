/*
 * Represents one map layer as a leaf node in a layer list, with the layer and map controller kept
 * in the node's lookup. Each call to getActions builds a fresh menu: new instances of globally
 * registered layer actions, then the layer's own actions, then visibility and settings actions
 * tied to the controller's info for this layer. The display name turns bold while this layer is
 * the selected layer in the global context.
 */
package nl.selvatec.client.geoviewer.jxmap.layerlist;

import java.beans.IntrospectionException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Action;

import nl.selvatec.client.geoviewer.Layer;
import nl.selvatec.client.geoviewer.LayerAction;
import nl.selvatec.client.geoviewer.LayerInfo;
import nl.selvatec.client.geoviewer.MapController;

import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.Utilities;
import org.openide.util.lookup.Lookups;

public class LayerListLayerNode extends AbstractNode {

    private final Layer layer;

    public LayerListLayerNode(final Layer layer, MapController mapController) throws IntrospectionException {
        // The fixed lookup is what lets getActions find the MapController later; LEAF means the
        // node never has children.
        super(Children.LEAF, Lookups.fixed(layer, mapController));
        this.layer = layer;
        setValue("name", layer.getName());
        setValue("displayName", layer.getName());
    }

    @Override
    public Action[] getActions(boolean context) {
        //add global registered actions, each as a new instance
        List<LayerAction> globalActions = new ArrayList<>();
        for (LayerAction action : Lookup.getDefault().lookupAll(LayerAction.class)) {
            try {
                // Needs an accessible no-argument constructor; if creating one fails, the stack
                // trace is printed and that action is left out.
                globalActions.add(action.getClass().newInstance());
            } catch (InstantiationException ex) {
                Exceptions.printStackTrace(ex);
            } catch (IllegalAccessException ex) {
                Exceptions.printStackTrace(ex);
            }
        }
        //add specific actions for this layer
        LayerAction[] specificActions = getLayer().getActions();
        // A null or empty array adds nothing.
        if ((specificActions != null) && (specificActions.length > 0)) {
            globalActions.addAll(Arrays.asList(specificActions));
        }
        //add the map's visibility and settings actions for this layer
        MapController mapController = getLookup().lookup(MapController.class);
        LayerInfo layerInfo = mapController.getLayerInfo(getLayer());
        globalActions.add(new VisibilityLayerAction(layerInfo));
        globalActions.add(new SettingsForLayerAction(getLayer(), layerInfo));
        return globalActions.toArray(new Action[globalActions.size()]);
    }

    public Layer getLayer() {
        return this.layer;
    }

    @Override
    public String getHtmlDisplayName() {
        Layer selected = Utilities.actionsGlobalContext().lookup(Layer.class);
        // With no layer selected, or a different one selected, the plain name is returned.
        if ((selected != null) && selected.equals(getLayer())) {
            StringBuilder sb = new StringBuilder();
            sb.append("<b>");
            sb.append(getLayer().getName());
            sb.append("</b>");
            return sb.toString();
        } else {
            return getLayer().getName();
        }
    }
}
