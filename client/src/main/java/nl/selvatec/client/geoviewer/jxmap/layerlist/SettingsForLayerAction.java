/*
 * Shows a modal dialog around a new LayerSettingsPanel for the layer with two buttons of its own;
 * anything other than the OK button, including closing the window, makes the panel cancel its
 * settings.
 */
package nl.selvatec.client.geoviewer.jxmap.layerlist;

import java.awt.event.ActionEvent;

import javax.swing.Action;

import nl.selvatec.client.geoviewer.Layer;
import nl.selvatec.client.geoviewer.LayerAction;
import nl.selvatec.client.geoviewer.LayerInfo;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;

/**
 * Opens the {@link LayerSettingsPanel} of a layer; its changes apply at once and Cancel undoes
 * them.
 */
public class SettingsForLayerAction extends LayerAction {

    private final Layer layer;
    private final LayerInfo layerInfo;

    public SettingsForLayerAction(Layer layer, LayerInfo layerInfo) {
        this.layer = layer;
        this.layerInfo = layerInfo;
        putValue(Action.NAME, Bundle.settings_for_layer_name());
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        LayerSettingsPanel panel = new LayerSettingsPanel(layer, layerInfo);
        String ok = Bundle.settings_for_layer_dialog_ok();
        String cancel = Bundle.settings_for_layer_dialog_cancel();
        DialogDescriptor descriptor = new DialogDescriptor(panel, Bundle.settings_for_layer_dialog_title(), true,
                new Object[]{ok, cancel}, ok, DialogDescriptor.DEFAULT_ALIGN, null, null);
        // notify returns the chosen option object, so the reference comparison with the same ok
        // string is exact. Closing the dialog returns another value and so counts as Cancel.
        if (DialogDisplayer.getDefault().notify(descriptor) != ok) {
            panel.cancelSettings();
        }
    }
}
