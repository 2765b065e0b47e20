/*
 * Shows a field's name in an editable text box and its area and validity as read-only labels.
 * setField fills all three from a Field, and getFieldName returns the edited name. NameListener
 * lets a caller react to any edit of the name through one method.
 */
package nl.selvatec.client.field.type;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import net.miginfocom.swing.MigLayout;

import nl.selvatec.client.field.model.Field;

/**
 * The data of a field: its name (editable), its area and its validity.
 */
public class FieldDataPanel extends JPanel {

    private final JTextField nameField = new JTextField(25);
    private final JLabel areaField = new JLabel();
    private final JLabel validityField = new JLabel();

    public FieldDataPanel() {
        // Three cells per row (label, value, unit); the name and validity rows span the last two
        // cells.
        setLayout(new MigLayout("wrap 3"));
        add(new JLabel(Bundle.FieldDataPanel_nameLabel_text()));
        add(nameField, "span 2, growx");
        add(new JLabel(Bundle.FieldDataPanel_areaLabel_text()));
        add(areaField);
        add(new JLabel(Bundle.FieldDataPanel_unit_abbreviation_hectares()));
        add(new JLabel(Bundle.FieldDataPanel_validityLabel_text()));
        add(validityField, "span 2");
    }

    public void setField(Field field) {
        nameField.setText(field.getName());
        // Without an area, a placeholder text is shown instead of a number; otherwise the area is
        // formatted for the default locale.
        areaField.setText(field.getAreaInHectares() == null ? Bundle.FieldDataPanel_areaField_text()
                : NumberFormat.getNumberInstance().format(field.getAreaInHectares()));
        // A field with a start date but no end date shows the start followed by " - " and nothing
        // after it.
        validityField.setText(format(field.getStartDate()) + " - " + format(field.getEndDate()));
    }

    private static String format(Date date) {
        return date == null ? "" : DateFormat.getDateInstance().format(date);
    }

    public String getFieldName() {
        // Trimmed, so a name of only spaces comes back empty.
        return nameField.getText().trim();
    }

    public void addNameListener(DocumentListener listener) {
        nameField.getDocument().addDocumentListener(listener);
    }

    /**
     * A document listener that reports every kind of change to one method.
     */
    public abstract static class NameListener implements DocumentListener {

        public abstract void nameChanged();

        @Override
        public void insertUpdate(DocumentEvent e) {
            nameChanged();
        }

        @Override
        public void removeUpdate(DocumentEvent e) {
            nameChanged();
        }

        @Override
        public void changedUpdate(DocumentEvent e) {
            nameChanged();
        }
    }
}
