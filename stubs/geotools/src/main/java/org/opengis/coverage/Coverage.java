// Stand-in for OpenGIS org.opengis.coverage.Coverage (GeoTools is not on Maven Central): the client only
// uses it as a type bound for its raster renderers.
package org.opengis.coverage;

public interface Coverage {
}
