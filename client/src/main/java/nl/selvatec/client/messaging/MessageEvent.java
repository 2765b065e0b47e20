/*
 * Pairs a Message with the MessageEventKey saying what happened to it, for the GUI event bus; both
 * are fixed at construction.
 */
package nl.selvatec.client.messaging;

import nl.selvatec.eventbus.GuiEvent;
import nl.selvatec.eventbus.GuiEventKey;

public class MessageEvent implements GuiEvent<Message> {

    private final Message message;
    private final MessageEventKey key;

    public MessageEvent(Message message, MessageEventKey key) {
        this.message = message;
        this.key = key;
    }

    public GuiEventKey getKey() {
        return key;
    }

    public Message getContent() {
        return message;
    }
}
