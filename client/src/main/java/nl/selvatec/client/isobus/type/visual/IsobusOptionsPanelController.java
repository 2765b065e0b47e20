/*
 * Connects the ISOBUS options panel to the NetBeans options dialog. getPanel creates the panel on
 * first use and listens to its export type combo box. Every selection calls changed, which fires
 * PROP_CHANGED once until the next update or applyChanges clears the flag. changed also fires
 * PROP_VALID every time, so the dialog asks isValid again. update loads the panel and applyChanges
 * stores it; the changed flag only feeds isChanged.
 */
package nl.selvatec.client.isobus.type.visual;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.JComponent;

import org.netbeans.spi.options.OptionsPanelController;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;

/**
 * Tools > Options > Advanced > Isobus: the grid type of an ISOBUS export.
 */
@OptionsPanelController.SubRegistration(location = "Advanced", displayName = "#AdvancedOption_DisplayName_Isobus",
        keywords = "#AdvancedOption_Keywords_Isobus", keywordsCategory = "Advanced/Isobus")
public final class IsobusOptionsPanelController extends OptionsPanelController {

    private final PropertyChangeSupport pcs = new PropertyChangeSupport(this);
    private IsobusOptionsPanel panel;
    /**
     * Set by changed and cleared by update and applyChanges.
     */
    private boolean changed;

    @Override
    public void update() {
        getPanel().load();
        // Cleared after load, so the freshly loaded panel counts as unchanged.
        changed = false;
    }

    @Override
    public void applyChanges() {
        getPanel().store();
        changed = false;
    }

    @Override
    public void cancel() {
        // the preference is written on apply only
    }

    @Override
    public boolean isValid() {
        return getPanel().valid();
    }

    @Override
    public boolean isChanged() {
        return changed;
    }

    @Override
    public HelpCtx getHelpCtx() {
        return null;
    }

    @Override
    public JComponent getComponent(Lookup masterLookup) {
        return getPanel();
    }

    @Override
    public void addPropertyChangeListener(PropertyChangeListener l) {
        pcs.addPropertyChangeListener(l);
    }

    @Override
    public void removePropertyChangeListener(PropertyChangeListener l) {
        pcs.removePropertyChangeListener(l);
    }

    private IsobusOptionsPanel getPanel() {
        if (panel == null) {
            // The panel gets this controller; changed is package-private, so the panel, in the
            // same package, can call it.
            panel = new IsobusOptionsPanel(this);
            panel.getExportTypeComboBox().addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    changed();
                }
            });
        }
        return panel;
    }

    void changed() {
        // PROP_CHANGED fires only on the first change since the last update or apply.
        if (!changed) {
            changed = true;
            pcs.firePropertyChange(OptionsPanelController.PROP_CHANGED, false, true);
        }
        // With null old and new values PropertyChangeSupport does not suppress the event, so
        // PROP_VALID fires on every change.
        pcs.firePropertyChange(OptionsPanelController.PROP_VALID, null, null);
    }
}
