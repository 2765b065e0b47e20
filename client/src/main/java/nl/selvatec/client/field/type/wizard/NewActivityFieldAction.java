/*
 * Shows a one-step wizard dialog that asks for an activity field's name and description. On Finish
 * it builds an ActivityField from the panel's text and adds it to the field given at construction.
 * The inner step fires a change on every edit of the name text, so the wizard asks isValid again
 * and enables Finish only while the name is non-empty. The action reads the step's panel directly
 * after the dialog closes, so nothing is carried through the WizardDescriptor's settings.
 */
package nl.selvatec.client.field.type.wizard;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;

import javax.swing.AbstractAction;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import nl.selvatec.client.field.model.ActivityField;
import nl.selvatec.client.field.model.Field;

import org.openide.DialogDisplayer;
import org.openide.WizardDescriptor;
import org.openide.util.ChangeSupport;
import org.openide.util.HelpCtx;

/**
 * Adds an activity field with the name and description the user types to a field (a one-step
 * wizard). The field's file is saved by its data object when the field changes.
 */
public final class NewActivityFieldAction extends AbstractAction {

    private final Field field;

    public NewActivityFieldAction(Field field) {
        super(Bundle.CTL_NewActivityFieldAction());
        this.field = field;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // A fresh step for each invocation, so every dialog starts with an empty panel and its own
        // change support.
        NameStep step = new NameStep();
        WizardDescriptor wizard = new WizardDescriptor(new WizardDescriptor.Panel[]{step});
        // The "{0}" format shows the title alone, without the step name that the wizard's default
        // title format adds.
        wizard.setTitleFormat(new MessageFormat("{0}"));
        wizard.setTitle(Bundle.new_activity_field_wizard_title());
        // Cancel or closing the dialog returns another option, and then nothing is created or
        // added.
        if (DialogDisplayer.getDefault().notify(wizard) == WizardDescriptor.FINISH_OPTION) {
            // The new activity field takes the URI of the field it is added to.
            ActivityField activityField = new ActivityField(field.getURI());
            // The name read here is non-empty, since Finish stays disabled while isValid returns
            // false.
            activityField.setName(step.panel.getActivityFieldName());
            activityField.setDescription(step.panel.getActivityFieldDescription());
            field.addActivityField(activityField);
        }
    }

    private static final class NameStep implements WizardDescriptor.Panel<WizardDescriptor> {

        /**
         * Kept as a field so that actionPerformed can read the typed values from it after the
         * dialog is closed.
         */
        private final NewActivityFieldVisualPanel panel = new NewActivityFieldVisualPanel();
        private final ChangeSupport changeSupport = new ChangeSupport(this);

        NameStep() {
            // One entry, the panel's name, fills the wizard's list of steps.
            panel.putClientProperty(WizardDescriptor.PROP_CONTENT_DATA, new String[]{panel.getName()});
            // Only the name's document is watched, because only the name decides validity; edits
            // to the description fire nothing.
            panel.getActivityFieldNameTextField().getDocument().addDocumentListener(new DocumentListener() {
                @Override
                public void insertUpdate(DocumentEvent e) {
                    changeSupport.fireChange();
                }

                @Override
                public void removeUpdate(DocumentEvent e) {
                    changeSupport.fireChange();
                }

                @Override
                public void changedUpdate(DocumentEvent e) {
                    changeSupport.fireChange();
                }
            });
        }

        @Override
        public Component getComponent() {
            return panel;
        }

        @Override
        public HelpCtx getHelp() {
            return HelpCtx.DEFAULT_HELP;
        }

        /**
         * Nothing to read or store: the values stay in the panel and are taken from it directly.
         */
        @Override
        public void readSettings(WizardDescriptor settings) {
        }

        @Override
        public void storeSettings(WizardDescriptor settings) {
        }

        @Override
        public boolean isValid() {
            // The text is not trimmed, so a name of only spaces counts as non-empty here.
            return !panel.getActivityFieldName().isEmpty();
        }

        @Override
        public void addChangeListener(ChangeListener l) {
            changeSupport.addChangeListener(l);
        }

        @Override
        public void removeChangeListener(ChangeListener l) {
            changeSupport.removeChangeListener(l);
        }
    }
}
