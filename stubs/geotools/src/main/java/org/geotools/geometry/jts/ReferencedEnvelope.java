// Stand-in for GeoTools org.geotools.geometry.jts.ReferencedEnvelope (not on Maven Central): a JTS
// envelope, as handed to GridCoverageFactory.create; its reference system is not kept.
package org.geotools.geometry.jts;

import com.vividsolutions.jts.geom.Envelope;

import org.opengis.referencing.crs.CoordinateReferenceSystem;

public class ReferencedEnvelope extends Envelope {

    public ReferencedEnvelope(double x1, double x2, double y1, double y2, CoordinateReferenceSystem crs) {
        super(x1, x2, y1, y2);
    }
}
