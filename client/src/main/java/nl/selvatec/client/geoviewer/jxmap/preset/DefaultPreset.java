/*
 * Map preset that starts with every Layer registered in the NetBeans default lookup and fixes the
 * start view at zoom level 2 around one coordinate. The names it shows come from the class's
 * resource bundle.
 */
package nl.selvatec.client.geoviewer.jxmap.preset;

import com.vividsolutions.jts.geom.Coordinate;

import nl.selvatec.client.geoviewer.BasePreset;
import nl.selvatec.client.geoviewer.Layer;
import nl.selvatec.client.geoviewer.Preset;

import org.openide.util.Lookup;
import org.openide.util.NbBundle;

/**
 * Default map preset containing all layers found in the default lookup.
 *
 */
public class DefaultPreset extends BasePreset implements Preset {

    /**
     * Layers are added in the order the lookup returns them, once at construction; layers
     * registered later are not picked up.
     */
    public DefaultPreset() {
        Lookup.Result<Layer> layerResult = Lookup.getDefault().lookupResult(Layer.class);
        for (Layer layer : layerResult.allInstances()) {
            addLayer(layer);
        }
    }

    @Override
    public String getName() {
        return NbBundle.getMessage(DefaultPreset.class, "preset.default.name");
    }

    @Override
    public String getKeyDisplayName(String key) {
        // The key itself is the bundle key, so each displayed key needs a matching bundle entry.
        return NbBundle.getMessage(DefaultPreset.class, key);
    }

    @Override
    public int getZoomLevel() {
        return 2;
    }

    @Override
    public Coordinate getCenterCoordinate() {
        //latitude as x, longitude as y
        return new Coordinate(51.5310707, 3.8955812);
    }
}
