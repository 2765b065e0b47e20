/*
 * Holds one geometry with its string and numeric attributes, a display name, a value, a kind and
 * an import choice, and offers it for rendering, tooltips and drag-and-drop. Each instance takes a
 * sequential id from a static counter when constructed. Equality and hashing rest on that id
 * alone, so two shapes with identical geometry are still distinct. Changes to the import choice
 * are announced to registered listeners, and the listener support is rebuilt after
 * deserialization. Name and value can be filled from the attribute maps by attribute name.
 */
package nl.selvatec.client.geometry.model;

import com.vividsolutions.jts.geom.Envelope;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.Point;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import nl.selvatec.client.geoviewer.Geometrical;

import org.openide.util.NbBundle;

/**
 * Object representing a shape.
 */
public class Shape implements Geometrical<Geometry>, Transferable, Cloneable, Serializable {

    private static final Logger LOG = Logger.getLogger("nl.selvatec.client.field.model.Shape");
    public static final DataFlavor DATA_FLAVOR = new DataFlavor(Shape.class, "Shape");
    /**
     * Shared by all instances and incremented in each constructor, so the first shape gets id 0,
     * the next 1, and so on.
     */
    private static long lastId = 0;
    private Geometry geometry;
    private Map<String, String> stringAttributeMap = new HashMap<String, String>();
    /**
     * Holds numeric attributes as Double; setNameFromAttribute falls back to it and
     * setValueFromAttribute reads only from it.
     */
    private Map<String, Double> integerAttributeMap = new HashMap<String, Double>();
    private String name;
    private Double value;
    private final long id;
    private ShapeType type;
    private ImportType importType = ImportType.IMPORT;
    public static final String PROP_IMPORT_TYPE = "importType";

    /**
     * Transient, so it is not serialized; readObject recreates it so that listener calls work on a
     * deserialized shape.
     */
    private transient PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Restores the non-transient fields, including the final id, before the listener support
        // is rebuilt.
        in.defaultReadObject();
        propertyChangeSupport = new PropertyChangeSupport(this);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }

    public Shape() {
        id = lastId++;
    }

    /**
     * Derives the kind from the JTS geometry type name, ignoring case. Polygon and MultiPolygon
     * give FIELD, and LineString and MultiLineString give HELPLINE. Anything else, such as Point,
     * leaves the type null rather than UNKNOWN. A null geometry fails at getGeometryType.
     */
    public Shape(Geometry geometry) {
        id = lastId++;
        this.geometry = geometry;
        
        String geomType = geometry.getGeometryType();
        switch (geomType.toUpperCase()) {
            case "MULTIPOLYGON": type = Shape.ShapeType.FIELD; break;
            case "POLYGON": type = Shape.ShapeType.FIELD; break;
            case "LINESTRING": type = Shape.ShapeType.HELPLINE; break;
            case "MULTILINESTRING": type = Shape.ShapeType.HELPLINE; break;
            default : type = null; 
        }
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public ImportType getImportType() {
        return importType;
    }

    public void setImportType(ImportType importType) {
        ImportType old = this.importType;
        this.importType = importType;
        // PropertyChangeSupport sends no event when old and new values are equal and non-null.
        propertyChangeSupport.firePropertyChange(PROP_IMPORT_TYPE, old, importType);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public String getTooltipText() {
        return getName();
    }

    public long getId() {
        return id;
    }

    public ShapeType getType() {
        return type;
    }

    public void setType(ShapeType type) {
        this.type = type;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies field references. The clone therefore shares the geometry, the
        // attribute maps and the id, so it compares equal to the original.
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Shape other = (Shape) obj;
        if (this.id != other.id) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // Folds the 64-bit id into an int by XORing its high and low halves; for example, id 5
        // gives 79 * 7 + 5 = 558.
        hash = 79 * hash + (int) (this.id ^ (this.id >>> 32));
        return hash;
    }

    @Override
    public Geometry getRenderObject(Envelope envelope) {
        // Compares against the geometry's cached envelope; null tells the caller there is nothing
        // to draw in the visible area.
        if (envelope.intersects(geometry.getEnvelopeInternal())) {
            return geometry;
        }
        return null;
    }

    public Point getCentroid() {
        return geometry.getCentroid();
    }

    public DataFlavor[] getTransferDataFlavors() {
        return new DataFlavor[]{DATA_FLAVOR};
    }

    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return DATA_FLAVOR.equals(flavor);
    }

    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
        if (isDataFlavorSupported(flavor)) {
            // Hands over this same instance, not a copy.
            return this;
        } else {
            throw new UnsupportedFlavorException(flavor);
        }
    }

    public void addStringAttribute(String name, String value) {
        stringAttributeMap.put(name, value);
    }

    public Map<String, String> getStringAttributeMap() {
        // A read-only view backed by the live map, so later additions show through it.
        return Collections.unmodifiableMap(stringAttributeMap);
    }

    public void addIntegerAttribute(String name, Double value) {
        integerAttributeMap.put(name, value);
    }

    public Map<String, Double> getIntegerAttributeMap() {
        return Collections.unmodifiableMap(integerAttributeMap);
    }

    public void setNameFromAttribute(String attributeName) {
        String theValue = stringAttributeMap.get(attributeName); //Might have been mapped in value or name
        // A numeric attribute is turned into text with Double.toString, so 12 becomes "12.0"; a
        // missing one becomes an empty string.
        String intValue = integerAttributeMap.get(attributeName) != null ? integerAttributeMap.get(attributeName).toString() : "";
        // A non-empty string attribute wins. An empty one falls through to the numeric attribute.
        // If neither has a value, the name is left unchanged and a warning is logged.
        if (theValue != null && !theValue.equals("")) {
            this.setName(theValue);
        } else if (intValue != null && !intValue.equals("")) {
            this.setName(intValue);
        } else {
            // The requested attribute does not exist.
            LOG.log(Level.WARNING, "attempt to setNameFromAttribute with non existing attributeName {0}", attributeName);
        }
    }

    public void setValueFromAttribute(String attributeName) {
        // A missing attribute yields null, which clears any previous value.
        Double theValue = getIntegerAttributeMap().get(attributeName);
        setValue(theValue);
    }
    
    public String getIconPath()
    {
        return null;
    }
    
    /**
     * Uses the JTS boundary rather than an envelope: a polygon yields its outline rings, and a
     * line yields its end points.
     */
    public Geometry getBoundingBox()
    {
        // total boundary of the geometry
        return (geometry != null) ? geometry.getBoundary() : null;
    }
    
    public String getIconLabel() 
    {
        return null;
    }
    
    /**
     * Specifies whether the shape is imported or skipped.
     */
    public static enum ImportType {

        /**
         * Display names are looked up in the package's resource bundle when the enum is
         * initialized.
         */
        SKIP(NbBundle.getMessage(ImportType.class, "ImportType.skip")),
        IMPORT(NbBundle.getMessage(ImportType.class, "ImportType.Import"));
        private String displayName;

        ImportType(String displayName) {
            this.displayName = displayName;
        }

        public String getDisplayName() {
            return displayName;
        }
    }

    /**
     * Specifies the kind of shape.
     */
    public static enum ShapeType {

        /**
         * Unlike ImportType, these display names are fixed strings and are not looked up in a
         * bundle.
         */
        FIELD("Field"),
        TREATMENT_ZONE("Treatment zone"),
        HELPLINE("Helpline"),
        UNKNOWN("Unknown");
        private String name;

        ShapeType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
