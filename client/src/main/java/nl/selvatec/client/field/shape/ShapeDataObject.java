/*
 * Represents a shapefile group (the .shp file and its same-named sibling files) as one data
 * object, and reads its features once through GeoTools into Shape objects. getShapes reads lazily
 * and caches an unmodifiable list; while reading, it sets contentType if any feature's type has a
 * VALUE attribute, which is why getContentType calls it first. getValidShapes keeps only
 * non-empty, valid two-dimensional geometries, and the ShapeCollection cookie exposes that
 * filtered list. The node delegate wraps the default node, adds a layer to its lookup and lists
 * one child node per shape, built in the background by a child factory.
 */
package nl.selvatec.client.field.shape;

import com.vividsolutions.jts.geom.Geometry;

import java.awt.event.ActionEvent;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;

import nl.selvatec.client.field.model.ShapeCollection;
import nl.selvatec.client.geometry.model.Shape;
import nl.selvatec.client.geoviewer.SimpleLayer;

import org.geotools.data.FeatureSource;
import org.geotools.data.shapefile.ShapefileDataStore;
import org.geotools.feature.FeatureIterator;
import org.opengis.feature.simple.SimpleFeature;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.MIMEResolver;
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
 * primary .shp file. Its lookup holds the valid shapes as a {@link ShapeCollection} and a
 * {@link TreatmentZoneImportCookie}.
 */
@MIMEResolver.ExtensionRegistration(displayName = "#Shapetemplate_displayName", mimeType = ShapeDataObject.MIMETYPE,
        extension = {"shp", "shx", "dbf", "prj", "sbn", "sbx", "fbn", "fbx", "ain", "aih", "ixs", "mxs", "atx", "cpg"}, position = 300)
public class ShapeDataObject extends MultiDataObject {

    // The extension registration, the editor registration in the constructor and
    // ShapeVisualElement's registration all use this value, so they must stay in agreement.
    public static final String MIMETYPE = "application/x-esri-shape";
    /**
     * The .dbf attributes read: the name of a shape, and its value (a treatment zone's dosage).
     */
    public static final String GEOMETRY_ATTRIBUTE = "the_geom", NAME_ATTRIBUTE = "KAVEL", VALUE_ATTRIBUTE = "VALUE";
    /**
     * Content types: a file of fields, or (with a value attribute) a file of treatment zones.
     */
    public static final int CONTENT_FIELDS = 1, CONTENT_TREATMENT_ZONES = 2;
    // Null until the first getShapes call, then the cached unmodifiable list, guarded by this
    // object's monitor.
    private List<Shape> shapes;
    // Stays CONTENT_FIELDS unless getShapes finds a VALUE attribute, so it is only meaningful
    // after that read.
    private int contentType = CONTENT_FIELDS;

    public ShapeDataObject(FileObject pf, MultiFileLoader loader) throws DataObjectExistsException, IOException {
        super(pf, loader);
        // Opens the file in the multi-view editor registered for this MIME type, where
        // ShapeVisualElement is one of the elements.
        registerEditor(MIMETYPE, true);
        // Recomputes the filtered list from the cached read on each call.
        getCookieSet().assign(ShapeCollection.class, new ShapeCollection() {
            @Override
            public List<Shape> getShapes() {
                return getValidShapes();
            }
        });
        // Hands out this data object itself, so a consumer can reach getShapes and getContentType.
        getCookieSet().assign(TreatmentZoneImportCookie.class, new TreatmentZoneImportCookie() {
            @Override
            public ShapeDataObject getShapeDataObject() {
                return ShapeDataObject.this;
            }
        });
    }

    /**
     * All shapes of the file, read once; a shape without a geometry has a null geometry.
     */
    public synchronized List<Shape> getShapes() {
        // The read runs on the first call only; an IOException is printed and the partial,
        // possibly empty, list is still cached, so the read is not retried.
        if (shapes == null) {
            List<Shape> read = new ArrayList<Shape>();
            try {
                ShapefileDataStore shpDataStore = new ShapefileDataStore(getPrimaryFile().toURL());
                String typeName = shpDataStore.getTypeNames()[0];
                FeatureSource featureSource = shpDataStore.getFeatureSource(typeName);
                FeatureIterator iterator = featureSource.getFeatures().features();
                try {
                    while (iterator.hasNext()) {
                        SimpleFeature feature = (SimpleFeature) iterator.next();
                        // A single feature with VALUE switches the whole file to treatment zones,
                        // and nothing sets the flag back.
                        if (feature.getFeatureType().indexOf(VALUE_ATTRIBUTE) >= 0) {
                            contentType = CONTENT_TREATMENT_ZONES;
                        }
                        read.add(parseShape(feature));
                    }
                } finally {
                    // Closing in finally releases the iterator even when parsing a feature throws.
                    iterator.close();
                }
            } catch (IOException ex) {
                Exceptions.printStackTrace(ex);
            }
            shapes = Collections.unmodifiableList(read);
        }
        return shapes;
    }

    /**
     * The shapes with a valid polygon geometry: the ones that can be imported as fields or zones.
     */
    public List<Shape> getValidShapes() {
        // Builds a fresh list on each call, so a caller can change it without touching the cache.
        List<Shape> valid = new ArrayList<Shape>();
        for (Shape shape : getShapes()) {
            if (isValid(shape)) {
                valid.add(shape);
            }
        }
        return valid;
    }

    public int getNumberOfInvalidShapes() {
        // Counts the shapes dropped by isValid; for example, 10 read shapes of which 7 are valid
        // give 3.
        return getShapes().size() - getValidShapes().size();
    }

    /**
     * {@link #CONTENT_FIELDS} or {@link #CONTENT_TREATMENT_ZONES}.
     */
    public int getContentType() {
        // Forces the read, because contentType is set only while getShapes parses the features.
        getShapes();
        return contentType;
    }

    private static boolean isValid(Shape shape) {
        Geometry geometry = shape.getGeometry();
        // Dimension 2 keeps areal geometries and rejects points (0) and lines (1); isValid then
        // rejects, for example, self-intersecting rings.
        return geometry != null && !geometry.isEmpty() && geometry.getDimension() == 2 && geometry.isValid();
    }

    /**
     * A shape from a feature: the geometry of "the_geom", the name of "KAVEL" (else "Unknown"),
     * the value of "VALUE"; polygons of a file with values are treatment zones.
     */
    static Shape parseShape(SimpleFeature payload) {
        // indexOf gives -1 when the feature type lacks the attribute, and each use below checks
        // for that.
        int attIndexPlotPoly = payload.getFeatureType().indexOf(GEOMETRY_ATTRIBUTE);
        int attIndexPlotName = payload.getFeatureType().indexOf(NAME_ATTRIBUTE);
        int attIndexValue = payload.getFeatureType().indexOf(VALUE_ATTRIBUTE);

        Geometry geometry = null;
        if (attIndexPlotPoly >= 0) {
            geometry = (Geometry) payload.getAttribute(attIndexPlotPoly);
        }
        // Without a geometry the shape is built empty, and isValid later filters it out.
        Shape shape = geometry == null ? new Shape() : new Shape(geometry);
        shape.setName("Unknown");
        if (attIndexPlotName >= 0 && payload.getAttribute(attIndexPlotName) != null) {
            // String.valueOf takes any attribute type, so a numeric name 12 becomes "12".
            shape.setName(String.valueOf(payload.getAttribute(attIndexPlotName)));
        }
        // Only a Number is taken; a null or text VALUE leaves the shape without a value and keeps
        // its type.
        if (attIndexValue >= 0 && payload.getAttribute(attIndexValue) instanceof Number) {
            shape.setValue(((Number) payload.getAttribute(attIndexValue)).doubleValue());
            // Only a FIELD becomes a treatment zone; a shape of another type still gets the value
            // but keeps its type.
            if (shape.getType() == Shape.ShapeType.FIELD) {
                shape.setType(Shape.ShapeType.TREATMENT_ZONE);
            }
        }
        return shape;
    }

    @Override
    protected int associateLookup() {
        // Returning 1 builds this object's lookup from its cookie set, so the two cookies assigned
        // in the constructor appear in getLookup.
        return 1;
    }

    @Override
    protected org.openide.nodes.Node createNodeDelegate() {
        Node delegate = super.createNodeDelegate();
        // Wraps the default node to replace its children and display name while keeping its
        // actions.
        return new ShapeDataObjectNode(delegate, getPrimaryFile().getName());
    }

    private final class ShapeDataObjectNode extends AbstractNode {

        /**
         * The default node; actions and the preferred action are forwarded to it.
         */
        final Node origional;

        public ShapeDataObjectNode(Node origional, String name) {
            // The children are created asynchronously (true), so the file read that creating them
            // triggers runs off the event thread; the lookup joins the default node's lookup with
            // a layer named after the file.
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

        @Override
        public Action getPreferredAction() {
            return origional.getPreferredAction();
        }
    }

    private final class ShapeNode extends AbstractNode {

        public ShapeNode(Shape shape) {
            // The leaf's lookup offers the shape together with a layer named after it.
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
     * One ShapeNode for each shape of the file.
     */
    private final class ShapeChildFactory extends ChildFactory<Shape> {

        @Override
        protected boolean createKeys(List<Shape> toPopulate) {
            // This may be the call that first reads the file, running on the factory's background
            // thread.
            toPopulate.addAll(getShapes());
            return true;
        }

        @Override
        protected Node createNodeForKey(Shape key) {
            return new ShapeNode(key);
        }
    }
}
