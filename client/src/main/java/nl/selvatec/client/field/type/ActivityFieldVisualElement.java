/*
 * Visual tab of the activity field editor, placed after the data tab, that previews the field's
 * geometricals inside a titled body panel. The field comes from the lookup given to the
 * constructor. The preview is built on first request and added to this element, and the element
 * itself is what the window shows. When the tab is shown after the callback has been set, the
 * window's HTML name and display name take the field's name.
 */
package nl.selvatec.client.field.type;

import java.awt.BorderLayout;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToolBar;

import nl.selvatec.client.field.model.ActivityField;
import nl.selvatec.client.geoviewer.render.GeometricalsPreviewPanel;
import nl.selvatec.client.util.swing.ASBodyPanel;

import org.netbeans.core.spi.multiview.CloseOperationState;
import org.netbeans.core.spi.multiview.MultiViewElement;
import org.netbeans.core.spi.multiview.MultiViewElementCallback;
import org.openide.awt.UndoRedo;
import org.openide.util.Lookup;
import org.openide.windows.TopComponent;

@MultiViewElement.Registration(
        displayName = "#LBL_ActivityField_VISUAL",
        iconBase = "nl/selvatec/client/field/type/folder_treatmentzones32.png",
        mimeType = "application/activityfield",
        persistenceType = TopComponent.PERSISTENCE_NEVER,
        preferredID = "ActivityFieldVisual",
        position = 2
)
public class ActivityFieldVisualElement extends JPanel implements MultiViewElement {

    private JToolBar toolbar = new JToolBar();
    /**
     * Set by the framework through setMultiViewCallback; updateName needs it to reach the window.
     */
    private transient MultiViewElementCallback callback;
    private final Lookup lookup;
    private final ActivityField activityField;
    /**
     * Stays null until the first getVisualRepresentation call, and so marks whether the preview
     * has been built.
     */
    private ASBodyPanel contentPanel;

    public ActivityFieldVisualElement(Lookup lookup) {
        this.lookup = lookup;
        activityField = lookup.lookup(ActivityField.class);
        assert activityField != null : "ActivityField should be in the lookup";
    }

    @Override
    public JComponent getVisualRepresentation() {
        if (contentPanel == null) {
            // Set before the body panel is added, so the panel, added without a constraint, goes
            // into the centre and fills this element.
            setLayout(new BorderLayout());
            contentPanel = new ASBodyPanel(new GeometricalsPreviewPanel(activityField.getGeometricals()));
            contentPanel.setTitle(Bundle.Title_ActivityField_visual());
            // The icon comes from the field's own image, not from a fixed resource.
            contentPanel.setIcon(new ImageIcon(activityField.getIcon()));
            add(contentPanel);
        }
        // Returns this element, which contains the body panel, not the body panel itself.
        return this;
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
    }

    @Override
    public void componentClosed() {
    }

    @Override
    public void componentShowing() {
        if (callback != null) {
            updateName();
        }
    }

    private void updateName() {
        if (callback != null) {
            TopComponent tc = callback.getTopComponent();
            tc.setHtmlDisplayName(activityField.getName());
            tc.setDisplayName(activityField.getName());
            // Unlike the two display names, the component name comes from this panel's own name,
            // and the tooltip from its own tooltip text.
            tc.setName(getName());
            tc.setToolTipText(getToolTipText());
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
}
