package nl.selvatec.client.sensor.area;

import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.MultiPolygon;
import com.vividsolutions.jts.io.ParseException;
import com.vividsolutions.jts.io.WKTReader;

import java.util.List;

import nl.selvatec.client.geoviewer.LayerObject;
import nl.selvatec.client.geoviewer.Rastered;
import nl.selvatec.client.model.Plot;
import nl.selvatec.client.model.SensorData;

import org.geotools.coverage.grid.GridCoverage2D;
import org.geotools.geometry.jts.JTSFactoryFinder;
import org.openide.util.Exceptions;

/**
 * Wraps a plot as a map object: the plot's WKT gives the geometry, its id is the key, and its
 * sensor data gives the raster.
 */
public class AreaSensorDataLayerObject implements LayerObject<MultiPolygon, Plot>, Rastered {
    
    private final MultiPolygon geometry;
    private final Plot plot;
    private final GridCoverage2D raster;
    
    public enum KeyAttribute {Vi1, Vi2};

    /**
     * The plot's WKT must parse to a MultiPolygon. A single Polygon or other type fails the cast
     * with a ClassCastException, which is not caught here.
     */
    public AreaSensorDataLayerObject(Plot plot, List<SensorData> sensorData) {
            try {
            GeometryFactory geometryFactory = JTSFactoryFinder.getGeometryFactory( null );
            WKTReader reader = new WKTReader( geometryFactory );
            geometry = (MultiPolygon) reader.read(plot.getWKT());
            this.plot = plot;
            this.raster = RasterFactory.createRaster(sensorData);
        } catch (ParseException ex) {
            Exceptions.printStackTrace(ex);
            throw new RuntimeException(ex);
        }
    }
    
    
    
    @Override
    public MultiPolygon getGeometry() {
        return geometry;
    }

    /**
     * The key is the plot id as text, e.g. id 42 gives "42". Plots with the same id therefore
     * share a key.
     */
    public String getKey() {
        return Long.toString(plot.getId());
    }

    /**
     * Tooltip is id then name, e.g. "42 North field".
     */
    public String getTooltipText() {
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
    
}
