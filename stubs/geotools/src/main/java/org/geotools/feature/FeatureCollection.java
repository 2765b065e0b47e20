// Stand-in for GeoTools/OpenGIS (not on Maven Central): only the members the client calls.
package org.geotools.feature;

/**
 * A set of features, read through an iterator that must be closed.
 */
public interface FeatureCollection<T, F> {

    FeatureIterator<F> features();
}
