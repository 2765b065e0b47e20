/*
 * Wraps one SensorData record as a map point object. Its point comes from the record's coordinates
 * and its shown value from the chosen KeyAttribute. The key, the tooltip and the id all come from
 * the record's id.
 */
package nl.selvatec.client.sensor;

import com.vividsolutions.jts.geom.Point;

import nl.selvatec.client.geoviewer.LayerObject;
import nl.selvatec.client.geoviewer.LayerObjectAction;
import nl.selvatec.client.model.SensorData;
import nl.selvatec.client.util.GeometryUtil;

import org.geotools.geometry.jts.JTSFactoryFinder;

public class SensorDataLayerObject implements LayerObject<Point, SensorData> {

    private final Point geometry;
    private final SensorData sensorData;
    private final KeyAttribute keyAttribute;

    public SensorDataLayerObject(SensorData sensorData, KeyAttribute keyAttribute) {
        this.keyAttribute = keyAttribute;
        // Longitude goes before latitude, and the point is built only here, so it keeps the
        // coordinates the record had at construction.
        this.geometry = GeometryUtil.getPoint(JTSFactoryFinder.getGeometryFactory(null),
                sensorData.getLongitude(), sensorData.getLatitude());
        this.sensorData = sensorData;
    }

    @Override
    public Point getGeometry() {
        return geometry;
    }

    @Override
    public SensorData getObject() {
        return sensorData;
    }

    public String getKey() {
        return Long.toString(sensorData.getId());
    }

    @Override
    public Double getKeyAttributeValue() {
        // Only Vi1 selects NDVI. Vi2 and a null keyAttribute both fall through to WDVI, since
        // Vi1.equals(null) is false.
        if (KeyAttribute.Vi1.equals(keyAttribute)) {
            return sensorData.getNdvi();
        } else {
            return sensorData.getWdvi();
        }
    }

    public String getTooltipText() {
        return Long.toString(sensorData.getId());
    }

    public long getId() {
        return sensorData.getId();
    }

    public void save() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public LayerObjectAction[] getActions() {
        return null;
    }

    public enum KeyAttribute {

        Vi1, Vi2
    }
}
