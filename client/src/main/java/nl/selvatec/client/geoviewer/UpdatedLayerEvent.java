/*
 * Layer event tagged with the DATA_CHANGED_EVENT key, carrying the layer given at construction.
 */
package nl.selvatec.client.geoviewer;

import nl.selvatec.eventbus.GuiEventKey;

public class UpdatedLayerEvent extends LayerEvent
{

    public UpdatedLayerEvent(Layer layer)
    {
        super(layer);
    }

    @Override
    public GuiEventKey getKey()
    {
        return LayerEventKey.DATA_CHANGED_EVENT;
    }
}
