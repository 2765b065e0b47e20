package nl.selvatec.client.model.crop;

import java.util.List;

/**
 * The crop catalogue: finds the crop that a bundle key such as "crop.genus.solanum_tuberosum"
 * names, and lists all its crops.
 */
public interface CropService {

    Crop findCrop(String bundleKey);

    List<Crop> getCrops();
}
