/*
 * Keys that tag layer events; getKey returns the constant's name, such as NEW_LAYER.
 */
package nl.selvatec.client.geoviewer;

import nl.selvatec.eventbus.GuiEventKey;

public enum LayerEventKey implements GuiEventKey
{

    DATA_CHANGED_EVENT, NEW_LAYER, SELECTION_CHANGED;

    @Override
    public String getKey()
    {
        return this.toString();
    }
}
