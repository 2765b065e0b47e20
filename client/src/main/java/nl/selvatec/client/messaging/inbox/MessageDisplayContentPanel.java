/*
 * Panel showing a heading label above a read-only, word-wrapped text area, which scrolls only
 * vertically, inside a 10-pixel empty margin. The text is copied from the message once, at
 * construction. A null message leaves the area empty, and the shorter constructors pass a null
 * message and an empty heading.
 */
package nl.selvatec.client.messaging.inbox;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneLayout;
import javax.swing.border.EmptyBorder;

import nl.selvatec.client.messaging.Message;

public class MessageDisplayContentPanel extends JPanel {

    public MessageDisplayContentPanel() {
        this(null, "");
    }

    public MessageDisplayContentPanel(Message message) {
        this(message, "");
    }

    public MessageDisplayContentPanel(Message message, String title) {
        JLabel messageLabel = new JLabel(title);
        JTextArea messageTextContent = new JTextArea();
        if (message != null) {
            messageTextContent.setText(message.getMessageText());
        }

        // Leaves a 5-pixel gap between the heading in NORTH and the scroll pane in CENTER.
        setLayout(new BorderLayout(5, 5));
        setBorder(new EmptyBorder(10, 10, 10, 10));
        messageTextContent.setEditable(false);
        messageTextContent.setBackground(Color.WHITE);
        messageTextContent.setLineWrap(true);
        messageTextContent.setWrapStyleWord(true);
        // Keeps the scroll pane at the top of the text.
        messageTextContent.setCaretPosition(0);
        JScrollPane scrollPane = new JScrollPane(messageTextContent);
        scrollPane.setLayout(new ScrollPaneLayout());
        scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        add(messageLabel, BorderLayout.NORTH);
        add(scrollPane, BorderLayout.CENTER);
    }
}
