package nl.selvatec.client.sensor.fritzmeier;

import nl.selvatec.client.sensor.SensorDataVisualElement;

import org.openide.util.Lookup;

public class FritzMeierVisualElement extends SensorDataVisualElement{


        public FritzMeierVisualElement(Lookup lkp) {
        super(lkp);
    }

    @Override
    public String getName() {
        // A fixed name, returned for every instance regardless of the lookup passed in.
        return "FritzMeierVisualElement";
    }

}
