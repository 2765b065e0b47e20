/*
 * Shows linked sensor data as a raster layer in the SENSOR category. It draws with the PALLET01_04
 * palette, puts the key attribute into its localized name, and offers only a palette change
 * action.
 */
package nl.selvatec.client.sensor;

import nl.selvatec.client.geoviewer.Category;
import nl.selvatec.client.geoviewer.LayerAction;
import nl.selvatec.client.geoviewer.RasterLayer;
import nl.selvatec.client.model.DataProviderImpl;

import org.openide.util.NbBundle;

public class LinkedSensorDataLayer extends RasterLayer {

    private SensorDataLayerObject.KeyAttribute keyAttribute;

    public LinkedSensorDataLayer(SensorDataLayerObject.KeyAttribute keyAttribute, DataProviderImpl dataProvider) {
        super(SensorPalette.PALLET01_04, Category.SENSOR, NbBundle.getMessage(UnlinkedSensorDataLayer.class, "layer.name.sensor.linked", keyAttribute), dataProvider);
        SensorService sensorService = new SensorService();
        // The data is queried once here, so the raster is a snapshot taken at construction and
        // nothing in this class refreshes it.
        setRaster(RasterFactory.createRaster(sensorService.findlinkedSensorData()));
        this.keyAttribute = keyAttribute;
    }

    public LayerAction[] getActions() {
        return new LayerAction[]{new ChangePaletteAction()};
    }

    public Class getObjectClass() {
        return keyAttribute.getClass();
    }
}
