package nl.selvatec.client.geoviewer;

import java.awt.Color;

import org.netbeans.api.visual.model.ObjectState;

/**
 * State palettes colour by object state; every plain value maps to black.
 */
public abstract class StatePalette implements Palette {

    private final Color defaultColor = Color.BLACK;

    @Override
    public abstract Color getColorForState (ObjectState state, LayerObject segment);

    @Override
    public Color getColorForValue (Object value) {
        return defaultColor;
    }
}
