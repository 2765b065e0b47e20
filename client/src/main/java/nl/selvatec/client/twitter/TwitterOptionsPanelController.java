/*
 * Connects the options dialog to one TwitterPanel, made on first use by getPanel and reused by
 * every later call. update loads the panel's values, applyChanges stores them and isValid asks the
 * panel; cancel does nothing and isChanged always reports false.
 */
package nl.selvatec.client.twitter;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.JComponent;

import org.netbeans.spi.options.OptionsPanelController;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;

/**
 * The "Twitter" page under Advanced, showing {@link TwitterPanel}.
 */
@OptionsPanelController.SubRegistration(location = "Advanced",
        displayName = "Twitter",
        keywords = "twitter messages",
        keywordsCategory = "Advanced/Twitter")
public final class TwitterOptionsPanelController extends OptionsPanelController {

    private TwitterPanel panel;
    private final PropertyChangeSupport pcs = new PropertyChangeSupport(this);

    @Override
    public void update() {
        getPanel().load();
    }

    @Override
    public void applyChanges() {
        getPanel().store();
    }

    @Override
    public void cancel() {
    }

    @Override
    public boolean isValid() {
        return getPanel().valid();
    }

    @Override
    public boolean isChanged() {
        // Fixed false, whatever the user has edited in the panel.
        return false;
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

    /**
     * Created on whichever dialog call comes first and handed this controller.
     */
    private TwitterPanel getPanel() {
        if (panel == null) {
            panel = new TwitterPanel(this);
        }
        return panel;
    }
}
