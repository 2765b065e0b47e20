/*
 * Picks a GeometryRenderer by geometry type, returning a new instance on each call.
 */
package nl.selvatec.client.geoviewer.render;

import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.geom.MultiLineString;
import com.vividsolutions.jts.geom.MultiPolygon;
import com.vividsolutions.jts.geom.Point;
import com.vividsolutions.jts.geom.Polygon;

/**
 * Returns the renderer for a geometry's type.
 */
public class GeometryRendererFactory {

    private GeometryRendererFactory() {
    }

    /**
     * Subclasses match too, so a LinearRing goes to the line renderer; a MultiPoint or
     * GeometryCollection matches no branch and gets an IllegalArgumentException naming its type.
     */
    public static GeometryRenderer getRenderer(Geometry geometry) {
        if (geometry instanceof Point) {
            return new PointRenderer();
        }
        if (geometry instanceof LineString || geometry instanceof MultiLineString) {
            return new MultiLineStringRenderer();
        }
        if (geometry instanceof Polygon || geometry instanceof MultiPolygon) {
            return new PolygonRenderer();
        }
        throw new IllegalArgumentException("No renderer for geometry type " + geometry.getGeometryType());
    }
}
