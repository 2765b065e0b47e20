/*
 * Lets a module publish only events whose key is an instance of the key class given at
 * construction; other events are refused with an exception before they reach GuiEventBus.publish.
 * The key-only and key-with-content overloads wrap their arguments in an anonymous GuiEvent and
 * pass through the same check, so every event this producer sends is checked.
 */
package nl.selvatec.eventbus;

/**
 * Producer for the events whose keys are of one key class; other keys are refused.
 */
public class BaseGuiEventProducer implements GuiEventProducer {

    private final Class<? extends GuiEventKey> keyClass;

    public BaseGuiEventProducer(Class<? extends GuiEventKey> keyClass) {
        this.keyClass = keyClass;
    }

    @Override
    public void triggerEvent(GuiEvent<?> event) {
        // A null key also fails isInstance and is refused.
        if (!keyClass.isInstance(event.getKey())) {
            throw new IllegalArgumentException("Event key " + event.getKey() + " is not a " + keyClass.getName());
        }
        GuiEventBus.publish(event);
    }

    @Override
    public void triggerEvent(GuiEventKey key) {
        triggerEvent(key, null);
    }

    @Override
    public void triggerEvent(final GuiEventKey key, final Object content) {
        triggerEvent(new GuiEvent<Object>() {

            @Override
            public GuiEventKey getKey() {
                return key;
            }

            @Override
            public Object getContent() {
                return content;
            }
        });
    }
}
