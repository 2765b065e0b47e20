/*
 * Inbox view with the message list on the leading side and the detail pane in the centre. The
 * panel registers itself as a property listener on the list panel. On each change it reported, it
 * shows the text of the list's selected row in the detail pane.
 */
package nl.selvatec.client.messaging.inbox;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;

import nl.selvatec.client.messaging.Message;

public class MessageInboxPanel extends JPanel implements PropertyChangeListener {

    private MessageListPanel inboxPanel;
    private MessageDetailPanel messageDetailPanel;

    public MessageInboxPanel() {
        initComponents();
    }

    private void initComponents() {
        setLayout(new BorderLayout());
        inboxPanel = new MessageListPanel();
        messageDetailPanel = new MessageDetailPanel();

        inboxPanel.addMessagePropertyChangeListener(this);
        add(inboxPanel, BorderLayout.BEFORE_LINE_BEGINS);
        add(messageDetailPanel, BorderLayout.CENTER);
    }

    public void addMessage(Message message) {
        inboxPanel.addMessage(message);
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Reads the selection from the list, not from evt. A row holding a null message leaves the
        // detail text unchanged.
        Message message = inboxPanel.getSelectedInboxRow().getMessage();
        if (message != null) {
            messageDetailPanel.setMessageText(message.getMessageText());
        }
    }
}
