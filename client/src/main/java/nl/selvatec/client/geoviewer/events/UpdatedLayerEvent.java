/*
 * Layer event signalling changed layer data, published under the DATA_CHANGED_EVENT key with the
 * layer as content.
 */
package nl.selvatec.client.geoviewer.events;

import nl.selvatec.client.geoviewer.Layer;
import nl.selvatec.eventbus.GuiEventKey;

public class UpdatedLayerEvent extends LayerEvent {

    public UpdatedLayerEvent(Layer layer) {
        super(layer);
    }

    @Override
    public GuiEventKey getKey() {
        return LayerEventKey.DATA_CHANGED_EVENT;
    }
}
