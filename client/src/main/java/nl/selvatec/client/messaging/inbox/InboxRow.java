/*
 * Read-only text field used as one inbox row, showing a Message's sender, received date and
 * subject with MigLayout. The three values are copied from the message at construction, so later
 * edits to the message do not change the labels. Focus drives selection: gaining focus marks the
 * row selected and paints it grey, and losing focus clears the flag and paints it white.
 */
package nl.selvatec.client.messaging.inbox;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.border.Border;

import net.miginfocom.swing.MigLayout;

import nl.selvatec.client.messaging.Message;

public class InboxRow extends JTextField implements FocusListener {

    private static final Color DEFAULT_COLOR = Color.WHITE;
    private static final Color BORDER_COLOR = Color.LIGHT_GRAY;
    private static final Color SELECTED_COLOR = Color.LIGHT_GRAY;
    /**
     * Height is four times the font size, for example 48 pixels for a 12-point font. It is
     * computed at field initialisation, so it uses the field's default font.
     */
    private final Dimension prefferedSize = new Dimension(195, getFont().getSize() * 4);
    private JLabel senderLabel;
    private JLabel subjectLabel;
    private JLabel sendDateLabel;
    private String sender;
    private String messageSubject;
    private Date messageSendDate;
    private Message message;
    private boolean selected = false;
    private Border border;

    public InboxRow(Message message) {
        this.message = message;
        sender = message.getOrigin();
        messageSubject = message.getTitle();
        messageSendDate = message.getDateReceived();
        initComponents();
    }

    private void initComponents() {

        // With wrap 2, sender and date share the first line, and the subject starts the second.
        setLayout(new MigLayout("wrap 2, insets 5"));
        senderLabel = new JLabel(sender);
        subjectLabel = new JLabel(messageSubject);
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        // A missing date gives an empty label instead of failing in format.
        sendDateLabel = new JLabel(messageSendDate != null ? sdf.format(messageSendDate) : "");
        setBackground(DEFAULT_COLOR);
        border = BorderFactory.createLineBorder(BORDER_COLOR, 1);
        setBorder(border);
        add(senderLabel, "align left");
        add(sendDateLabel, "gapleft push");
        add(subjectLabel, "align left");
        setPreferredSize(prefferedSize);
        setEditable(false);
        setName(sender);

        addFocusListener(this);
    }

    boolean isSelected() {
        return selected;
    }

    /**
     * Always paints the selected colour, whatever the flag. focusLost therefore sets the default
     * colour after calling this.
     */
    private void setSelected(boolean selected) {
        this.selected = selected;
        setBackground(SELECTED_COLOR);
    }

    Message getMessage() {
        return message;
    }

    @Override
    public void focusGained(FocusEvent e) {
        setSelected(true);
        setBackground(SELECTED_COLOR);
    }

    @Override
    public void focusLost(FocusEvent e) {
        setSelected(false);
        setBackground(DEFAULT_COLOR);
    }
}
