package nl.selvatec.client.model;

import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.MultiPolygon;
import com.vividsolutions.jts.io.ParseException;
import com.vividsolutions.jts.io.WKTReader;

import org.geotools.geometry.jts.JTSFactoryFinder;

/**
 * A shape read from a shapefile for the plot import, with the type the user gives it (a PLOT is
 * saved as a plot, a SKIP is left out).
 */
public class Shape extends Bean {

    /**
     * Shared by all instances and read and incremented without synchronization.
     */
    private static long lastId = 0;
    private final MultiPolygon geometry;
    private String name;
    private final long id;
    private ShapeType type;

    public Shape(String wkt) throws ParseException {
        GeometryFactory gf = JTSFactoryFinder.getGeometryFactory(null);
        WKTReader reader = new WKTReader(gf);
        // Throws ClassCastException when the text parses to anything but a multipolygon.
        geometry = (MultiPolygon) reader.read(wkt);
        // The id is taken only after parsing succeeds, so failed input uses no id.
        id = lastId++;
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        final String prevName = this.name;
        this.name = name;
        propertyChangeSupport.firePropertyChange("name", prevName, name);
    }

    public MultiPolygon getGeometry() {
        return geometry;
    }

    public long getId() {
        return id;
    }

    public ShapeType getType() {
        return type;
    }

    public void setType(ShapeType type) {
        final ShapeType prevType = this.type;
        this.type = type;
        propertyChangeSupport.firePropertyChange("type", prevType, type);
    }

    public enum ShapeType {
        PLOT, SKIP
    }
}
