/*
 * Presents one map object as a leaf node for its bean, with the layer and the object placed in the
 * node's lookup. Its action list joins the inherited actions and a zoom action with the registered
 * and object-specific actions. The zoom action asks the registered map controller to zoom to the
 * object.
 */
package nl.selvatec.client.geoviewer;

import com.vividsolutions.jts.geom.Geometry;

import java.awt.event.ActionEvent;
import java.beans.IntrospectionException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Action;

import nl.selvatec.client.model.Bean;
import nl.selvatec.client.model.BeanNode;
import nl.selvatec.client.model.DataProvider;

import org.openide.nodes.Children;
import org.openide.util.lookup.Lookups;

public class LayerObjectNode<G extends Geometry, B extends Bean, L extends LayerObject<G, B>> extends BeanNode<B> {

    private final L layerObject;
    private final Layer layer;

    public LayerObjectNode(Layer layer, L layerObject, DataProvider dataProvider) throws IntrospectionException {
        // Children.LEAF gives the node no children; the fixed lookup lets context-sensitive code
        // find both the layer and the layer object from this node.
        super(layerObject.getObject(), Children.LEAF, Lookups.fixed(layer, layerObject), dataProvider);
        this.layerObject = layerObject;
        this.layer = layer;
    }

    public L getLayerObject() {
        return layerObject;
    }

    @Override
    public String getHtmlDisplayName() {
        String displayName = layerObject.getTooltipText();
        return "<font color='#000000'>" + displayName + "</font>";

    }

    @Override
    public Action[] getActions(boolean context) {
        List<Action> actions = new ArrayList<Action>();
        actions.addAll(Arrays.asList(super.getActions(context)));
        actions.add(new ZoomToAction());
        // The resulting order is registered object actions, the object's own actions, then the
        // inherited actions, with zoom last.
        return LayerObject.Actions.mergeActions(layerObject, actions.toArray(new Action[]{}));
    }

    @Override
    public Action getPreferredAction() {
        // A new zoom action is built on each call rather than shared.
        return new ZoomToAction();
    }

    public class ZoomToAction extends LayerObjectAction {

        public ZoomToAction() {
            super("zoom", null);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // Uses the controller that the registry's lookup returns; with none registered, the
            // action does nothing.
            MapController controller = MapController.Registry.getLookup().lookup(MapController.class);
            if (controller == null) {
                return;
            }
            controller.zoomToObject(getLayerObject(), layer);
            firePropertyChange("Name", layer, Boolean.valueOf(this.enabled));
            setValue("zoom", true);
        }
    }
}
