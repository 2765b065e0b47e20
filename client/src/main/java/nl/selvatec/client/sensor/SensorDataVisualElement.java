/*
 * A tab of a multi-view editor for a sensor file that paints the file's grid in the data object's
 * palette. The grid is read once, in the constructor, and the panel does not change afterwards.
 * Each time the tab is shown, its name is pushed to the enclosing window, once the multi-view
 * callback has been set. Subclasses supply only the element name.
 */
package nl.selvatec.client.sensor;

import java.awt.BorderLayout;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToolBar;

import org.netbeans.core.spi.multiview.CloseOperationState;
import org.netbeans.core.spi.multiview.MultiViewElement;
import org.netbeans.core.spi.multiview.MultiViewElementCallback;
import org.openide.awt.UndoRedo;
import org.openide.util.Lookup;
import org.openide.windows.TopComponent;

/**
 * The map tab of a sensor file: the file's values in their grid, in the data object's palette.
 */
public abstract class SensorDataVisualElement extends JPanel implements MultiViewElement {

    private final SensorDataObject obj;
    private final JToolBar toolbar = new JToolBar();
    private transient MultiViewElementCallback callback;

    public SensorDataVisualElement(Lookup lkp) {
        // The lookup must hold a SensorDataObject.
        obj = lkp.lookup(SensorDataObject.class);
        assert obj != null;
        setLayout(new BorderLayout());
        // The grid may be null, and the panel then paints only its white background.
        add(new GridCoveragePanel(obj.getSensorGrid(), obj.getPalette()));
    }

    @Override
    public abstract String getName();

    /**
     * Does nothing until setMultiViewCallback has been called. The window shows the data object's
     * name, while its programmatic name is the subclass's element name.
     */
    public void updateName() {
        if (callback != null) {
            String name = obj.getName();
            TopComponent tc = callback.getTopComponent();
            tc.setHtmlDisplayName(name);
            tc.setDisplayName(name);
            tc.setName(getName());
            tc.setToolTipText(getToolTipText());
        }
    }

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
        // The data object's lookup, so the window's context is the sensor file.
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
        updateName();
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
}
