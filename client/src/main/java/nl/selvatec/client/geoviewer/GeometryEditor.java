/*
 * Declares a one-method callback contract that receives a JTS geometry through edit.
 */
package nl.selvatec.client.geoviewer;

import com.vividsolutions.jts.geom.Geometry;

public interface GeometryEditor {
    void edit(Geometry geometry);
}
