// Stand-in for GeoTools/OpenGIS (not on Maven Central): only the members the client calls.
package org.geotools.factory;

import java.util.HashMap;

/**
 * Hints for the factory finders; the stand-in factories take none.
 */
public class Hints extends HashMap<Object, Object> {
}
