package nl.selvatec.eventbus;

/**
 * Receives the events whose key it listens to. Listeners are added with
 * {@link GuiEventBus#addListener} or registered as services of this type.
 */
public interface GuiEventListener<T> {

    void onEvent(GuiEvent<T> event);

    /**
     * Asked for every event. Only when it returns true is onEvent called, on the event dispatch
     * thread.
     */
    boolean listensTo(GuiEventKey guiEventKey);

    String getModuleName();
}
