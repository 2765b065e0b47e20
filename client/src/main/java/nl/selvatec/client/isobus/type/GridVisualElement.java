/*
 * Shows a grid data object's raster as a preview panel in a multiview editor tab. The constructor
 * finds the GridDataObject in the given lookup, asks its IsobusRaster for a GridCoverage2D render
 * object (passing null), and wraps it with the object's palette in a GridCoverage2DPreviewPanel.
 * The tab's title and tooltip are refreshed each time the element is shown, but only after the
 * multiview framework has passed in its callback.
 */
package nl.selvatec.client.isobus.type;

import java.awt.BorderLayout;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToolBar;

import nl.selvatec.client.geoviewer.render.GridCoverage2DPreviewPanel;

import org.geotools.coverage.grid.GridCoverage2D;
import org.netbeans.core.spi.multiview.CloseOperationState;
import org.netbeans.core.spi.multiview.MultiViewElement;
import org.netbeans.core.spi.multiview.MultiViewElementCallback;
import org.openide.awt.UndoRedo;
import org.openide.util.Lookup;
import org.openide.windows.TopComponent;

@MultiViewElement.Registration(displayName = "#LBL_Grid_VISUAL", iconBase = GridDataObject.ICON_BASE, mimeType = GridDataObject.MIME_TYPE,
        persistenceType = TopComponent.PERSISTENCE_NEVER, preferredID = "GridVisual", position = 1000)
public final class GridVisualElement extends JPanel implements MultiViewElement {

    private GridDataObject obj;
    private JToolBar toolbar = new JToolBar();
    private transient MultiViewElementCallback callback;

    /**
     * The lookup must hold a GridDataObject. The assert only checks this when assertions are
     * enabled; otherwise initComponents throws a NullPointerException on the null object.
     */
    public GridVisualElement(Lookup lkp) {
        obj = lkp.lookup(GridDataObject.class);
        assert obj != null;
        initComponents();
    }

    @Override
    public String getName() {
        return "GridVisualElement";
    }

    private void initComponents() {
        // The preview panel is added without a constraint, so BorderLayout places it in the
        // center, where it fills the whole element.
        setLayout(new BorderLayout());

        IsobusRaster raster = obj.getIsobusRaster();
        GridCoverage2D coverage = raster.getRenderObject(null);

        GridCoverage2DPreviewPanel p = new GridCoverage2DPreviewPanel(coverage, obj.getPalette());
        add(p);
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

    /**
     * The title comes from the GridDataObject found in the element's lookup, which is the data
     * object's own lookup. The component name is the fixed string from getName, not the file name.
     * The tooltip is copied from this panel.
     */
    public void updateName() {
        if (callback != null) {
            String name = getLookup().lookup(GridDataObject.class).getName();
            TopComponent tc = callback.getTopComponent();
            tc.setHtmlDisplayName(name);
            tc.setDisplayName(name);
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
    public void setMultiViewCallback(MultiViewElementCallback callback) {
        this.callback = callback;
    }

    @Override
    public CloseOperationState canCloseElement() {
        return CloseOperationState.STATE_OK;
    }
}
