package nl.selvatec.client.geoviewer;

import com.vividsolutions.jts.geom.Geometry;

/**
 * A geographical object that is one geometry, with an id unique among its kind.
 */
public interface Geometrical<G extends Geometry> extends Geographical<G> {

    /**
     * The full geometry, independent of any envelope passed to getRenderObject.
     */
    public G getGeometry();

    public long getId();
}
