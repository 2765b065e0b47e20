/*
 * Turns message events into desktop notifications: a new message shows a notification, clicking
 * its text opens the message in a frame, and reading the message clears the notification. onEvent
 * sends each event to showNotifier or removeNotifier. Both work on one static map from message to
 * notification, so every instance shares it and isActive can query it without an instance. A
 * message must be shown before it is read, or removal finds no notification and logs an error.
 */
package nl.selvatec.client.message.notifier;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.HashMap;

import javax.swing.ImageIcon;

import nl.selvatec.client.logging.AppLogFactory;
import nl.selvatec.client.logging.AppLogger;
import nl.selvatec.client.messaging.Message;
import nl.selvatec.client.messaging.MessageEvent;
import nl.selvatec.client.messaging.MessageEventKey;
import nl.selvatec.client.messaging.MessageEventListener;
import nl.selvatec.client.messaging.MessageModule;
import nl.selvatec.client.messaging.inbox.MessageDisplayFrame;
import nl.selvatec.eventbus.GuiEvent;
import nl.selvatec.eventbus.GuiEventKey;

import org.openide.awt.Notification;
import org.openide.awt.NotificationDisplayer;
import org.openide.util.NbBundle;

/**
 * MessageNotifier shows a popup when a new message is received and removes it
 * when the message has been read.
 */
public class MessageNotifier extends MessageEventListener {

    /**
     * Shared by all instances; lookups depend on how Message compares for equality.
     */
    private static HashMap<Message, Notification> activeNotifications = new HashMap<Message, Notification>();
    private static final AppLogger LOG = AppLogFactory.getLogger(MessageNotifier.class);
    /**
     * Read once at class load; a new SimpleDateFormat is built from it on each call because that
     * class is not thread-safe.
     */
    private static final String DATE_FORMAT = NbBundle.getMessage(MessageModule.class, "messaging.message.datereceived.format");

    public void removeNotifier(GuiEvent<Message> event) {

        Message message = event.getContent();

        LOG.info(NbBundle.getMessage(MessageNotifierModule.class, "message.notifier.log.notification_removed", message.getId()));
        // A missing entry means no notification was shown for this message, or it was already
        // removed.
        Notification notificationToDisable = activeNotifications.get(message);

        if (notificationToDisable != null) {
            notificationToDisable.clear();
            activeNotifications.remove(message);
        } else {
            LOG.error(NbBundle.getMessage(MessageNotifierModule.class, "message.notifier.log.notification_remove_failed", message.getId()));
        }

    }

    public void showNotifier(GuiEvent<Message> event) {

        final Message message = event.getContent();
        LOG.info(NbBundle.getMessage(MessageNotifierModule.class, "message.notifier.log.message_received", message.getId()));

        StringBuilder dateSb = new StringBuilder();
        // The header reads as the formatted receive date, a dash, then the localized origin label.
        dateSb.append(new SimpleDateFormat(DATE_FORMAT).format(message.getDateReceived()));
        dateSb.append(" - ");
        dateSb.append(NbBundle.getMessage(MessageNotifierModule.class, "message.notifier.message.origin.label.text", message.getOrigin()));

        String clickableText = NbBundle.getMessage(MessageNotifierModule.class, "message.notifier.notification.text.clickable", message.getTitle());

        // The click handler captures the message and opens a new display frame on each click; the
        // notification itself stays until the read event arrives.
        Notification notification = NotificationDisplayer.getDefault().notify(dateSb.toString(), new ImageIcon(), clickableText, new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                MessageDisplayFrame messagePopUp = new MessageDisplayFrame(message);
                messagePopUp.setVisible(true);
            }
        });

        // An equal message already in the map has its entry replaced.
        activeNotifications.put(message, notification);
    }

    /**
     * True exactly while a notification is stored for the message, between show and read.
     */
    public static boolean isActive(Message message) {
        if (activeNotifications.containsKey(message)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onEvent(MessageEvent event) {

        // Other keys are ignored, matching listensTo.
        if (MessageEventKey.NEW_MESSAGE.equals(event.getKey())) {
            showNotifier(event);

        } else if (MessageEventKey.MESSAGE_READ.equals(event.getKey())) {
            removeNotifier(event);
        }

    }

    @Override
    public boolean listensTo(GuiEventKey guiEventKey) {
        return (MessageEventKey.NEW_MESSAGE.equals(guiEventKey)
                || MessageEventKey.MESSAGE_READ.equals(guiEventKey));
    }

    @Override
    public String getModuleName() {
        return MessageNotifierModule.MODULE_NAME;
    }

    @Override
    public boolean listensToMessageType(Message message) {
        // Accepts every message type, so only the event key filters events.
        return true;
    }

    /**
     * MessageNotifier does not persist messages.
     *
     * @return always <code>false</code>
     */
    @Override
    public boolean persist(Message message) {
        return false;
    }
}
