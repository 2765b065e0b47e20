/*
 * Keeps a preset's layers and their settings in a map that subclasses fill through addLayer. The
 * two shorter overloads supply defaults and hand down to the three-argument form, which does the
 * storing.
 */
package nl.selvatec.client.geoviewer;

import java.util.HashMap;
import java.util.Map;

public abstract class BasePreset implements Preset {

    private Map<Layer, LayerInfo> layerInfoMap;

    public BasePreset() {
        layerInfoMap = new HashMap<Layer, LayerInfo>();
    }

    protected void addLayer(Layer layer) {
        LayerInfo info = new LayerInfo(false, true, 0);
        addLayer(layer, info);
    }

    protected void addLayer(Layer layer, LayerInfo layerInfo) {
        addLayer(layer, layerInfo, 0);
    }

    protected void addLayer(Layer layer, LayerInfo layerInfo, int 
      refresh) {
        // Layers are map keys, so adding the same layer again replaces its earlier settings.
        layerInfoMap.put(layer, layerInfo);
    }

    @Override
    public Map<Layer, LayerInfo> getLayerInfoMap() {
        return layerInfoMap;
    }
}
