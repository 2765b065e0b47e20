package nl.selvatec.client.field.type.wizard;

import javax.swing.JComponent;

import nl.selvatec.client.field.model.Field;
import nl.selvatec.client.field.type.FieldDataPanel;

/**
 * Edits the data of one field in a {@link FieldDataPanel}: a valid name typed in the panel is
 * given to the field at once.
 */
public abstract class FieldController {

    private final Field field;
    private FieldDataPanel panel;

    protected FieldController(Field field) {
        this.field = field;
    }

    public Field getField() {
        return field;
    }

    /**
     * The panel is created on the first call only, so every later call returns the same panel and
     * the name listener is registered once.
     */
    public JComponent getPanel() {
        if (panel == null) {
            panel = new FieldDataPanel();
            panel.setField(field);
            panel.addNameListener(new FieldDataPanel.NameListener() {
                @Override
                public void nameChanged() {
                    panelUpdated();
                }
            });
        }
        return panel;
    }

    /**
     * Checks the panel's input and, when it is valid, puts it into the field.
     *
     * @return whether the input is valid: the name is not empty
     */
    public boolean validatePanel() {
        // Before the panel has been created, the field's own name is checked, so validatePanel
        // works even if the panel was never shown.
        String name = panel == null ? field.getName() : panel.getFieldName();
        if (name == null || name.isEmpty()) {
            return false;
        }
        // The field is only written when the name really differs, so validating an unchanged name
        // leaves the field untouched.
        if (!name.equals(field.getName())) {
            field.setName(name);
        }
        return true;
    }

    /**
     * Called after each change in the panel.
     */
    protected abstract void panelUpdated();
}
