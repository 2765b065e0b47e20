/*
 * Read-only scrolling view of one message's text, wrapped at word boundaries with no horizontal
 * scrollbar; MessageInboxPanel fills it with the selected message.
 */
package nl.selvatec.client.messaging.inbox;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneLayout;

public class MessageDetailPanel extends JScrollPane {

    private final JTextArea messageTextContent = new JTextArea();

    public MessageDetailPanel() {
        setLayout(new ScrollPaneLayout());
        setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        messageTextContent.setEditable(false);
        messageTextContent.setLineWrap(true);
        messageTextContent.setWrapStyleWord(true);
        setViewportView(messageTextContent);
    }

    public void setMessageText(String text) {
        messageTextContent.setText(text);
        // Putting the caret at 0 shows a long message from its first line instead of scrolled to
        // where the caret was.
        messageTextContent.setCaretPosition(0);
    }

    public String getMessageText() {
        return messageTextContent.getText();
    }
}
