package nl.selvatec.client.util;

/**
 * Receives a value once it is known.
 */
public interface Callback<T> {

    /**
     * Takes the value as its only argument and returns nothing to the sender.
     */
    void call(T value);
}
