package nl.selvatec.client.geoviewer;

import com.vividsolutions.jts.geom.Geometry;

/**
 * A layer for one geometry that is drawn on the map. The map starts drawing when such a layer
 * without geometry is added to it or sent with {@code GeoEvent.EDIT_LAYER}; finishing the drawing
 * sets the geometry, which fires {@link #PROP_GEOMETRY}.
 */
public class SingleObjectLayer extends BaseLayer {

    public static final String PROP_GEOMETRY = "geometry";
    private Geometry geometry;

    /**
     * Only palette and name are set; there is no category or data provider.
     */
    public SingleObjectLayer(Palette palette, String name) {
        super(palette, name);
    }

    public boolean hasGeometry() {
        return geometry != null;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    /**
     * Null makes hasGeometry false again. An equal non-null geometry fires nothing, but null over
     * null still fires.
     */
    public void setGeometry(Geometry geometry) {
        Geometry old = this.geometry;
        this.geometry = geometry;
        getChangeSupport().firePropertyChange(PROP_GEOMETRY, old, geometry);
    }
}
