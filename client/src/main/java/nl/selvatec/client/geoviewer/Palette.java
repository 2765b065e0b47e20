package nl.selvatec.client.geoviewer;

import java.awt.Color;

import org.netbeans.api.visual.model.ObjectState;

/**
 * Supplies display colours for data values of type T and for widget selection states.
 */
public interface Palette<T> {
    
    public Color getColorForValue(T value);
    
    public Color getColorForState(ObjectState state);
}
