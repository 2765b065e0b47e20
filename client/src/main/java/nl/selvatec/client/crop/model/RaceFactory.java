package nl.selvatec.client.crop.model;

/**
 * Factory to create new Race instances.
 */
public class RaceFactory implements BeanFactory<Race> {

    @Override
    public Race create() {
        // Each call returns a fresh Race, so instances are never shared.
        return new Race();
    }
}
