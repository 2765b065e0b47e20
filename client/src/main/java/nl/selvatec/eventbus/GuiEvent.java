package nl.selvatec.eventbus;

/**
 * An event on the GUI event bus: its key and the content it carries.
 */
public interface GuiEvent<T> {

    GuiEventKey getKey();

    /**
     * May be null when the event was triggered with a key only.
     */
    T getContent();
}
