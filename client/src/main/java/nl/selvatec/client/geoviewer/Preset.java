/*
 * Describes a map setup as a centre coordinate, zoom level and name, with display names for keys
 * and settings for each layer.
 */
package nl.selvatec.client.geoviewer;

import com.vividsolutions.jts.geom.Coordinate;

import java.util.Map;

public interface Preset {

    public Coordinate getCenterCoordinate();

    public int getZoomLevel();

    public String getName();

    public String getKeyDisplayName(String key);

    public Map<Layer, LayerInfo> getLayerInfoMap();
}
