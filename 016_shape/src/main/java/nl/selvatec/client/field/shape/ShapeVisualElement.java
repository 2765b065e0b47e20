package nl.selvatec.client.field.shape;

import com.vividsolutions.jts.geom.Geometry;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.SwingWorker;

import net.miginfocom.swing.MigLayout;

import org.geotools.data.FeatureSource;
import org.geotools.data.shapefile.ShapefileDataStore;
import org.geotools.feature.FeatureCollection;
import org.geotools.feature.FeatureIterator;
import org.netbeans.core.spi.multiview.CloseOperationState;
import org.netbeans.core.spi.multiview.MultiViewElement;
import org.netbeans.core.spi.multiview.MultiViewElementCallback;
import org.opengis.feature.simple.SimpleFeature;
import org.openide.awt.UndoRedo;
import org.openide.filesystems.FileObject;
import org.openide.util.Lookup;

/**
 * Multiview element that lists each feature of the shapefile as a text row. A background Loader
 * fills in the rows.
 */
public final class ShapeVisualElement extends JPanel implements MultiViewElement {

    private ShapeDataObject obj;
    private JToolBar toolbar = new JToolBar();
    private transient MultiViewElementCallback callback;
    private final JLabel loading = new JLabel("Loading...");
    private JPanel contentPanel;
    private JScrollPane jScrollPane1;

    public ShapeVisualElement(Lookup lkp) {
        obj = lkp.lookup(ShapeDataObject.class);
        // Precondition: the lookup must hold the ShapeDataObject, because getLookup and the title
        // both dereference obj.
        assert obj != null;
        initComponents();
        // initComponents must run first because it creates contentPanel. The generated GroupLayout
        // is then replaced so that "wrap 1" puts each label on its own row.
        contentPanel.setLayout(new MigLayout("wrap 1"));
        // Placeholder row that the Loader removes once every feature has been added.
        contentPanel.add(loading);

        Loader loader = new Loader();
        // Loading starts in the constructor, before componentOpened is called.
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
        // The element shares the data object's lookup instead of having its own.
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
        // The view only displays data, so there is no undo support.
        return UndoRedo.NONE;
    }

    @Override
    public void setMultiViewCallback(MultiViewElementCallback callback) {
        this.callback = callback;
        // The title is set as soon as the callback arrives, from the data object's name.
        callback.updateTitle(obj.getName());
    }

    @Override
    public CloseOperationState canCloseElement() {
        // Closing never asks for confirmation.
        return CloseOperationState.STATE_OK;
    }

    private final class Loader extends SwingWorker<Void, Void> {

        public Loader() {
        }

        @Override
        protected Void doInBackground() throws Exception {
            FileObject fileObject = ShapeVisualElement.this.obj.getPrimaryFile();

            ShapefileDataStore shpDataStore = new ShapefileDataStore(fileObject.getURL());


            // The file URL is added as the first row, above the feature rows.
            ShapeVisualElement.this.contentPanel.add(new JLabel(fileObject.getURL().toString()));

            // Only the first type name is read, so the store must report at least one.
            String typeName = shpDataStore.getTypeNames()[0];
            FeatureSource featureSource = shpDataStore.getFeatureSource(typeName);
            FeatureCollection result = featureSource.getFeatures();
            FeatureIterator iterator = result.features();

            while (iterator.hasNext()) {
                SimpleFeature feature = (SimpleFeature) iterator.next();
                Shape shape = parseShape(feature);
                // Each row reads "+name-type-WKT", for example "+A1-SKIP-POLYGON ((0 0, 1 0, 1 1,
                // 0 0))".
                ShapeVisualElement.this.contentPanel.add(new JLabel("+" + shape.getName() + "-" + shape.getType() + "-" + shape.getGeometry().toText()));
            }
            iterator.close();
            // The placeholder is removed only after the loop has finished.
            ShapeVisualElement.this.contentPanel.remove(ShapeVisualElement.this.loading);
            ShapeVisualElement.this.contentPanel.repaint();

            return null;
        }

        /**
         * Same mapping as in ShapeDataObject: a missing the_geom gives a null geometry, a missing
         * KAVEL gives "Unknown", and the type is always SKIP.
         */
        public Shape parseShape(SimpleFeature payload) {

            int attIndexPlotPoly = payload.getFeatureType().indexOf("the_geom");
            int attIndexPlotName = payload.getFeatureType().indexOf("KAVEL");

            Geometry geometry = null;
            if (attIndexPlotPoly >= 0) {
                geometry = (Geometry) payload.getAttribute(attIndexPlotPoly);
            }

            String shapeName = "Unknown";
            if (attIndexPlotName >= 0) {
                shapeName = (String) payload.getAttribute(attIndexPlotName);
            }

            Shape shape = new Shape(geometry);
            shape.setName(shapeName);
            shape.setType(Shape.ShapeType.SKIP);
            return shape;
        }
    }
}
