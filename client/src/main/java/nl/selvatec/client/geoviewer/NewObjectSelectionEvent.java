/*
 * GUI event whose content is a LayerObjectSelection, tagged with the SELECTION_CHANGED key.
 */
package nl.selvatec.client.geoviewer;

import nl.selvatec.eventbus.GuiEvent;
import nl.selvatec.eventbus.GuiEventKey;

public class NewObjectSelectionEvent
implements GuiEvent<LayerObjectSelection>
{

    private final LayerObjectSelection selection;

    public NewObjectSelectionEvent(LayerObjectSelection selection)
    {
        this.selection = selection;
    }

    @Override
    public GuiEventKey getKey()
    {
        // Uses the same LayerEventKey enum as the layer events, even though this event's content
        // is a selection rather than a Layer.
        return LayerEventKey.SELECTION_CHANGED;
    }

    @Override
    public LayerObjectSelection getContent()
    {
        return selection;
    }
}
