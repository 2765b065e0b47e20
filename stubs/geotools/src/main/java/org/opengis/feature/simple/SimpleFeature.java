// Stand-in for GeoTools/OpenGIS (not on Maven Central): only the members the client calls.
package org.opengis.feature.simple;

/**
 * A feature whose attributes are a flat list described by its type.
 */
public interface SimpleFeature {

    SimpleFeatureType getFeatureType();

    Object getAttribute(int index);
}
