package nl.selvatec.client.messaging;

import nl.selvatec.eventbus.GuiEvent;
import nl.selvatec.eventbus.GuiEventListener;

/**
 * Listener for the message events on the GUI bus: each event reaches {@link #onEvent(MessageEvent)}
 * as a MessageEvent, also when its producer fired another GuiEvent with a MessageEventKey, provided
 * the listener takes that type of message.
 */
public abstract class MessageEventListener implements GuiEventListener<Message> {

    @Override
    public void onEvent(GuiEvent<Message> event) {
        // A plain GuiEvent must carry a MessageEventKey, or this cast throws ClassCastException.
        MessageEvent messageEvent = event instanceof MessageEvent ? (MessageEvent) event
                : new MessageEvent(event.getContent(), (MessageEventKey) event.getKey());
        // The type filter runs before dispatch, so subclasses never see the messages they decline.
        if (listensToMessageType(messageEvent.getContent())) {
            onEvent(messageEvent);
        }
    }

    public abstract void onEvent(MessageEvent event);

    /**
     * Whether this listener handles the given message.
     */
    public abstract boolean listensToMessageType(Message message);

    /**
     * Whether this listener stores the messages it receives.
     */
    public abstract boolean persist(Message message);
}
