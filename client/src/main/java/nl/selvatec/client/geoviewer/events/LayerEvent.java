/*
 * Holds the layer an event concerns and returns it as the event content, so subclasses only supply
 * their key.
 */
package nl.selvatec.client.geoviewer.events;

import nl.selvatec.client.geoviewer.Layer;
import nl.selvatec.eventbus.GuiEvent;

public abstract class LayerEvent implements GuiEvent<Layer> {

    private final Layer layer;

    public LayerEvent(Layer layer) {
        this.layer = layer;
    }

    @Override
    public Layer getContent() {
        return layer;
    }
}
