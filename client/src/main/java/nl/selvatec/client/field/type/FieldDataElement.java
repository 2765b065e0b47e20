/*
 * Data tab of the multi-view editor for "application/field" objects, built on FieldController,
 * which receives the Field from the lookup and supplies the panel. The panel is wrapped once in a
 * titled body panel. While the editor is open, a listener on the field renames the window on
 * "name" events and hands the field to the panel again on geometry or end-date events. Each panel
 * update triggers validatePanel.
 */
package nl.selvatec.client.field.type;

import java.awt.EventQueue;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JToolBar;

import nl.selvatec.client.field.model.Field;
import nl.selvatec.client.field.type.wizard.FieldController;
import nl.selvatec.client.util.swing.ASBodyPanel;

import org.netbeans.core.spi.multiview.CloseOperationState;
import org.netbeans.core.spi.multiview.MultiViewElement;
import org.netbeans.core.spi.multiview.MultiViewElementCallback;
import org.openide.awt.UndoRedo;
import org.openide.util.ImageUtilities;
import org.openide.util.Lookup;
import org.openide.windows.TopComponent;

/**
 * Component that displays field data for editing.
 */
@MultiViewElement.Registration(
        displayName = "#LBL_Field_DATA",
        iconBase = "nl/selvatec/client/field/type/field32.png",
        mimeType = "application/field",
        persistenceType = TopComponent.PERSISTENCE_NEVER,
        preferredID = "FieldData",
        position = 0
)
public class FieldDataElement extends FieldController implements MultiViewElement {

    /**
     * The lookup this element was created with, returned unchanged by getLookup.
     */
    private Lookup lkp;
    private JToolBar toolbar = new JToolBar();
    private transient MultiViewElementCallback callback;
    private ASBodyPanel content;
    private NameChangeListener nameChangeListener;

    public FieldDataElement(Lookup lkp) {
        // The Field is expected in the lookup; if it is missing, null is passed on to
        // FieldController.
        super(lkp.lookup(Field.class));
        this.lkp = lkp;
    }

    @Override
    public JComponent getVisualRepresentation() {
        if (content == null) {
            // Wrapping getPanel once means later calls return the same body panel around the same
            // form.
            content = new ASBodyPanel(getPanel());
            content.setIcon(ImageUtilities.loadImageIcon("nl/selvatec/client/field/type/field32.png", true));
            content.setTitle(Bundle.Label_field_data_panel());
        }
        return content;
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
        return lkp;
    }

    @Override
    public void componentOpened() {
        nameChangeListener = new NameChangeListener();
        // Registered for every property, so the listener itself filters by property name.
        getField().addPropertyChangeListener(nameChangeListener);
    }

    @Override
    public void componentClosed() {
        // Must use the same listener instance that componentOpened added, or the listener stays
        // registered.
        getField().removePropertyChangeListener(nameChangeListener);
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
    public void setMultiViewCallback(MultiViewElementCallback callback) {
        this.callback = callback;
    }

    @Override
    public CloseOperationState canCloseElement() {
        return CloseOperationState.STATE_OK;
    }

    /**
     * All four window texts, tooltip included, take the field's name.
     */
    private void updateName() {
        if (callback != null) {
            TopComponent tc = callback.getTopComponent();
            tc.setHtmlDisplayName(getField().getName());
            tc.setDisplayName(getField().getName());
            tc.setName(getField().getName());
            tc.setToolTipText(getField().getName());
        }
    }

    @Override
    protected void panelUpdated() {
        validatePanel();
    }

    private class NameChangeListener implements PropertyChangeListener {

        @Override
        public void propertyChange(PropertyChangeEvent pce) {
            // Name changes are handled on the calling thread. Geometry and end-date changes are
            // deferred with invokeLater, so the panel is refreshed on the event dispatch thread.
            if (pce.getPropertyName().equals("name")) {
                updateName();
            } else if (Field.PROP_GEOMETRY.equals(pce.getPropertyName()) || Field.PROP_END_DATE.equals(pce.getPropertyName())) {
                // an edited geometry (its area) or an ended validity shows at once
                EventQueue.invokeLater(new Runnable() {

                    // The cast requires getPanel to return a FieldDataPanel; setField is given the
                    // current field again so the panel shows its changed values.
                    @Override
                    public void run() {
                        ((FieldDataPanel) getPanel()).setField(getField());
                    }
                });
            }
        }
    }
}
