/*
 * Toggles a layer's visibility and labels itself hide or show from the layer's current state,
 * relabelling whenever LayerInfo reports a change to its visible property.
 */
package nl.selvatec.client.geoviewer.jxmap.layerlist;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;

import nl.selvatec.client.geoviewer.LayerAction;
import nl.selvatec.client.geoviewer.LayerInfo;

public class VisibilityLayerAction extends LayerAction {

    private final LayerInfo layerInfo;

    private static final long serialVersionUID = -1222090203615272257L;

    public VisibilityLayerAction(LayerInfo layerInfo) {
        this.layerInfo = layerInfo;
        setName(layerInfo);
        // Keeps the label in step even when visibility changes elsewhere, such as from the
        // settings panel checkbox.
        layerInfo.addPropertyChangeListener("visible", new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                setName(layerInfo);
            }
        });
    }

    private void setName(LayerInfo layerInfo) {
        if (layerInfo.isVisible()) {
            putValue(Action.NAME, Bundle.visibility_layer_hide());
        } else {
            putValue(Action.NAME, Bundle.visibilityv_layer_show());
        }
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        // Flips the current state; the label follows only through the property listener registered
        // in the constructor.
        layerInfo.setVisible(!layerInfo.isVisible());
    }

    public LayerInfo getLayerInfo() {
        return layerInfo;
    }
}
