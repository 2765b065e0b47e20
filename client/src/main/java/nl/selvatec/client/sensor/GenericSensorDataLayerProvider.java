/*
 * Publishes two sensor-data map layers, one unlinked and one linked, through a lookup, and
 * rebuilds them when sensor data events arrive on the GUI event bus. The constructor seeds both
 * layers and subscribes a listener. To replace a layer, the listener removes it from the lookup
 * and announces the removal. It then creates a fresh layer, gives it the last palette passed to
 * changePalette, announces it and adds it. The palette field is the only state carried across
 * these rebuilds.
 */
package nl.selvatec.client.sensor;

import java.util.Calendar;
import java.util.Date;

import nl.selvatec.client.geoviewer.Layer;
import nl.selvatec.client.geoviewer.LayerProvider;
import nl.selvatec.client.geoviewer.Palette;
import nl.selvatec.client.geoviewer.events.LayerEventKey;
import nl.selvatec.client.geoviewer.events.NewLayerEvent;
import nl.selvatec.client.geoviewer.events.RemovedLayerEvent;
import nl.selvatec.eventbus.BaseGuiEventProducer;
import nl.selvatec.eventbus.GuiEvent;
import nl.selvatec.eventbus.GuiEventBus;
import nl.selvatec.eventbus.GuiEventKey;
import nl.selvatec.eventbus.GuiEventListener;

import org.openide.util.Lookup;
import org.openide.util.lookup.AbstractLookup;
import org.openide.util.lookup.InstanceContent;
import org.openide.util.lookup.ServiceProvider;
import org.openide.util.lookup.ServiceProviders;

@ServiceProviders({
    @ServiceProvider(service = LayerProvider.class),
    @ServiceProvider(service = SensorDataLayerProvider.class)})
public class GenericSensorDataLayerProvider implements SensorDataLayerProvider {

    // Backs the lookup below, so adding or removing an instance here changes what lookupAll
    // returns.
    private final InstanceContent lookupContent = new InstanceContent();
    private final Lookup lookup = new AbstractLookup(lookupContent);
    private final LayerEventProducer eventProducer = new LayerEventProducer();
    private final SensorService sensorService = new SensorService();
    // Stays null until changePalette is first called, and until then rebuilt layers get no palette
    // set.
    private Palette palette;

    public GenericSensorDataLayerProvider() {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());

        Layer lr = new UnlinkedSensorDataLayer(SensorDataLayerObject.KeyAttribute.Vi1, sensorService);
        this.add(lr);
        
        lr = new LinkedSensorDataLayer(SensorDataLayerObject.KeyAttribute.Vi1, sensorService);
        this.add(lr);

        // The listener is registered only after both layers are in the lookup.
        GuiEventBus.addListener(new UpdatedSensorDataListener());
    }

    private void add(Layer layer) {
        lookupContent.add(layer);
    }

    @Override
    public void changePalette(Palette pallete) {
        // Kept so that layers the listener creates later receive the same palette.
        this.palette = pallete;
        for (Layer l : getLookup().lookupAll(Layer.class)) {
            l.setPalette(pallete);
        }
    }

    public Lookup getLookup() {
        return lookup;
    }

    private class UpdatedSensorDataListener implements GuiEventListener<Object> {

        public void onEvent(GuiEvent<Object> event) {
            for (Layer l : getLookup().lookupAll(Layer.class)) {
                // Any event this listener accepts, whether imported or linked, rebuilds the
                // unlinked layer.
                if (l instanceof UnlinkedSensorDataLayer) {
                    //reload events
                    lookupContent.remove(l);
                    eventProducer.triggerEvent(new RemovedLayerEvent(l));
                    
                    Layer newLayer = new UnlinkedSensorDataLayer(SensorDataLayerObject.KeyAttribute.Vi1, sensorService);
                    if (palette != null) {
                        newLayer.setPalette(palette);
                    }
                    eventProducer.triggerEvent(new NewLayerEvent(newLayer));
                    add(newLayer);
                }
                // Only SENSOR_DATA_LINKED also rebuilds the linked layer, so an import leaves that
                // layer in place.
                if (event.getKey().equals(SensorEventKey.SENSOR_DATA_LINKED) && l instanceof LinkedSensorDataLayer) {
                    //reload events
                    lookupContent.remove(l);
                    eventProducer.triggerEvent(new RemovedLayerEvent(l));
                    
                    Layer newLayer = new LinkedSensorDataLayer(SensorDataLayerObject.KeyAttribute.Vi1, sensorService);
                    if (palette != null) {
                        newLayer.setPalette(palette);
                    }
                    eventProducer.triggerEvent(new NewLayerEvent(newLayer));
                    add(newLayer);
                }
            }
        }

        /**
         * Only these two keys are accepted, so onEvent never sees any other key.
         */
        public boolean listensTo(GuiEventKey guiEventKey) {
            return SensorEventKey.SENSOR_DATA_IMPORTED.equals(guiEventKey) 
                    || SensorEventKey.SENSOR_DATA_LINKED.equals(guiEventKey);
        }

        public String getModuleName() {
            return "sensor";
        }
    }

    // Sends the removed-layer and new-layer events under the LayerEventKey type.
    private class LayerEventProducer extends BaseGuiEventProducer {

        public LayerEventProducer() {
            super(LayerEventKey.class);
        }
    }
}
