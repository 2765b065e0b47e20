/*
 * Declares what a map view offers for its layers, plus a static registry whose lookup holds map
 * controllers. Controllers are added and removed explicitly. Code such as the zoom action finds a
 * controller by querying that lookup.
 */
package nl.selvatec.client.geoviewer;

import java.util.Set;

import org.openide.util.Lookup;
import org.openide.util.lookup.AbstractLookup;
import org.openide.util.lookup.InstanceContent;

public interface MapController {
    
    public void setActiveLayer(Layer layer);
    
    public Set<Layer> getLayers();
    
    @Deprecated
    public void setLayerOrder(int[] order, Category category);

    public LayerInfo getLayerInfo(Layer layer);
    
    @Deprecated
    public Preset getCurrentPreset();

    public String getMapName();

    public void zoomToObject(LayerObject layerObject, Layer layer);

    public void addLayer(Layer layer);

    public void removeLayer(Layer layer);

    public boolean isActive();

    public void setActive(boolean active);

    
    public static final class Registry {

        private Registry() {
        }
        /**
         * Shared by all callers; adding or removing here changes what LOOKUP returns and notifies
         * its result listeners.
         */
        private static final InstanceContent CONTENT = new InstanceContent();
        private static final AbstractLookup LOOKUP = new AbstractLookup(CONTENT);

        public static Lookup getLookup() {
            return LOOKUP;
        }

        public static Lookup.Provider getProvider() {
            // Each call makes a new provider, but every one exposes the same static lookup.
            return new Lookup.Provider() {

                @Override
                public Lookup getLookup() {
                    return LOOKUP;
                }
            };
        }

        public static void addMapController(MapController mapController) {
            CONTENT.add(mapController);
        }

        public static void removeMapController(MapController mapController) {
            CONTENT.remove(mapController);
        }
    }

}
