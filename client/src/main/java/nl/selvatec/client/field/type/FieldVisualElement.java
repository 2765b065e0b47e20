/*
 * Shows a field's geometry preview as one tab of a NetBeans multiview editor for the
 * "application/field" MIME type. The constructor takes the FieldDataObject from the supplied
 * lookup and the Field from that object's own lookup. It wraps a GeometricalPreviewPanel for that
 * Field in an ASBodyPanel with an icon and a title, and adds it to this panel. The framework hands
 * over its callback through setMultiViewCallback, and after that each componentShowing copies the
 * field's name onto the enclosing TopComponent. The element's lookup is the data object's lookup.
 */
package nl.selvatec.client.field.type;

import java.awt.BorderLayout;

import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToolBar;

import nl.selvatec.client.field.model.Field;
import nl.selvatec.client.geoviewer.render.GeometricalPreviewPanel;
import nl.selvatec.client.util.swing.ASBodyPanel;

import org.netbeans.core.spi.multiview.CloseOperationState;
import org.netbeans.core.spi.multiview.MultiViewElement;
import org.netbeans.core.spi.multiview.MultiViewElementCallback;
import org.openide.awt.UndoRedo;
import org.openide.util.ImageUtilities;
import org.openide.util.Lookup;
import org.openide.windows.TopComponent;

/**
 * Multiview visual representation for FieldDataObject.
 *
 */
@MultiViewElement.Registration(
        displayName = "#LBL_Field_VISUAL",
        iconBase = "nl/selvatec/client/field/type/field32.png",
        mimeType = "application/field" ,
        persistenceType = TopComponent.PERSISTENCE_ONLY_OPENED,
        preferredID = "FieldVisual",
        position = 1
)
public final class FieldVisualElement extends JPanel implements MultiViewElement {

    /**
     * Set once in the constructor. It supplies both the Field and the lookup returned by
     * getLookup. The assert only runs with assertions enabled; otherwise a missing data object
     * fails with a NullPointerException when the preview is built.
     */
    private FieldDataObject obj;
    /**
     * A single empty toolbar, created with the element; each call to getToolbarRepresentation
     * returns this same instance.
     */
    private JToolBar toolbar = new JToolBar();
    /**
     * Null until the framework calls setMultiViewCallback. componentShowing and updateName both do
     * nothing while it is null.
     */
    private transient MultiViewElementCallback callback;
    private ASBodyPanel content;

    /**
     * Expects a FieldDataObject in the lookup. The Field in that object's lookup is shown in the
     * preview.
     */
    public FieldVisualElement(Lookup lkp) {
        obj = lkp.lookup(FieldDataObject.class);
        assert obj != null;
        initComponents();
        // Replaces the GroupLayout that initComponents installed. add(content) with no constraint
        // then places the body panel in the BorderLayout centre, so it fills the element.
        setLayout(new BorderLayout());

        // The Field is looked up once here, and the preview keeps that instance for the element's
        // lifetime.
        content = new ASBodyPanel(new GeometricalPreviewPanel(obj.getLookup().lookup(Field.class)));
        // ASBodyPanel instead of GeometricalPreviewPanel, in order to set an icon.
        content.setIcon(ImageUtilities.loadImageIcon("nl/selvatec/client/field/type/field32.png", true));
        content.setTitle(Bundle.Label_field_visual_panel());
        add(content);
    }

    @Override
    public String getName() {
        // This fixed string also becomes the TopComponent's name in updateName.
        return "FieldVisualElement";
    }

    // <editor-fold defaultstate="collapsed" desc="generated code">
    private void initComponents() {

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 400, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 300, Short.MAX_VALUE));
    }
    // </editor-fold>

    @Override
    public JComponent getVisualRepresentation() {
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
        return obj.getLookup();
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
     * Looks the Field up again on each call and requires one to be present. The display name and
     * HTML display name get the field's name, while the TopComponent name gets the fixed getName
     * value. The tooltip is this panel's own tooltip text.
     */
    private void updateName() {
        if (callback != null) {
            Field field = obj.getLookup().lookup(Field.class);
            TopComponent tc = callback.getTopComponent();
            tc.setHtmlDisplayName(field.getName());
            tc.setDisplayName(field.getName());
            tc.setName(getName());
            tc.setToolTipText(getToolTipText());
        }
    }
}
