package nl.selvatec.client.util.swing;

import java.awt.Color;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import net.miginfocom.swing.MigLayout;

/**
 * One row of a form: a label, one or more fields and, below the fields, a validation message
 * that shows only when the row is invalid or has a warning. Labels have a fixed width, so rows
 * stacked in a form line up.
 */
public class FormRow extends JPanel {

    /**
     * Fixed at 130 px (min = preferred = max), so labels line up across stacked rows.
     */
    private static final String LABEL_COLUMN = "[130!]";
    /**
     * Each field column has a minimum of 150 px, prefers 200 px, and grows to fill extra width.
     */
    private static final String FIELD_COLUMN = "[150:200:,grow,fill]";
    private final JLabel messageLabel = new JLabel();
    /**
     * Counts the cells of the first row, so the message can span all of them except the label.
     */
    private int columns;

    /**
     * A row with one labelled field.
     */
    public FormRow(String label, String tooltip, JComponent field) {
        this(false, label, tooltip, field);
    }

    /**
     * A row with two labelled fields side by side, e.g. a house number and its addition.
     */
    public FormRow(String label, String tooltip, JComponent field,
            String secondLabel, String secondTooltip, JComponent secondField) {
        // hidemode 3 gives a hidden message no space, so a valid row has no gap below it.
        super(new MigLayout("insets 0, hidemode 3",
                LABEL_COLUMN + FIELD_COLUMN + "[]" + FIELD_COLUMN));
        addField(label, tooltip, field);
        addField(secondLabel, secondTooltip, secondField);
        addMessage();
    }

    /**
     * A row with one label for the given fields; a required row marks its label with an asterisk.
     */
    public FormRow(boolean required, String label, String tooltip, JComponent... fields) {
        // One field column per field. At least one field is required: fields[0] fails on an empty
        // array.
        super(new MigLayout("insets 0, hidemode 3", LABEL_COLUMN + repeat(FIELD_COLUMN, fields.length)));
        addField(required ? label + " *" : label, tooltip, fields[0]);
        for (int i = 1; i < fields.length; i++) {
            // Extra fields get no label of their own but share the tooltip.
            fields[i].setToolTipText(tooltip);
            add(fields[i]);
            columns++;
        }
        addMessage();
    }

    private static String repeat(String column, int times) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < times; i++) {
            builder.append(column);
        }
        return builder.toString();
    }

    private void addField(String label, String tooltip, JComponent field) {
        JLabel fieldLabel = new JLabel(label);
        fieldLabel.setToolTipText(tooltip);
        fieldLabel.setLabelFor(field);
        field.setToolTipText(tooltip);
        add(fieldLabel);
        add(field);
        columns += 2;
    }

    private void addMessage() {
        // The row shows the background of the form it sits in.
        setOpaque(false);
        messageLabel.setVisible(false);
        // In a new row, skipping the label cell. Two labelled fields (4 cells) give span 3, and a
        // single field (2 cells) gives span 1.
        add(messageLabel, "newline, skip 1, span " + (columns - 1));
    }

    /**
     * Hides the message.
     */
    public void setValid() {
        showMessage(null, null);
    }

    /**
     * Shows the message as an error.
     */
    public void setInvalid(String message) {
        showMessage(message, color("nb.errorForeground", Color.RED));
    }

    /**
     * Shows the message as a warning.
     */
    public void setWarning(String message) {
        showMessage(message, color("nb.warningForeground", new Color(0xB0, 0x70, 0x00)));
    }

    private void showMessage(String message, Color color) {
        messageLabel.setText(message);
        messageLabel.setForeground(color);
        // Only null hides the message. An empty string leaves an empty label shown.
        messageLabel.setVisible(message != null);
        revalidate();
        repaint();
    }

    /**
     * Shared with MessagePanel. Uses the look-and-feel colour when the key is defined, otherwise
     * the fallback.
     */
    static Color color(String key, Color fallback) {
        Color color = UIManager.getColor(key);
        return color != null ? color : fallback;
    }
}
