// Stand-in for GeoTools/OpenGIS (not on Maven Central): only the members the client calls.
package org.opengis.feature.simple;

/**
 * The names of the attributes of a simple feature, in order.
 */
public interface SimpleFeatureType {

    /**
     * The index of the attribute with this name, -1 when there is none.
     */
    int indexOf(String name);
}
