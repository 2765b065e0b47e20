/*
 * Layer event tagged with the NEW_LAYER key; its content is the layer passed in.
 */
package nl.selvatec.client.geoviewer;

import nl.selvatec.eventbus.GuiEventKey;

public class NewLayerEvent extends LayerEvent
{

    public NewLayerEvent(Layer layer)
    {
        super(layer);
    }

    @Override
    public GuiEventKey getKey()
    {
        return LayerEventKey.NEW_LAYER;
    }
}
