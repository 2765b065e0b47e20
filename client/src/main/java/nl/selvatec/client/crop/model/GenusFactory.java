package nl.selvatec.client.crop.model;

/**
 * Factory to create new Genus instances.
 */
public class GenusFactory implements BeanFactory<Genus> {

    @Override
    public Genus create() {
        // Each call returns a fresh Genus, so instances are never shared.
        return new Genus();
    }
}
