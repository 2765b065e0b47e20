/*
 * Layer event announcing a removed layer, published under the REMOVED_LAYER key with that layer as
 * content.
 */
package nl.selvatec.client.geoviewer.events;

import nl.selvatec.client.geoviewer.Layer;
import nl.selvatec.eventbus.GuiEventKey;

public class RemovedLayerEvent extends LayerEvent {

    public RemovedLayerEvent(Layer layer) {
        super(layer);
    }

    @Override
    public GuiEventKey getKey() {
        return LayerEventKey.REMOVED_LAYER;
    }
}
