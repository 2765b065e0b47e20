package nl.selvatec.client.field.model;

import com.vividsolutions.jts.geom.Geometry;

import nl.selvatec.client.util.GeometryUtil;

/**
 * Areas of the geometries (longitude/latitude) of fields and treatment zones.
 */
final class Areas {

    private Areas() {
    }

    static Double hectares(Geometry geometry) {
        if (geometry == null) {
            return null;
        }
        // A null geometry gives null, not 0, so a missing area stays distinct from an empty one.
        return GeometryUtil.getAcreageInHA(GeometryUtil.getAcreageFromGeometry(geometry));
    }
}
