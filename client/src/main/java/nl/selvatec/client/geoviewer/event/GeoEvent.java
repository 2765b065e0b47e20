package nl.selvatec.client.geoviewer.event;

import nl.selvatec.eventbus.BaseGuiEventProducer;
import nl.selvatec.eventbus.GuiEventKey;
import nl.selvatec.eventbus.GuiEventProducer;

/**
 * Bus keys for geometry work on the map: a new layer (a node holding geometries) and its removal,
 * and the requests to edit or split one.
 */
public enum GeoEvent implements GuiEventKey {

    NEW_LAYER, REMOVED_LAYER, EDIT_LAYER, SPLIT_LAYER;

    /**
     * One producer, created when the enum class loads, serves all four keys.
     */
    private static final GuiEventProducer PRODUCER = new BaseGuiEventProducer(GeoEvent.class);

    public static GuiEventProducer getProducer() {
        return PRODUCER;
    }

    @Override
    public String getKey() {
        // The key is the constant's name, so renaming a constant changes what listeners match on.
        return name();
    }
}
