package nl.selvatec.eventbus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.swing.SwingUtilities;
import org.openide.util.Lookup;

/**
 * Hands each event to every listener whose listensTo(key) is true: the listeners added with
 * {@link #addListener} and those registered as GuiEventListener services. The listeners touch
 * Swing, so events are delivered on the event dispatch thread.
 */
public final class GuiEventBus {

    /**
     * Copy-on-write, so listeners can be added from any thread, even during a delivery.
     */
    private static final List<GuiEventListener<?>> LISTENERS = new CopyOnWriteArrayList<>();

    private GuiEventBus() {
    }

    public static void addListener(GuiEventListener<?> listener) {
        LISTENERS.add(listener);
    }

    static void publish(final GuiEvent<?> event) {
        if (SwingUtilities.isEventDispatchThread()) {
            // On the event dispatch thread, delivery is synchronous: publish returns after every
            // listener has run.
            deliver(event);
        } else {
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    deliver(event);
                }
            });
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void deliver(GuiEvent<?> event) {
        // A fresh snapshot plus the services looked up on every event. A listener registered both
        // ways gets each event twice.
        List<GuiEventListener> listeners = new ArrayList<GuiEventListener>(LISTENERS);
        listeners.addAll(Lookup.getDefault().lookupAll(GuiEventListener.class));
        for (GuiEventListener listener : listeners) {
            if (listener.listensTo(event.getKey())) {
                // An exception thrown here stops delivery to the remaining listeners.
                listener.onEvent(event);
            }
        }
    }
}
