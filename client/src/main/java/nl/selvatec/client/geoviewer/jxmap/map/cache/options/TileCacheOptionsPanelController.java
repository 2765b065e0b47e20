/*
 * Registers the tile cache page in the options dialog and mediates between the dialog and its
 * panel. The panel is created on first use and reports edits through changed(), which marks the
 * page changed and asks the dialog to check validity again. update loads the stored values into
 * the panel, and applyChanges stores the panel's values.
 */
package nl.selvatec.client.geoviewer.jxmap.map.cache.options;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.netbeans.spi.options.OptionsPanelController;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;

/**
 * The "Tile cache" page under Advanced; its texts are those of AdvancedOption_DisplayName_TileCache
 * and AdvancedOption_Keywords_TileCache, given literally since the annotation processor cannot read
 * "#" keys of the hand-written Bundle.
 */
@OptionsPanelController.SubRegistration(location = "Advanced",
        displayName = "Tile cache",
        keywords = "tile cache map offline",
        keywordsCategory = "Advanced/TileCache")
public final class TileCacheOptionsPanelController extends OptionsPanelController {

    private TileCachePanel panel;
    private final PropertyChangeSupport pcs = new PropertyChangeSupport(this);
    private boolean changed;

    @Override
    public void update() {
        getPanel().load();
        // Freshly loaded values count as unchanged.
        changed = false;
    }

    @Override
    public void applyChanges() {
        // The store and the reset of the changed flag run later, on the event thread.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                getPanel().store();
                changed = false;
            }
        });
    }

    @Override
    public void cancel() {
        // need not do anything special, if no changes have been persisted yet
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
        // Null means the page offers no help topic.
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

    private TileCachePanel getPanel() {
        if (panel == null) {
            panel = new TileCachePanel(this);
        }
        return panel;
    }

    void changed() {
        // PROP_CHANGED fires only on the first edit since the last load or store. PROP_VALID fires
        // on every edit, so the dialog calls isValid again each time.
        if (!changed) {
            changed = true;
            pcs.firePropertyChange(OptionsPanelController.PROP_CHANGED, false, true);
        }
        pcs.firePropertyChange(OptionsPanelController.PROP_VALID, null, null);
    }
}
