/*
 * Colours layer objects by their visual state; subclasses supply the mapping, while value lookups
 * always return black.
 */
package nl.selvatec.client.geoviewer;

import java.awt.Color;

import org.netbeans.api.visual.model.ObjectState;

public abstract class StatePalette implements Palette {

    private final Color defaultColor = Color.BLACK;

    public abstract Color getColorForState (ObjectState state, LayerObject segment);

    /**
     * The state colour without an object at hand.
     */
    @Override
    public Color getColorForState (ObjectState state) {
        // Passes null as the object, so subclass implementations must accept a null segment.
        return getColorForState(state, null);
    }

    @Override
    public Color getColorForValue (Object value) {
        return defaultColor;
    }
}
