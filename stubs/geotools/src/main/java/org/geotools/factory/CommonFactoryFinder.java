// Stand-in for GeoTools org.geotools.factory.CommonFactoryFinder (not on Maven Central): hands out the
// stand-in style factory; hints are ignored.
package org.geotools.factory;

import org.geotools.styling.StyleFactory;

public final class CommonFactoryFinder {

    private CommonFactoryFinder() {
    }

    public static StyleFactory getStyleFactory(Hints hints) {
        return new StyleFactory();
    }
}
