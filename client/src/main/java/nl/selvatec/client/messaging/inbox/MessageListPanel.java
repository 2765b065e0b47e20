/*
 * Stacks one InboxRow per added message vertically and reports selection through focus. When a row
 * gains focus, an event named PROPERTY_SELECTED carrying that row's message goes to the listeners
 * added with addMessagePropertyChangeListener. getSelectedInboxRow instead scans the child
 * components and returns the first InboxRow whose isSelected is true.
 */
package nl.selvatec.client.messaging.inbox;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import nl.selvatec.client.messaging.Message;

/**
 * The inbox's list of messages, one InboxRow each; tells its listeners when a row is selected.
 */
public class MessageListPanel extends JPanel {

    public static final String PROPERTY_SELECTED = "selected";
    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

    public MessageListPanel() {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    }

    public void addMessage(Message message) {
        final InboxRow row = new InboxRow(message);
        row.addFocusListener(new FocusAdapter() {

            @Override
            public void focusGained(FocusEvent e) {
                // A null old value means the event fires on every focus gain, even when the same
                // message is focused again.
                propertyChangeSupport.firePropertyChange(PROPERTY_SELECTED, null, row.getMessage());
            }
        });
        add(row);
        // revalidate lays the panel out again to make room for the new row; repaint redraws it.
        revalidate();
        repaint();
    }

    public void addMessagePropertyChangeListener(PropertyChangeListener pcl) {
        // Listeners added here hear only the selected property.
        propertyChangeSupport.addPropertyChangeListener(PROPERTY_SELECTED, pcl);
    }

    /**
     * The row that holds the focus, or null when none does.
     */
    public InboxRow getSelectedInboxRow() {
        for (int i = 0; i < getComponentCount(); i++) {
            // Components other than InboxRow are skipped.
            if (getComponent(i) instanceof InboxRow && ((InboxRow) getComponent(i)).isSelected()) {
                return (InboxRow) getComponent(i);
            }
        }
        return null;
    }
}
