/*
 * Layer event announcing an added layer, published under the NEW_LAYER key with that layer as
 * content.
 */
package nl.selvatec.client.geoviewer.events;

import nl.selvatec.client.geoviewer.Layer;
import nl.selvatec.eventbus.GuiEventKey;

public class NewLayerEvent extends LayerEvent {

    public NewLayerEvent(Layer layer) {
        super(layer);
    }

    @Override
    public GuiEventKey getKey() {
        return LayerEventKey.NEW_LAYER;
    }
}
