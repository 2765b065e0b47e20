package nl.selvatec.client.field.wizard;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import nl.selvatec.client.field.model.FieldService;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.Lookup;

/**
 * Entry action for the import. Opens the wizard only when at least one field provider is
 * registered, since the last step picks one of them.
 */
public class ImportShapeWizardWarmup extends AbstractAction {

    private static final String CANCEL = Bundle.import_shape_wizard_warmup_button_cancel();

    @Override
    public void actionPerformed(ActionEvent e) {
        // If fieldProvider present take shape picker wizard directly
        // else show a dialog for which a fieldservice must be present
        while (true) {
            if (fieldProviderPresent()) {
                // use delegate the action to the real actionPerformed
                ImportShapeWizardIterator wizardIterator = new ImportShapeWizardIterator();
                wizardIterator.actionPerformed(e);
                return;
            }

            JPanel myPanel = new WarmupPanel();

            String[] options = new String[]{CANCEL};
            // The options array replaces the YES_NO buttons, so only cancel is offered.
            NotifyDescriptor nd = new NotifyDescriptor(myPanel, Bundle.import_shape_wizard_warmup_dialog_title(), NotifyDescriptor.YES_NO_OPTION,
                    NotifyDescriptor.QUESTION_MESSAGE, options, CANCEL);
            Object result = DialogDisplayer.getDefault().notify(nd);
            // closing the dialog yields CLOSED_OPTION instead of one of the options
            if (CANCEL.equals(result) || result == NotifyDescriptor.CLOSED_OPTION) {
                return;
            }
        }
    }

    private boolean fieldProviderPresent() {
        FieldService fieldService = Lookup.getDefault().lookup(FieldService.class);
        // Expects a FieldService in the default Lookup.
        return fieldService.getFieldProviders().size() > 0;
    }

    private static class WarmupPanel extends JPanel {

        public WarmupPanel() {
            setLayout(new MigLayout());
            add(new JLabel(Bundle.import_shape_wizard_warmup_dialog_text()));
        }
    }
}
