/*
 * Provides the data tab of the multi-view editor for "application/activityfield" objects, showing
 * an editable form for the ActivityField found in the lookup given at construction. The form is
 * built the first time the window asks for it. Between componentOpened and componentClosed, a
 * listener on the field's "name" property keeps the window's names equal to the field's name. The
 * name is also refreshed each time the tab is shown, once the framework has set the callback.
 */
package nl.selvatec.client.field.type;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToolBar;

import nl.selvatec.client.field.model.ActivityField;
import nl.selvatec.client.util.swing.ASBodyPanel;

import org.netbeans.core.spi.multiview.CloseOperationState;
import org.netbeans.core.spi.multiview.MultiViewElement;
import org.netbeans.core.spi.multiview.MultiViewElementCallback;
import org.openide.awt.UndoRedo;
import org.openide.util.ImageUtilities;
import org.openide.util.Lookup;
import org.openide.windows.TopComponent;

/**
 * Component that displays activity field data for editing.
 */
@MultiViewElement.Registration(
        displayName = "#LBL_ACTIVITYFIELD_DATA",
        iconBase = "nl/selvatec/client/field/type/folder_treatmentzones32.png",
        mimeType = "application/activityfield",
        persistenceType = TopComponent.PERSISTENCE_NEVER,
        preferredID = "ActivityFieldData",
        position = 1
)
public class ActivityFieldDataElement extends JPanel implements MultiViewElement {

    private ASBodyPanel bodyPanel;
    private Lookup lookup;
    /**
     * Set by the framework through setMultiViewCallback; until then updateName does nothing,
     * because the window it renames is reached through this callback.
     */
    private transient MultiViewElementCallback callback;
    private ActivityField activityField;
    private JToolBar toolbar = new JToolBar();
    /**
     * Created in componentOpened and removed through this same reference in componentClosed, so
     * the removal matches the registration.
     */
    private NameChangeListener nameChangeListener;

    public ActivityFieldDataElement(Lookup lookup) {
        this.lookup = lookup;
        activityField = lookup.lookup(ActivityField.class);
        // Checked only when assertions are enabled; otherwise a missing field first shows up as a
        // NullPointerException in componentOpened or when the form is built.
        assert activityField != null : "ActivityField should be found in the lookup";
    }

    @Override
    public JComponent getVisualRepresentation() {
        // Built once and reused, so the form and its bindings to the field are created only on
        // first display.
        if (bodyPanel == null) {
            ActivityFieldDataPanel panel = new ActivityFieldDataPanel(activityField);
            bodyPanel = new ASBodyPanel(panel);
            bodyPanel.setIcon(ImageUtilities.loadImageIcon("nl/selvatec/client/field/type/folder_treatmentzones32.png", true));
            bodyPanel.setTitle(Bundle.ActivityFieldDataElement_title());
        }
        return bodyPanel;
    }

    @Override
    public JComponent getToolbarRepresentation() {
        return toolbar;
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
        activityField.addPropertyChangeListener("name", nameChangeListener);
    }

    @Override
    public void componentClosed() {
        // Unregisters the listener so that a closed editor no longer renames its window when the
        // field is renamed later.
        activityField.removePropertyChangeListener("name", nameChangeListener);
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

    public void updateName() {
        if (callback != null) {
            String name = activityField.getName();
            TopComponent tc = callback.getTopComponent();
            // The HTML name, display name and component name all take the field's name, while the
            // tooltip is copied from this panel's own tooltip text.
            tc.setHtmlDisplayName(name);
            tc.setDisplayName(name);
            tc.setName(name);
            tc.setToolTipText(getToolTipText());
        }
    }

    public class NameChangeListener implements PropertyChangeListener {

        @Override
        public void propertyChange(PropertyChangeEvent pce) {
            if (pce.getPropertyName().equals("name")) {
                updateName();
            }
        }
    }
}
