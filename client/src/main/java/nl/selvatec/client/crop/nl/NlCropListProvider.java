/*
 * Registers the Dutch crop module as a CropListProvider service. A static map is filled once with
 * every NlCrop at class initialisation, and all NlClassification constants are exposed as well.
 */
package nl.selvatec.client.crop.nl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.selvatec.client.crop.Classification;
import nl.selvatec.client.crop.Crop;
import nl.selvatec.client.crop.CropListProvider;

import org.openide.util.lookup.ServiceProvider;

@ServiceProvider(service = CropListProvider.class)
public class NlCropListProvider implements CropListProvider {

    private static void addCrop(NlCrop crop) {
        // Keys each crop by its enum constant name, such as "POOTGOED", so lookups must use that
        // name and not the bundle key or the id.
        CROPS.put(crop.name(), crop);
    }
    // Crops keyed by their key, the constant's name
    private static final Map<String, Crop> CROPS = new HashMap<>();

    static {
        // This block runs after CROPS is assigned because it comes later in the source. Placed
        // above the field declaration, it would put into a null map.
        for(NlCrop crop : NlCrop.values()){
            addCrop(crop);
        }
    }

    @Override
    public String getModuleName() {
        return "crop-nl";
    }

    @Override
    public Crop getCropForKey(String key) {
        // Unknown keys give null.
        return CROPS.get(key);
    }

    @Override
    public List<Crop> getCrops() {
        // Returns a new list, so callers can change it without touching the map. Its order follows
        // the HashMap and is not fixed.
        return new ArrayList<>(CROPS.values());
    }

    @Override
    public List<Classification> getClassifications() {
        Classification[] classifications = NlClassification.values();
        return Arrays.asList(classifications);
    }
}
