/*
 * Colours a treatment zone as on or off. The base colour is white when OnOff.find maps the zone's
 * value to OFF and black otherwise. It is recomputed whenever the zone fires a "value" property
 * change. The red passed to the super constructor is replaced at once.
 */
package nl.selvatec.client.field.type;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import nl.selvatec.client.field.model.OnOff;
import nl.selvatec.client.field.model.TreatmentZone;
import nl.selvatec.client.geoviewer.BasePalette;

public class OnOffPalette extends BasePalette<OnOff> implements PropertyChangeListener {

    public OnOffPalette(TreatmentZone tzn) {
        super(Color.RED);
        setBaseColorFromValue(tzn.getValue());
        
        tzn.addPropertyChangeListener("value", this);
        
    }
    
    private void setBaseColorFromValue(Double tznValue) {
        setBaseColor(getColorForValue(OnOff.find(tznValue)));
    }

    @Override
    public final Color getColorForValue(OnOff value) {
        return (value == OnOff.OFF) ? Color.WHITE : Color.BLACK;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Casts the event's new value to Double, so a "value" change must carry a Double or null.
        setBaseColorFromValue((Double) evt.getNewValue());
    }
    
    
}
