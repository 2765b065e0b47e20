/*
 * Asks for a name in an input-line dialog. Unless the dialog is cancelled or the name is blank
 * after trimming, it saves a new Field built from the project's EnterpriseIdProvider and that
 * name, through the FieldManager in the default lookup.
 */
package nl.selvatec.client.field.type.wizard;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import nl.selvatec.client.field.model.Field;
import nl.selvatec.client.field.model.FieldManager;
import nl.selvatec.client.model.EnterpriseIdProvider;

import org.netbeans.api.project.Project;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.Lookup;

/**
 * Makes a new field (without a geometry yet) in the farm's Fields folder, with the name the user
 * types.
 */
public final class NewFieldAction extends AbstractAction {

    private final Project project;

    public NewFieldAction(Project project) {
        super(Bundle.CTL_NewFieldAction());
        this.project = project;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        NotifyDescriptor.InputLine input = new NotifyDescriptor.InputLine(Bundle.new_field_name_label(), Bundle.CTL_NewFieldAction());
        // Any answer other than OK ends the action without creating anything.
        if (DialogDisplayer.getDefault().notify(input) != NotifyDescriptor.OK_OPTION) {
            return;
        }
        // Trimming turns "  North  " into "North", and makes a name of only spaces end the action
        // below without saving.
        String name = input.getInputText().trim();
        if (name.isEmpty()) {
            return;
        }
        // The provider comes from the project's own lookup, not the global one, so the field
        // belongs to this project.
        EnterpriseIdProvider eip = project.getLookup().lookup(EnterpriseIdProvider.class);
        Lookup.getDefault().lookup(FieldManager.class).save(new Field(eip, name));
    }
}
