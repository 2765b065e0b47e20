/*
 * Presents one layer object's bean as a leaf node in the explorer tree, with the layer and the
 * layer object in the node's lookup. The constructor subscribes the node to the bean's property
 * changes and passes the bean's undoable edits to the explorer data provider's undo manager. Any
 * property change marks the node modified. For a Persistable bean, that puts this node's save
 * cookie into the explorer data provider, and saving through the cookie stores the object and
 * withdraws the cookie again.
 */
package nl.selvatec.client.geoviewer.data;

import com.vividsolutions.jts.geom.Geometry;

import java.awt.event.ActionEvent;
import java.beans.IntrospectionException;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;

import javax.swing.Action;

import nl.selvatec.client.geoviewer.Layer;
import nl.selvatec.client.geoviewer.LayerObject;
import nl.selvatec.client.geoviewer.LayerObjectAction;
import nl.selvatec.client.geoviewer.MapController;
import nl.selvatec.client.model.Bean;
import nl.selvatec.client.model.Persistable;

import org.openide.cookies.SaveCookie;
import org.openide.nodes.BeanNode;
import org.openide.nodes.Children;
import org.openide.util.NbBundle;
import org.openide.util.WeakListeners;
import org.openide.util.lookup.Lookups;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

public class LayerObjectNode<G extends Geometry, B extends Bean, L extends LayerObject<G, B>> extends BeanNode<B> implements PropertyChangeListener {

    private final L layerObject;
    private final Layer layer;
    private LayerObjectSaveCookie layerObjectSaveCookie;

    public LayerObjectNode(Layer layer, L layerObject) throws IntrospectionException {
        super(layerObject.getObject(), Children.LEAF, Lookups.fixed(layer, layerObject));
        this.layerObject = layerObject;
        this.layer = layer;
        // The listener is weak, so the bean's listener list does not keep the node reachable;
        // passing the bean as source lets the listener unregister itself once the node is
        // collected.
        layerObject.getObject().addPropertyChangeListener(WeakListeners.propertyChange(this, layerObject.getObject()));
        layerObject.getObject().addUndoableEditListener(LayerDataManager.Locator.getInstance().getExplorerDataProvider().getUndoredoManager());
        // One cookie instance is made per node, so the add in fire(true) and the remove in
        // fire(false) act on the same object.
        this.layerObjectSaveCookie = new LayerObjectSaveCookie(layerObject);
    }

    public L getLayerObject() {
        return layerObject;
    }

    @Override
    public String getHtmlDisplayName() {
        // The label comes from the layer object's tooltip text, not from the bean's display name.
        String displayName = layerObject.getTooltipText();
        return "<font color='#000000'>" + displayName + "</font>";
    }

    @Override
    public Action[] getActions(boolean context) {
		// The node's two actions are combined with those the layer object supplies.
		return LayerObject.Actions.mergeActions(layerObject,
				new LayerObjectAction[] {
					new OpenPropertiesAction(),
					new ZoomToAction()
				}
			);
    }

    @Override
    public Action getPreferredAction() {
        // Double-click or Enter zooms the map to this object; a fresh action is made on each call.
        return new ZoomToAction();
    }

    /**
     * true registers the save cookie with the explorer data provider, false withdraws it; beans
     * that are not Persistable never get one, so nothing is offered for saving.
     */
    protected void fire(boolean modified) {
        if (layerObject.getObject() instanceof Persistable) {
            if (modified) {
                LayerDataManager.Locator.getInstance().getExplorerDataProvider().addSaveCookie(layerObjectSaveCookie);
            } else {
                LayerDataManager.Locator.getInstance().getExplorerDataProvider().removeSaveCookie(layerObjectSaveCookie);
            }
        }
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Only a "name" change refreshes the label, but every change, including a name change,
        // still marks the node modified below.
        if("name".equals(evt.getPropertyName())){
            fireDisplayNameChange(null, getDisplayName());
        }

        fire(true);
    }



    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        // Two nodes are equal when they have the same class and equal layer objects and layers, so
        // two nodes built for the same pair count as one.
        final LayerObjectNode other = (LayerObjectNode) obj;
        if (this.layerObject != other.layerObject && (this.layerObject == null || !this.layerObject.equals(other.layerObject))) {
            return false;
        }
        if (this.layer != other.layer && (this.layer == null || !this.layer.equals(other.layer))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals; e.g. with hashes 7 and 3, the result is
        // (23*5+7)*23+3 = 2809.
        int hash = 5;
        hash = 23 * hash + (this.layerObject != null ? this.layerObject.hashCode() : 0);
        hash = 23 * hash + (this.layer != null ? this.layer.hashCode() : 0);
        return hash;
    }

    public class ZoomToAction extends LayerObjectAction {

        public ZoomToAction() {
            super("zoom", null);
        }

        public void actionPerformed(ActionEvent e) {
            // With no map controller registered, zooming does nothing.
            MapController controller = MapController.Registry.getLookup().lookup(MapController.class);
            if (controller == null) {
                return;
            }
            controller.zoomToObject(LayerObjectNode.this.getLayerObject(), LayerObjectNode.this.layer);
            firePropertyChange("Name", LayerObjectNode.this.layer, enabled);
            // marks the node, not the action
            LayerObjectNode.this.setValue("zoom", true);
        }
    }



    public class OpenPropertiesAction extends LayerObjectAction {

        private static final String PROPERTIES_GLOBAL_ID = "PropertyViewerTopComponent";

        public OpenPropertiesAction() {
            super(NbBundle.getMessage(OpenPropertiesAction.class, "layerobjectnode.action.openproperties.text"));
        }

        public void actionPerformed(ActionEvent e) {
            // The properties window is located by its window-system ID; if none is found, nothing
            // opens.
            TopComponent t = WindowManager.getDefault().findTopComponent(PROPERTIES_GLOBAL_ID);
            if (null != t){
                t.open();
            }
        }
    }



    private class LayerObjectSaveCookie implements SaveCookie {

        private final LayerObject layerObject;

        public LayerObjectSaveCookie(LayerObject layerObject) {
            this.layerObject = layerObject;
        }

        @Override
        public void save() throws IOException {
            layerObject.save();
            // The cookie is withdrawn only after save returns; if save throws, the node stays
            // marked modified and the cookie remains.
            fire(false);
        }
    }
}
