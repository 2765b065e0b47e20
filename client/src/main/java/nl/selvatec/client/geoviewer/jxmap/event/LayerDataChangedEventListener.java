/*
 * Reacts to a layer's data-changed event by passing the changed layer to every map controller
 * found in the registry lookup.
 */
package nl.selvatec.client.geoviewer.jxmap.event;

import nl.selvatec.client.geoviewer.Layer;
import nl.selvatec.client.geoviewer.MapController;
import nl.selvatec.client.geoviewer.events.LayerEventKey;
import nl.selvatec.eventbus.GuiEvent;
import nl.selvatec.eventbus.GuiEventKey;
import nl.selvatec.eventbus.GuiEventListener;

public class LayerDataChangedEventListener implements GuiEventListener<Layer> {

	@Override
	public void onEvent(GuiEvent<Layer> evt) {
		// When the lookup finds no controller, the event has no effect.
		for (MapController controller : MapController.Registry.getLookup().lookupAll(MapController.class)) {
			controller.addLayer(evt.getContent());
		}
	}

	@Override
	public boolean listensTo(GuiEventKey key) {
		// Only the data-changed key makes this return true.
		return LayerEventKey.DATA_CHANGED_EVENT.equals(key);
	}

	@Override
	public String getModuleName() {
		return "selvatec-client-geoviewer-jxmap NetBeans Module";
	}
}
