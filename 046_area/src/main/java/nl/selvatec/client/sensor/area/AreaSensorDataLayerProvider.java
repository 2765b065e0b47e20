package nl.selvatec.client.sensor.area;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import nl.selvatec.client.geoviewer.Layer;
import nl.selvatec.client.geoviewer.Palette;
import nl.selvatec.client.sensor.SensorDataLayerProvider;

import org.openide.util.Lookup;
import org.openide.util.lookup.AbstractLookup;
import org.openide.util.lookup.InstanceContent;

/**
 * Supplies the area sensor layers. Each layer is kept both in the lookup, for consumers, and in a
 * list, so palette changes can reach every layer.
 */
public class AreaSensorDataLayerProvider implements SensorDataLayerProvider {
    private final InstanceContent lookupContent = new InstanceContent();
    private final Lookup lookup = new AbstractLookup(lookupContent);


    private final List<Layer<?>> layers = new ArrayList<Layer<?>>();
    
    public AreaSensorDataLayerProvider() {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        // Building the layer loads all plots and their sensor data, so this constructor does
        // service work.
        add(new AreaSensorDataLayer(AreaSensorDataLayerObject.KeyAttribute.Vi1));

    }

    /**
     * Both collections must be updated together, or a layer would be visible but miss palette
     * changes, or the reverse.
     */
    private void add(final Layer<?> layer) {
        lookupContent.add(layer);
        layers.add(layer);
    }
    
    public void changePalette(Palette pallete) {
        for (Layer<?> l : layers) {
            l.setPalette(pallete);
        }
    }
    
    public Lookup getLookup() {
        return lookup;
    }

}
