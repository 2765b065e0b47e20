package nl.selvatec.client.field.shape;

import com.vividsolutions.jts.geom.Geometry;

import java.awt.event.ActionEvent;
import java.io.IOException;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;

import nl.selvatec.client.geoviewer.SimpleLayer;

import org.geotools.data.FeatureSource;
import org.geotools.data.shapefile.ShapefileDataStore;
import org.geotools.feature.FeatureCollection;
import org.geotools.feature.FeatureIterator;
import org.opengis.feature.simple.SimpleFeature;
import org.openide.filesystems.FileObject;
import org.openide.loaders.DataObjectExistsException;
import org.openide.loaders.MultiDataObject;
import org.openide.loaders.MultiFileLoader;
import org.openide.nodes.AbstractNode;
import org.openide.nodes.ChildFactory;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;
import org.openide.util.lookup.ProxyLookup;

/**
 * Data object for one shapefile group. Its node shows one child node for each feature in the
 * primary .shp file.
 */
public class ShapeDataObject extends MultiDataObject {

    public static final String MIMETYPE = "application/x-esri-shape";

    public ShapeDataObject(FileObject pf, MultiFileLoader loader) throws DataObjectExistsException, IOException {
        super(pf, loader);
        // The true flag asks for a multiview editor for MIMETYPE.
        registerEditor(MIMETYPE, true);
    }

    @Override
    protected int associateLookup() {
        return 1;
    }

    @Override
    protected org.openide.nodes.Node createNodeDelegate() {
        Node delegate = super.createNodeDelegate();
        // Wraps the default node. The display name is the file name without its extension, and
        // actions still come from the default node.
        return new ShapeDataObjectNode(delegate, getPrimaryFile().getName());
    }

    private final class ShapeDataObjectNode extends AbstractNode {

        final Node origional;

        public ShapeDataObjectNode(Node origional, String name) {
            // Children are created asynchronously. The lookup merges the original node's lookup
            // with a SimpleLayer named after the file.
            super(
                    Children.create(new ShapeChildFactory(), true),
                    new ProxyLookup(
                    new Lookup[]{origional.getLookup(), Lookups.singleton(new SimpleLayer(name))}));
            this.origional = origional;
            setIconBaseWithExtension("nl/selvatec/client/field/shape/file_extension_shp.png");
            setDisplayName(name);
        }

        @Override
        public Action[] getActions(boolean context) {
            return origional.getActions(context);
        }
    }

    private final class ShapeNode extends AbstractNode {

        public ShapeNode(Shape shape) {
            // Leaf node whose lookup exposes both the Shape and a SimpleLayer with the same name.
            super(Children.LEAF,
                    Lookups.fixed(new Object[]{shape, new SimpleLayer(shape.getName())}));


            setName(shape.getName());

            setIconBaseWithExtension("nl/selvatec/client/field/shape/file_extension_shp.png");
        }

        @Override
        public Action[] getActions(boolean context) {
            return new Action[]{new MarkAsAction()};
        }

        private class MarkAsAction extends AbstractAction {

            public MarkAsAction() {
                super("Mark as");
            }

            @Override
            public void actionPerformed(ActionEvent e) {
                System.out.println("MarkAsAction");
            }
        }
    }

    /**
     * The keys are the raw features, and each one becomes a ShapeNode through parseShape.
     */
    private final class ShapeChildFactory extends ChildFactory<SimpleFeature> {

        @Override
        protected boolean createKeys(List<SimpleFeature> toPopulate) {
            try {

                FileObject fileObject = ShapeDataObject.this.getPrimaryFile();

                ShapefileDataStore shpDataStore = new ShapefileDataStore(fileObject.getURL());

                // Only the first type name is read, so the store must report at least one.
                String typeName = shpDataStore.getTypeNames()[0];
                FeatureSource featureSource = shpDataStore.getFeatureSource(typeName);
                FeatureCollection result = featureSource.getFeatures();
                FeatureIterator iterator = result.features();

                while (iterator.hasNext()) {
                    SimpleFeature feature = (SimpleFeature) iterator.next();
                    toPopulate.add(feature);
                }
                iterator.close();
            } catch (IOException ex) {
                Exceptions.printStackTrace(ex);
            }
            return true;
        }

        @Override
        protected Node createNodeForKey(SimpleFeature key) {
            Shape shape = parseShape(key);
            Node shapeNode = new ShapeNode(shape);
            return shapeNode;
        }

        private Shape parseShape(SimpleFeature payload) {
            // indexOf returns -1 for a missing attribute. The geometry then stays null and the
            // name stays "Unknown".
            int attIndexPlotPoly = payload.getFeatureType().indexOf("the_geom");
            int attIndexPlotName = payload.getFeatureType().indexOf("KAVEL");

            Geometry geometry = null;
            if (attIndexPlotPoly >= 0) {
                geometry = (Geometry) payload.getAttribute(attIndexPlotPoly);
            }

            String shapeName = "Unknown";
            if (attIndexPlotName >= 0) {
                // The cast assumes KAVEL holds a String value.
                shapeName = (String) payload.getAttribute(attIndexPlotName);
            }

            Shape shape = new Shape(geometry);
            shape.setName(shapeName);
            shape.setType(Shape.ShapeType.SKIP);
            return shape;
        }
    }
}
