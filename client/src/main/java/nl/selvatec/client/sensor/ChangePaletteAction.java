/*
 * A layer menu action that opens a modal dialog holding the palette settings panel. The dialog is
 * titled with the action's own name and has a single OK button.
 */
package nl.selvatec.client.sensor;

import java.awt.event.ActionEvent;

import nl.selvatec.client.geoviewer.LayerAction;
import nl.selvatec.client.sensor.files.SensorPaletteSettingsPanel;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.util.NbBundle;

/**
 * Action of the sensor layers: shows the palette chooser, which sets the chosen palette on every
 * sensor layer.
 */
public class ChangePaletteAction extends LayerAction {

    public ChangePaletteAction() {
        putValue(NAME, NbBundle.getMessage(ChangePaletteAction.class, "sensor.change_palette.action"));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The dialog's result is ignored. Any change to the palette is made by the settings panel
        // itself, and OK only closes the dialog.
        DialogDisplayer.getDefault().notify(new DialogDescriptor(new SensorPaletteSettingsPanel(),
                NbBundle.getMessage(ChangePaletteAction.class, "sensor.change_palette.action"), true,
                new Object[]{DialogDescriptor.OK_OPTION}, DialogDescriptor.OK_OPTION, DialogDescriptor.DEFAULT_ALIGN,
                null, null));
    }
}
