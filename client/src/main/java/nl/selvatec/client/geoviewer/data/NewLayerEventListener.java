package nl.selvatec.client.geoviewer.data;

import nl.selvatec.client.geoviewer.Layer;
import nl.selvatec.client.geoviewer.events.LayerEventKey;
import nl.selvatec.eventbus.GuiEvent;
import nl.selvatec.eventbus.GuiEventKey;
import nl.selvatec.eventbus.GuiEventListener;

import org.openide.util.lookup.ServiceProvider;

/**
 * Passes layers from NEW_LAYER events on the event bus to the layer data manager. Registered as a
 * service, it hears every NEW_LAYER from the start, also those sent before the manager is first
 * looked up (which makes it).
 */
@ServiceProvider(service = GuiEventListener.class)
public class NewLayerEventListener implements GuiEventListener<Layer> {

    @Override
    public void onEvent(GuiEvent<Layer> event) {
        LayerDataManager.Locator.getInstance().addLayer(event.getContent());
    }

    @Override
    public boolean listensTo(GuiEventKey guiEventKey) {
        // All other event keys are ignored.
        return LayerEventKey.NEW_LAYER.equals(guiEventKey);
    }

    @Override
    public String getModuleName() {
        return "geoviewer-jxmap";
    }
}
