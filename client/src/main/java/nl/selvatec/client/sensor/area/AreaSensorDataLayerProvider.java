/*
 * Registers through the NetBeans lookup as both a LayerProvider and a SensorDataLayerProvider. The
 * constructor builds one area layer keyed on Vi1 and publishes it in its own Lookup. It also
 * subscribes to the GUI event bus, so that each SENSOR_DATA_IMPORTED event starts a fresh
 * LinkSensorToPlotTask on the default RequestProcessor. changePalette applies a palette to the
 * layers kept alongside the lookup.
 */
package nl.selvatec.client.sensor.area;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import nl.selvatec.client.geoviewer.Layer;
import nl.selvatec.client.geoviewer.LayerProvider;
import nl.selvatec.client.geoviewer.Palette;
import nl.selvatec.client.sensor.SensorDataLayerProvider;
import nl.selvatec.client.sensor.SensorEventKey;
import nl.selvatec.eventbus.GuiEvent;
import nl.selvatec.eventbus.GuiEventBus;
import nl.selvatec.eventbus.GuiEventKey;
import nl.selvatec.eventbus.GuiEventListener;

import org.openide.util.Lookup;
import org.openide.util.RequestProcessor;
import org.openide.util.lookup.AbstractLookup;
import org.openide.util.lookup.InstanceContent;
import org.openide.util.lookup.ServiceProvider;
import org.openide.util.lookup.ServiceProviders;

@ServiceProviders({
    @ServiceProvider(service = LayerProvider.class),
    @ServiceProvider(service = SensorDataLayerProvider.class)})
public class AreaSensorDataLayerProvider implements SensorDataLayerProvider {
    // Adding an object to this content makes it visible through the lookup below, which is what
    // getLookup hands to clients.
    private final InstanceContent lookupContent = new InstanceContent();
    private final Lookup lookup = new AbstractLookup(lookupContent);


    // Mirrors what was put into the lookup, so changePalette can iterate the layers without
    // querying the lookup.
    private final List<Layer> layers = new ArrayList<Layer>();
    
    public AreaSensorDataLayerProvider() {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        add(new AreaSensorDataLayer(AreaSensorDataLayerObject.KeyAttribute.Vi1));
        // Imported sensor data is linked to the plots that hold it.
        GuiEventBus.addListener(new GuiEventListener<Object>() {
            @Override
            public void onEvent(GuiEvent<Object> event) {
                // Posting moves the linking off the thread that delivers the event; each event
                // creates a new task, with its own pool and its own freshly loaded plot list.
                RequestProcessor.getDefault().post(new Runnable() {
                    @Override
                    public void run() {
                        new LinkSensorToPlotTask().run();
                    }
                });
            }

            @Override
            public boolean listensTo(GuiEventKey guiEventKey) {
                return SensorEventKey.SENSOR_DATA_IMPORTED.equals(guiEventKey);
            }

            @Override
            public String getModuleName() {
                return "sensor";
            }
        });

    }

    // Layers must be added through this method so the lookup and the list stay in step.
    private void add(final Layer layer) {
        lookupContent.add(layer);
        layers.add(layer);
    }
    
    public void changePalette(Palette pallete) {
        for (Layer l : layers) {
            l.setPalette(pallete);
        }
    }
    
    public Lookup getLookup() {
        return lookup;
    }

}
