package nl.selvatec.client.messaging.inbox;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.persistence.Query;
import javax.swing.ActionMap;

import nl.selvatec.client.messaging.Message;
import nl.selvatec.client.messaging.MessageEventKey;
import nl.selvatec.client.messaging.MessageModule;
import nl.selvatec.client.message.notifier.MessageNotifier;
import nl.selvatec.client.model.CommonModelService;
import nl.selvatec.eventbus.GuiEvent;
import nl.selvatec.eventbus.GuiEventKey;
import nl.selvatec.eventbus.GuiEventListener;

import org.openide.explorer.ExplorerManager;
import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.Lookup;
import org.openide.util.lookup.AbstractLookup;
import org.openide.util.lookup.InstanceContent;
import org.openide.util.lookup.ServiceProvider;
import org.openide.util.lookup.ServiceProviders;

/**
 * Holds all messages loaded at construction, adds new ones from NEW_MESSAGE events, and notifies
 * listeners of each addition. The bus finds it as a GuiEventListener service; it is the one
 * listener that shows the notifier of a message.
 */
@ServiceProviders({
    @ServiceProvider(service = GuiEventListener.class),
    @ServiceProvider(service = MessageInbox.class)})
public class MessageInbox extends CommonModelService implements GuiEventListener<Message> {

    private MessageNotifier messageNotifier;
    private final List<Message> messages;
    public static final String PROPERTY_ADDED = "added";
    // Fire property change if a message is added to the inbox
    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    private final InstanceContent content = new InstanceContent();
    private final Lookup lookup = new AbstractLookup(content);

    public MessageInbox() {
        messageNotifier = new MessageNotifier();
        // The list is wrapped for synchronized access because event delivery and the UI may both
        // touch it.
        messages = Collections.synchronizedList(findAllMessages());
    }

    @Override
    public String getModuleName() {
        return MessageModule.MODULE_NAME;
    }

    /**
     * Gets the messages in the inbox
     */
    public List<Message> getMessages() {
        return messages;
    }

    /**
     * Transient messages skip persistence but are still listed and announced.
     */
    void addMessageToInbox(Message message) {
        if (!message.isTransientMessage()) {
            persistInTransaction(message);
        }
        messages.add(message);
        propertyChangeSupport.firePropertyChange(PROPERTY_ADDED, null, message);
    }

    /**
     * Opens a transaction and does not commit it here.
     */
    private List<Message> findAllMessages() {
        startTransaction();
        Query query = getEntityManager().createNamedQuery(Message.Q_FIND_ALL_MESSAGES);
        return query.getResultList();
    }

    /**
     * Only persisted messages (id not 0) can be merged. The check runs after startTransaction, so
     * a rejected call leaves that transaction open. The merged copy is discarded, so callers keep
     * their own instance.
     */
    void updateMessage(Message toBeMerged) {
        startTransaction();
        if (toBeMerged.getId() == 0) {
            throw new IllegalArgumentException("The message cannot be updated because it is not persisted yet.");
        }
        toBeMerged = getEntityManager().merge(toBeMerged);
        commit();
    }

    @Override
    protected void initExplorer() {
        // Children are created asynchronously by MessageNodeFactory.
        Node rootNode = new AbstractNode(Children.create(new MessageNodeFactory(), true));
        ExplorerManager manager = new ExplorerManager();
        manager.setRootContext(rootNode);
        manager.getRootContext().setDisplayName("messages");
        setExplorerManager(manager, new ActionMap());
    }

    @Override
    public void onEvent(GuiEvent<Message> event) {
        // A new message is stored before its notifier is shown.
        // A message the inbox already holds (a status fetched again) is neither listed nor shown again.
        if (MessageEventKey.NEW_MESSAGE.equals(event.getKey()) && !isInInbox(event.getContent())) {
            addMessageToInbox(event.getContent());
            messageNotifier.showNotifier(event);
        } else if (MessageEventKey.MESSAGE_READ.equals(event.getKey())) {
            messageNotifier.removeNotifier(event);
        }
    }

    /**
     * True when a message of the same origin, received at the same time, with the same text is in
     * the inbox.
     */
    boolean isInInbox(Message message) {
        synchronized (messages) {
            for (Message held : messages) {
                if (Objects.equals(held.getOrigin(), message.getOrigin())
                        && Objects.equals(held.getMessageText(), message.getMessageText())
                        && (held.getDateReceived() == null ? message.getDateReceived() == null
                        : message.getDateReceived() != null && held.getDateReceived().getTime() == message.getDateReceived().getTime())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean listensTo(GuiEventKey guiEventKey) {
        return MessageEventKey.NEW_MESSAGE.equals(guiEventKey) || MessageEventKey.MESSAGE_READ.equals(guiEventKey);
    }

    public void addMessagePropertyChangeListener(PropertyChangeListener pcl) {
        propertyChangeSupport.addPropertyChangeListener(PROPERTY_ADDED, pcl);
    }

    public void removeMessagePropertyChangeListener(PropertyChangeListener pcl) {
        propertyChangeSupport.removePropertyChangeListener(PROPERTY_ADDED, pcl);
    }

    @Override
    public Lookup getLookup() {
        return lookup;
    }
}
