package nl.selvatec.eventbus;

/**
 * Puts events on the GUI event bus.
 */
public interface GuiEventProducer {

    void triggerEvent(GuiEvent<?> event);

    /**
     * Triggers an event with the given key and no content.
     */
    void triggerEvent(GuiEventKey key);

    /**
     * Content may be null.
     */
    void triggerEvent(GuiEventKey key, Object content);
}
