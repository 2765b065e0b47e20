/*
 * Swing panel that serves as the visual tab of a Fritzmeijer file's multiview window, drawing the
 * data object's sensor grid in a GridCoveragePanel. It listens to the data object for a property
 * named "paletteCahnged", then pushes the object's current palette into the grid panel and
 * repaints. The listener is attached in the constructor, removed in componentClosed and attached
 * again in componentOpened. Once the multiview callback is set, updateName relabels the hosting
 * TopComponent.
 */
package nl.selvatec.client.sensor.fritzmeijer;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToolBar;

import nl.selvatec.client.sensor.GridCoveragePanel;

import org.netbeans.core.spi.multiview.CloseOperationState;
import org.netbeans.core.spi.multiview.MultiViewElement;
import org.netbeans.core.spi.multiview.MultiViewElementCallback;
import org.openide.awt.UndoRedo;
import org.openide.util.Lookup;
import org.openide.windows.TopComponent;

public final class FritzmeijerVisualElement extends JPanel
        implements MultiViewElement {

    private static final Logger LOGGER = Logger.getLogger("nl.selvatec.client.sensor.fritzmeijer");
    private FritzmeijerDataObject obj;
    private JToolBar toolbar = new JToolBar();
    private transient MultiViewElementCallback callback;
    private GridCoveragePanel gridCoveragePanel;
    private PropertyChangeListener paletteListener;


    public FritzmeijerVisualElement(Lookup lkp) {
        // The lookup must contain a FritzmeijerDataObject; the assert checks this only when
        // assertions are enabled.
        obj = lkp.lookup(FritzmeijerDataObject.class);
        assert obj != null;
        initComponents();
        // Replaces the GroupLayout set by initComponents, so the grid panel added below fills the
        // BorderLayout centre.
        setLayout(new BorderLayout());
        paletteListener = new PropertyChangeListener() {

            @Override
            public void propertyChange(PropertyChangeEvent pce) {
                if ("paletteCahnged".equals(pce.getPropertyName())) {
                    // gridCoveragePanel is read when the event fires, not when the listener is
                    // created.
                    gridCoveragePanel.setPalette(obj.getPalette());
                    gridCoveragePanel.repaint();
                    revalidate();
                }

            }
        };
        obj.addPropertyChangeListener(paletteListener);
        gridCoveragePanel = new GridCoveragePanel(obj.getSensorGrid(), obj.getPalette());
        add(gridCoveragePanel);
    }

    @Override
    public String getName() {
        return "FritzmeijerVisualElement";
    }

    /**
     * Does nothing until setMultiViewCallback has run. After that the tab shows the data object's
     * name, and the component's internal name is set to the fixed "FritzmeijerVisualElement".
     */
    public void updateName() {
        if (callback != null) {
            String name = getLookup().lookup(FritzmeijerDataObject.class).getName();
            TopComponent tc = callback.getTopComponent();
            tc.setHtmlDisplayName(name);
            tc.setDisplayName(name);
            tc.setName(getName());
            tc.setToolTipText(getToolTipText());
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 300, Short.MAX_VALUE)
        );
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
        return new Action[0]; //No additional actions
    }

    @Override
    public Lookup getLookup() {
        return obj.getLookup();
    }

    @Override
    public void componentOpened() {
        // Removing before adding keeps exactly one registration, even if the component is opened
        // again without a close in between.
        obj.removePropertyChangeListener(paletteListener);
        obj.addPropertyChangeListener(paletteListener);
    }

    @Override
    public void componentClosed() {
        obj.removePropertyChangeListener(paletteListener);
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

    /**
     * Always allows closing without asking.
     */
    @Override
    public CloseOperationState canCloseElement() {
        return CloseOperationState.STATE_OK;
    }
}
