/*
 * Persistent plot whose outline is stored as WKT text and turned into a JTS multipolygon only when
 * asked for; the parsed form is cached and dropped whenever the WKT changes. A name change is
 * fired to property listeners, and the builder fills a new plot through the same setters.
 */
package nl.selvatec.client.model;

import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.MultiPolygon;
import com.vividsolutions.jts.geom.Polygon;
import com.vividsolutions.jts.io.ParseException;
import com.vividsolutions.jts.io.WKTReader;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * A stored plot: a named polygon (kept as WKT) with its acreage.
 */
@Entity
@Table(name = "PLOT")
public class Plot extends Bean implements Persistable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ID")
    private long id;
    @Column(name = "NAME")
    private String name;
    @Lob
    @Column(name = "WKT")
    private String wkt;
    @Column(name = "ACREAGE")
    private double acreage;
    /**
     * Cache of the parsed WKT; it is neither stored in the database nor serialized, so it is
     * rebuilt on first use after loading.
     */
    @Transient
    private transient MultiPolygon geometry;

    @Override
    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        String old = this.name;
        this.name = name;
        getPropertyChangeSupport().firePropertyChange("name", old, name);
    }

    public String getWKT() {
        return wkt;
    }

    public void setWKT(String wkt) {
        this.wkt = wkt;
        // Clears the cache so that the next getGeometry parses the new WKT instead of returning
        // the old outline.
        this.geometry = null;
    }

    public double getAcreage() {
        return acreage;
    }

    public void setAcreage(double acreage) {
        this.acreage = acreage;
    }

    /**
     * The polygon of the WKT; a single polygon is made a multipolygon of one.
     */
    public MultiPolygon getGeometry() {
        // Parses only once per WKT; with no WKT the result is null.
        if (geometry == null && wkt != null) {
            try {
                Geometry read = new WKTReader().read(wkt);
                // "POLYGON ((0 0, 1 0, 1 1, 0 0))" becomes a multipolygon of that one polygon,
                // made with the same geometry factory; a MULTIPOLYGON is kept as read.
                geometry = read instanceof MultiPolygon ? (MultiPolygon) read
                        : read.getFactory().createMultiPolygon(new Polygon[]{(Polygon) read});
            } catch (ParseException ex) {
                // WKT that cannot be parsed is turned into an unchecked exception that names the
                // plot's id.
                throw new IllegalStateException("Invalid WKT of plot " + id, ex);
            }
        }
        return geometry;
    }

    public static class Builder {

        private final Plot plot = new Plot();

        public Builder setWKT(String wkt) {
            plot.setWKT(wkt);
            return this;
        }

        public Builder setName(String name) {
            plot.setName(name);
            return this;
        }

        public Builder setAcreage(double acreage) {
            plot.setAcreage(acreage);
            return this;
        }

        public Plot build() {
            return plot;
        }
    }
}
