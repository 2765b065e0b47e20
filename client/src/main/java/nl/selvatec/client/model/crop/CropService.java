package nl.selvatec.client.model.crop;

/**
 * The crop catalogue: finds the crop that a bundle key such as "crop.genus.solanum_tuberosum"
 * names.
 */
public interface CropService {

    Crop findCrop(String bundleKey);
}
