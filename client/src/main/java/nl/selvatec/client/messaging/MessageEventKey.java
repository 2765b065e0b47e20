/*
 * Message event kinds; each key string is the constant's name, such as NEW_MESSAGE.
 */
package nl.selvatec.client.messaging;

import nl.selvatec.eventbus.GuiEventKey;

public enum MessageEventKey implements GuiEventKey {

    NEW_MESSAGE, MESSAGE_READ;

    @Override
    public String getKey() {
        return toString();
    }
}
