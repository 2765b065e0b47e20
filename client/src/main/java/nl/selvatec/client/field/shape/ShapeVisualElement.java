/*
 * Shows the contents of a shapefile group as a list of text rows inside a multi-view editor tab.
 * The constructor puts a loading label in the scrolled panel and starts a SwingWorker. The worker
 * reads the shapes off the event thread through ShapeDataObject.getShapes; then, in done on the
 * event thread, it adds the file URL and one row per shape and removes the label. The lookup and
 * the title come from the data object, and the element has no actions, no undo and no close
 * checks.
 */
package nl.selvatec.client.field.shape;

import com.vividsolutions.jts.geom.Geometry;

import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.SwingWorker;

import net.miginfocom.swing.MigLayout;

import nl.selvatec.client.geometry.model.Shape;

import org.netbeans.core.spi.multiview.CloseOperationState;
import org.netbeans.core.spi.multiview.MultiViewElement;
import org.netbeans.core.spi.multiview.MultiViewElementCallback;
import org.openide.awt.UndoRedo;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.windows.TopComponent;

/**
 * Registers this element as the first tab (position 1) of the editor for the shapefile MIME type;
 * PERSISTENCE_NEVER means the tab is not restored after a restart.
 */
@MultiViewElement.Registration(
        displayName = "#LBL_Shape_VISUAL",
        iconBase = "nl/selvatec/client/field/shape/file_extension_shp.png",
        mimeType = ShapeDataObject.MIMETYPE,
        persistenceType = TopComponent.PERSISTENCE_NEVER,
        preferredID = "ShapeVisual",
        position = 1
)
public final class ShapeVisualElement extends JPanel implements MultiViewElement {

    /**
     * Taken from the lookup that the multi-view framework passes in; the constructor asserts that
     * it is present.
     */
    private ShapeDataObject obj;
    private JToolBar toolbar = new JToolBar();
    private transient MultiViewElementCallback callback;
    /**
     * Placeholder shown until the worker finishes, then removed in done.
     */
    private final JLabel loading = new JLabel("Loading...");
    private JPanel contentPanel;
    private JScrollPane jScrollPane1;

    public ShapeVisualElement(Lookup lkp) {
        obj = lkp.lookup(ShapeDataObject.class);
        assert obj != null;
        initComponents();
        // Replaces the generated GroupLayout so that each added label sits on its own row ("wrap
        // 1" gives one column).
        contentPanel.setLayout(new MigLayout("wrap 1"));
        contentPanel.add(loading);

        // The worker starts only after the panel holds the loading label that done removes.
        Loader loader = new Loader();
        loader.execute();
    }

    @Override
    public String getName() {
        return "ShapeVisualElement";
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new JScrollPane();
        contentPanel = new JPanel();

        javax.swing.GroupLayout contentPanelLayout = new javax.swing.GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        contentPanelLayout.setHorizontalGroup(
            contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 394, Short.MAX_VALUE)
        );
        contentPanelLayout.setVerticalGroup(
            contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 294, Short.MAX_VALUE)
        );

        jScrollPane1.setViewportView(contentPanel);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
        );
    }// </editor-fold>//GEN-END:initComponents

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
        // Exposes the data object's lookup, so its cookies are visible while this tab is active.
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
        // The tab title is the data object's name, set once when the framework hands over the
        // callback.
        callback.updateTitle(obj.getName());
    }

    @Override
    public CloseOperationState canCloseElement() {
        // Nothing is edited here, so closing never needs confirmation.
        return CloseOperationState.STATE_OK;
    }

    /**
     * Reads the shapes in the background and lists them ("+name-type-WKT") on the event thread.
     */
    private final class Loader extends SwingWorker<List<Shape>, Void> {

        @Override
        protected List<Shape> doInBackground() throws Exception {
            // Runs off the event thread; the first call parses the whole .shp, and later calls
            // return the cached list.
            return ShapeVisualElement.this.obj.getShapes();
        }

        @Override
        protected void done() {
            // The heading row shows where the shapes came from.
            contentPanel.add(new JLabel(obj.getPrimaryFile().toURL().toString()));
            try {
                // get() does not block because done runs after doInBackground has finished; a
                // failed read arrives as an ExecutionException and is printed, leaving only the
                // heading row.
                for (Shape shape : get()) {
                    // Each row reads "+name-type-WKT", for example "+A1-FIELD-MULTIPOLYGON (((0 0,
                    // 1 0, 1 1, 0 0)))".
                    Geometry geometry = shape.getGeometry();
                    // A null geometry leaves the part after the last dash empty.
                    contentPanel.add(new JLabel("+" + shape.getName() + "-" + shape.getType() + "-"
                            + (geometry == null ? "" : geometry.toText())));
                }
            } catch (InterruptedException | ExecutionException ex) {
                Exceptions.printStackTrace(ex);
            }
            // Revalidating after the label is removed and the rows are added makes the layout
            // recompute, and repaint redraws the panel.
            contentPanel.remove(loading);
            contentPanel.revalidate();
            contentPanel.repaint();
        }
    }
}
