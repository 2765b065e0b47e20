/*
 * Central service holding the known layers, grouped by category, and the explorer's data provider,
 * and adding or removing layer objects in the explorer selection. Locator returns whatever
 * implementation the default Lookup registers, such as LayerDataManagerImpl.
 */
package nl.selvatec.client.geoviewer.data;

import java.util.Set;

import nl.selvatec.client.geoviewer.Category;
import nl.selvatec.client.geoviewer.Layer;
import nl.selvatec.client.geoviewer.LayerObject;

import org.openide.util.Lookup;

public interface LayerDataManager {

    class Locator {

        public static LayerDataManager getInstance() {
            return Lookup.getDefault().lookup(LayerDataManager.class);
        }
    }

    DataProvider getExplorerDataProvider();

    void addObjectToSelection(LayerObject selectedObject);

    void addLayer(Layer layer);

    void removeLayer(Layer layer);
    
    void removeObjectFromSelection(LayerObject selectedObject);

    Set<Layer> getLayers();

    Set<Layer> getLayersForCategory(Category category);
}
