/*
 * Two-column grid of labels and values for a message's title, origin and received date. Each
 * label's text comes from the module's resource bundle with a colon appended. The values are read
 * once at construction, and the date uses the same bundle pattern as MessageDisplayFrame, so it
 * must not be null.
 */
package nl.selvatec.client.messaging.inbox;

import java.text.SimpleDateFormat;

import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import nl.selvatec.client.messaging.Message;
import nl.selvatec.client.messaging.MessageModule;

import org.openide.util.NbBundle;

public class MessageDisplayPropertyPanel extends JPanel {

    public MessageDisplayPropertyPanel(Message message) {
        JLabel titleLabel = new JLabel(NbBundle.getMessage(MessageModule.class, "messaging.messagepopup.label.title.text") + ":");
        JLabel fromLabel = new JLabel(NbBundle.getMessage(MessageModule.class, "messaging.messagepopup.label.origin.text") + ":");
        JLabel dateReceivedLabel = new JLabel(NbBundle.getMessage(MessageModule.class, "messaging.messagepopup.label.receivedate.text") + ":");
        JLabel titleContent = new JLabel();
        JLabel fromContent = new JLabel();
        JLabel dateReceivedContent = new JLabel();

        titleContent.setText(message.getTitle());
        fromContent.setText(message.getOrigin());
        dateReceivedContent.setText(new SimpleDateFormat(NbBundle.getMessage(MessageModule.class, "messaging.message.datereceived.format")).format(message.getDateReceived()));

        // With wrap 2, each label and its value share a row, and a 30-pixel gap sets the values
        // apart.
        setLayout(new MigLayout("wrap 2"));
        add(titleLabel);
        add(titleContent, "gapleft 30");
        add(fromLabel);
        add(fromContent, "gapleft 30");
        add(dateReceivedLabel);
        add(dateReceivedContent, "gapleft 30");

        validate();
    }
}
