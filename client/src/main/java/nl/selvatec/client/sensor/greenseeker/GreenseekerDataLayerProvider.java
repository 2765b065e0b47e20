/*
 * Holds a list of Greenseeker sensor layers and a NetBeans lookup, and lets callers switch the
 * colour palette of every held layer in one call.
 */
package nl.selvatec.client.sensor.greenseeker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import nl.selvatec.client.geoviewer.Layer;
import nl.selvatec.client.geoviewer.Palette;
import nl.selvatec.client.sensor.SensorDataLayerProvider;

import org.openide.util.Lookup;
import org.openide.util.lookup.AbstractLookup;
import org.openide.util.lookup.InstanceContent;

public class GreenseekerDataLayerProvider implements SensorDataLayerProvider {

    /**
     * Backing store for the lookup: instances added here become visible to clients of the lookup.
     */
    private final InstanceContent lookupContent;
    private final Lookup lookup;
    private final List<Layer> layers;

    public GreenseekerDataLayerProvider() {
        this.lookupContent = new InstanceContent();
        this.lookup = new AbstractLookup(lookupContent);
        this.layers = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
    }

    /**
     * Passes the same palette instance to each layer in order; an empty list leaves nothing
     * changed.
     */
    public void changePalette(Palette pallete) {
        for (Layer layer : layers) {
            layer.setPalette(pallete);
        }
    }

    public Lookup getLookup() {
        return lookup;
    }
}
