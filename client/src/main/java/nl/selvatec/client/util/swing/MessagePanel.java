package nl.selvatec.client.util.swing;

import java.awt.BorderLayout;
import java.awt.Color;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * Panel that shows one error or warning message, or nothing when valid. It keeps the height of
 * the given number of lines, so the form around it does not move when a message comes or goes.
 */
public class MessagePanel extends JPanel {

    private final JTextArea messageArea;

    public MessagePanel(int lines) {
        super(new BorderLayout());
        setOpaque(false);
        // The row count fixes the preferred height. A column count of 0 leaves the width to the
        // layout.
        messageArea = new JTextArea(lines, 0);
        messageArea.setEditable(false);
        // Read-only and not focusable, so it acts like a label and Tab skips it.
        messageArea.setFocusable(false);
        messageArea.setOpaque(false);
        messageArea.setLineWrap(true);
        // Breaks at word boundaries, so a long message wraps onto the reserved lines.
        messageArea.setWrapStyleWord(true);
        messageArea.setFont(UIManager.getFont("Label.font"));
        messageArea.setBorder(null);
        add(messageArea, BorderLayout.CENTER);
    }

    /**
     * Clears the message.
     */
    public void setValid() {
        // Empty text rather than a hidden area, so the reserved height stays.
        showMessage("", null);
    }

    public void setWarning(String message) {
        showMessage(message, FormRow.color("nb.warningForeground", new Color(0xB0, 0x70, 0x00)));
    }

    public void setError(String message) {
        showMessage(message, FormRow.color("nb.errorForeground", Color.RED));
    }

    private void showMessage(String message, Color color) {
        messageArea.setForeground(color);
        messageArea.setText(message);
    }
}
