/*
 * Wraps one Plot as a layer object that also carries a raster. The geometry comes from the plot,
 * and the raster is built once from the plot's sensor data by RasterFactory. The plot id serves as
 * key, key attribute value and id, and the tooltip joins the id and the name. save has an empty
 * body, and getActions returns null.
 */
package nl.selvatec.client.sensor.area;

import com.vividsolutions.jts.geom.MultiPolygon;

import java.util.List;

import nl.selvatec.client.geoviewer.LayerObject;
import nl.selvatec.client.geoviewer.LayerObjectAction;
import nl.selvatec.client.geoviewer.Rastered;
import nl.selvatec.client.model.Plot;
import nl.selvatec.client.model.SensorData;
import nl.selvatec.client.sensor.RasterFactory;

import org.geotools.coverage.grid.GridCoverage2D;

public class AreaSensorDataLayerObject implements LayerObject<MultiPolygon, Plot>, Rastered {
    
    private final MultiPolygon geometry;
    private final Plot plot;
    private final GridCoverage2D raster;
    
    /**
     * In the shown code, these values are only passed into the layer's localized name, and the
     * provider uses Vi1.
     */
    public enum KeyAttribute {Vi1, Vi2};

    /**
     * The plot's WKT gives the geometry; a single polygon becomes a multipolygon of one.
     */
    public AreaSensorDataLayerObject(Plot plot, List<SensorData> sensorData) {
            geometry = plot.getGeometry();
            this.plot = plot;
            // The raster is computed here once, so every getRaster call returns this same coverage
            // and the sensor data list itself is not kept.
            this.raster = RasterFactory.createRaster(sensorData);
    }
    
    
    
    @Override
    public MultiPolygon getGeometry() {
        return geometry;
    }

    public String getKey() {
        // The key is the plot id as a decimal string; for example, id 42 gives "42".
        return Long.toString(plot.getId());
    }

    public String getTooltipText() {
        // For plot id 42, this gives "42 " followed by the plot name.
        return Long.toString(plot.getId()) + " " + plot.getName();
    }

    @Override
    public Long getKeyAttributeValue() {
        return plot.getId();
    }
    
    public long getId() {
        return plot.getId();
    }
    
    public GridCoverage2D getRaster() {
        return raster;
    }

    @Override
    public Plot getObject() {
        return plot;
    }

    public void save() {
    }

    public LayerObjectAction[] getActions() {
        return null;
    }
    
}
