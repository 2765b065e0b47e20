package nl.selvatec.client.geoviewer;

import java.awt.Color;

import org.netbeans.api.visual.model.ObjectState;

/**
 * Supplies display colours for data values and for widget selection states.
 */
public interface Palette {
    
    public Color getColorForValue(Object value);
    
    public Color getColorForState(ObjectState state);
}
