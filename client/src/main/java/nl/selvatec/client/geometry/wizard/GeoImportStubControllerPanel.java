package nl.selvatec.client.geometry.wizard;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ChangeListener;

import org.openide.WizardDescriptor;
import org.openide.util.HelpCtx;

/**
 * The preview step until a file is chosen: the iterator puts the preview panel of the chosen file
 * in its place. When no import support takes the file, it stays and says so, and the wizard
 * cannot go on.
 */
public class GeoImportStubControllerPanel implements WizardDescriptor.Panel {

    private JPanel component;

    @Override
    public Component getComponent() {
        // The panel is built once and reused.
        if (component == null) {
            component = new JPanel();
            component.setName(Bundle.Import_geometrical_wizard_step_preview());
            component.add(new JLabel(Bundle.Import_geometrical_wizard_panel_geo_import_not_supported_message()));
        }
        return component;
    }

    @Override
    public HelpCtx getHelp() {
        return HelpCtx.DEFAULT_HELP;
    }

    @Override
    public void readSettings(Object settings) {
    }

    /**
     * The stub has no settings to read or store.
     */
    @Override
    public void storeSettings(Object settings) {
    }

    @Override
    public boolean isValid() {
        // The stub is always invalid, so Next and Finish stay disabled while it is in the wizard.
        return false;
    }

    @Override
    public void addChangeListener(ChangeListener l) {
    }

    @Override
    public void removeChangeListener(ChangeListener l) {
    }
}
