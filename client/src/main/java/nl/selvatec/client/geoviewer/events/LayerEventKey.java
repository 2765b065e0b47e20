/*
 * Lists the layer event keys; each key's string is its constant name, such as NEW_LAYER.
 */
package nl.selvatec.client.geoviewer.events;

import nl.selvatec.eventbus.GuiEventKey;

public enum LayerEventKey implements GuiEventKey {

    DATA_CHANGED_EVENT, NEW_LAYER, SELECTION_CHANGED, REMOVED_LAYER;

    @Override
    public String getKey() {
        return this.toString();
    }
}
