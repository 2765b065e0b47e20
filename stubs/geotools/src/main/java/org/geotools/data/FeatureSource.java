// Stand-in for GeoTools/OpenGIS (not on Maven Central): only the members the client calls.
package org.geotools.data;

import java.io.IOException;

import org.geotools.feature.FeatureCollection;

/**
 * The features of one type of a data store.
 */
public interface FeatureSource<T, F> {

    FeatureCollection<T, F> getFeatures() throws IOException;
}
