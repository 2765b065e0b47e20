/*
 * Carries a layer object selection through the event bus under the SELECTION_CHANGED key; of the
 * layer keys, this is the one whose content is a selection rather than a layer.
 */
package nl.selvatec.client.geoviewer.events;

import nl.selvatec.eventbus.GuiEvent;
import nl.selvatec.eventbus.GuiEventKey;

public class NewObjectSelectionEvent implements GuiEvent<LayerObjectSelection> {

    private final LayerObjectSelection selection;

    public NewObjectSelectionEvent(LayerObjectSelection selection) {
        this.selection = selection;
    }

    @Override
    public GuiEventKey getKey() {
        return LayerEventKey.SELECTION_CHANGED;
    }

    @Override
    public LayerObjectSelection getContent() {
        return selection;
    }
}
