/*
 * Builds one leaf node per message of the MessageInbox found in the default lookup, with the
 * message in the node's lookup and its title as display name. When no inbox is registered, the
 * list stays empty.
 */
package nl.selvatec.client.messaging.inbox;

import java.util.List;

import nl.selvatec.client.messaging.Message;

import org.openide.nodes.AbstractNode;
import org.openide.nodes.ChildFactory;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;

/**
 * The inbox's messages as leaf nodes named by their titles.
 */
class MessageNodeFactory extends ChildFactory<Message> {

    @Override
    protected boolean createKeys(List<Message> toPopulate) {
        MessageInbox inbox = Lookup.getDefault().lookup(MessageInbox.class);
        if (inbox != null) {
            toPopulate.addAll(inbox.getMessages());
        }
        // true: every key is delivered in this one call.
        return true;
    }

    @Override
    protected Node createNodeForKey(Message message) {
        AbstractNode node = new AbstractNode(Children.LEAF, Lookups.singleton(message));
        node.setDisplayName(message.getTitle());
        return node;
    }
}
