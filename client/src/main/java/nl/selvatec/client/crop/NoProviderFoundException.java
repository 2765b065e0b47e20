package nl.selvatec.client.crop;

/**
 * Thrown when no {@link CropListProvider} is registered at all.
 */
public class NoProviderFoundException extends RuntimeException {

    public NoProviderFoundException(String message) {
        // Unchecked, so callers of findProvider need not declare it.
        super(message);
    }
}
