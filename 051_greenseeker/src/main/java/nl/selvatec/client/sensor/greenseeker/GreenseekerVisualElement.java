package nl.selvatec.client.sensor.greenseeker;

import nl.selvatec.client.sensor.SensorDataVisualElement;

import org.openide.util.Lookup;

public final class GreenseekerVisualElement extends SensorDataVisualElement{

    public GreenseekerVisualElement(Lookup lkp) {
        super(lkp);
    }
    
    /**
     * Fixed identifier, the same for every opened file.
     */
    @Override
    public String getName() {
        return "GreenseekerVisualElement";
    }
}
