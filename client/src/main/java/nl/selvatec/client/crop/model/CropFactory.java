package nl.selvatec.client.crop.model;

/**
 * Factory to create new Crop instances.
 */
public class CropFactory implements BeanFactory<Crop>{

    @Override
    public Crop create() {
        // Each call returns a fresh Crop, so callers never share an instance through this factory.
        return new Crop();
    }
}
