/*
 * Builds the map layer of sensor areas entirely in its constructor. It first hands the palette,
 * sensor category, a localized name that includes the key attribute, and a SensorAreaService to
 * ObjectLayer. It then pairs every plot with its sensor data and adds all the resulting layer
 * objects.
 */
package nl.selvatec.client.sensor.area;

import java.util.ArrayList;
import java.util.List;

import nl.selvatec.client.geoviewer.Category;
import nl.selvatec.client.geoviewer.ObjectLayer;
import nl.selvatec.client.model.Plot;
import nl.selvatec.client.model.SensorData;
import nl.selvatec.client.sensor.SensorPalette;

import org.openide.util.NbBundle;

public class AreaSensorDataLayer extends ObjectLayer<AreaSensorDataLayerObject>{
    public AreaSensorDataLayer(AreaSensorDataLayerObject.KeyAttribute keyAttribute) {
        super(SensorPalette.PALLET01_04, Category.SENSOR, NbBundle.getMessage(AreaSensorDataLayer.class, "layer.name.sensor.area", keyAttribute), new SensorAreaService());
        if(getObjects().size()>0){
            //drop objects from an earlier load
            clearObjects();
        }
        
        // Objects are collected first so that addObjects receives the whole set in one call.
        List<AreaSensorDataLayerObject> obs = new ArrayList<AreaSensorDataLayerObject>();
        SensorAreaService service = new SensorAreaService();
        // Each plot triggers its own sensor data query, so the layer makes one query per plot plus
        // the plot query.
        for( Plot plot : service.findAllPlots()){
            List<SensorData> sensorData = service.findSensorDataForPlot(plot);
            obs.add(new AreaSensorDataLayerObject(plot, sensorData));
        }
        addObjects(obs);


    }
    
    
}
