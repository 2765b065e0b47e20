/*
 * Event producer bound to MessageEventKey; MessageDisplayFrame fires MESSAGE_READ through it.
 */
package nl.selvatec.client.messaging;

import nl.selvatec.eventbus.BaseGuiEventProducer;

public class MessageEventProducer extends BaseGuiEventProducer {

    public MessageEventProducer() {
        super(MessageEventKey.class);
    }
}
