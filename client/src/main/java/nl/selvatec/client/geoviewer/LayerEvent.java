/*
 * Base for GUI events whose content is the Layer given at construction, leaving subclasses to
 * supply the event key.
 */
package nl.selvatec.client.geoviewer;

import nl.selvatec.eventbus.GuiEvent;

public abstract class LayerEvent implements GuiEvent<Layer>
{

    private final Layer layer;

    public LayerEvent(Layer layer)
    {
        this.layer = layer;
    }

    @Override
    public Layer getContent()
    {
        return layer;
    }
}
