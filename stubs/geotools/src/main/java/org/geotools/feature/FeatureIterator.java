// Stand-in for GeoTools/OpenGIS (not on Maven Central): only the members the client calls.
package org.geotools.feature;

public interface FeatureIterator<F> {

    boolean hasNext();

    F next();

    void close();
}
