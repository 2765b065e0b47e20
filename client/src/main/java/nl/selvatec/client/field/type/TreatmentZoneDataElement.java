/*
 * Provides the data tab of the "application/treatmentzone" multiview, showing a TreatmentZone's
 * name, area and value in a TreatmentZoneDataPanel. The panel is built on the first
 * getVisualRepresentation call and reused after that. Between componentOpened and componentClosed,
 * a listener on the zone's "name" property renames the enclosing TopComponent whenever the name
 * changes. componentShowing also refreshes the name once the framework has supplied its callback.
 */
package nl.selvatec.client.field.type;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToolBar;

import nl.selvatec.client.field.model.TreatmentZone;
import nl.selvatec.client.util.swing.ASBodyPanel;

import org.netbeans.core.spi.multiview.CloseOperationState;
import org.netbeans.core.spi.multiview.MultiViewElement;
import org.netbeans.core.spi.multiview.MultiViewElementCallback;
import org.openide.awt.UndoRedo;
import org.openide.util.ImageUtilities;
import org.openide.util.Lookup;
import org.openide.windows.TopComponent;

/**
 * Multiview data representation for a TreatmentZone.
 *
 */
@MultiViewElement.Registration(
        displayName = "#LBL_TREATMENTZONE_VISUAL",
        iconBase = "nl/selvatec/client/field/type/field32.png",
        mimeType = "application/treatmentzone" ,
        persistenceType = TopComponent.PERSISTENCE_ONLY_OPENED,
        preferredID = "TreatmentZoneData",
        position = 1
)
public class TreatmentZoneDataElement extends JPanel implements MultiViewElement {

    /**
     * Stays null until the first getVisualRepresentation call, which builds it; later calls return
     * the same panel.
     */
    private ASBodyPanel bodyPanel;
    private TreatmentZone treatmentZone;
    private Lookup lookup;
    /**
     * Null until setMultiViewCallback is called; updateName does nothing before then.
     */
    private transient MultiViewElementCallback callback;
    /**
     * A new listener is created on each componentOpened. componentClosed removes the instance held
     * here, so opens and closes must come in pairs, or an earlier listener stays attached to the
     * zone.
     */
    private NameChangeListener nameChangeListener;
    
    public TreatmentZoneDataElement(Lookup lookup) {
        treatmentZone = lookup.lookup(TreatmentZone.class);
        // The assert only runs with assertions enabled. Without it, a missing zone surfaces later,
        // when the panel or the listener first uses it.
        assert treatmentZone != null : "TreatmentZone must be found";
        this.lookup = lookup;
    }

    @Override
    public JComponent getVisualRepresentation() {
        if (bodyPanel == null) {
            TreatmentZoneDataPanel dataPanel = new TreatmentZoneDataPanel(treatmentZone);
            bodyPanel = new ASBodyPanel(dataPanel);
            bodyPanel.setIcon(ImageUtilities.loadImageIcon(Bundle.TreatmentZoneDataElement_icon(), true));
            bodyPanel.setTitle(Bundle.Label_treatmentzone_data_panel());
        }
        return bodyPanel;
    }

    @Override
    public JComponent getToolbarRepresentation() {
        // Returns a new empty toolbar on each call.
        return new JToolBar();
    }

    @Override
    public Action[] getActions() {
        return new Action[0];
    }

    @Override
    public Lookup getLookup() {
        return lookup;
    }
    
    @Override
    public void componentOpened() {
        nameChangeListener = new NameChangeListener();
        treatmentZone.addPropertyChangeListener("name", nameChangeListener);
    }

    @Override
    public void componentClosed() {
        treatmentZone.removePropertyChangeListener("name", nameChangeListener);
    }

    @Override
    public void componentShowing() {
        if (callback != null) {
            updateName();
        }
    }
    
    @Override
    public void componentHidden() {
    }

    @Override
    public void componentActivated() {
    }

    @Override
    public void componentDeactivated() {
    }

    @Override
    public UndoRedo getUndoRedo() {
        return UndoRedo.NONE;
    }

    @Override
    public void setMultiViewCallback(MultiViewElementCallback mvec) {
        callback = mvec;
    }

    @Override
    public CloseOperationState canCloseElement() {
        return CloseOperationState.STATE_OK;
    }

    /**
     * Public so the name listener can call it. It gives the TopComponent's name, display name and
     * HTML display name the zone's current name, and sets the tooltip to this panel's own tooltip
     * text.
     */
    public void updateName() {
        if (callback != null) {
            String name = treatmentZone.getName();
            TopComponent tc = callback.getTopComponent();
            tc.setHtmlDisplayName(name);
            tc.setDisplayName(name);
            tc.setName(name);
            tc.setToolTipText(getToolTipText());
        }
    }
    
    /**
     * Registered only for the "name" property. It calls updateName on whatever thread the zone
     * fires its change from.
     */
    private class NameChangeListener implements PropertyChangeListener {
        @Override
        public void propertyChange(PropertyChangeEvent pce) {
            if (pce.getPropertyName().equals("name")) {
                updateName();
            }
        }        
    }
}
