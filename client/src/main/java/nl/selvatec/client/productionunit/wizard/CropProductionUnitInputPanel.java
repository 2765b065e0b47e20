/*
 * Wraps the unit's details form as the wizard's first step. Any property change of the unit and
 * any edit of the name field fires a change event, which makes the wizard call isValid again.
 * Validity comes from the controller's own check. Leaving the step puts the form's unit into the
 * wizard's properties for the later steps.
 */
package nl.selvatec.client.productionunit.wizard;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import nl.selvatec.client.farm.model.CropProductionUnit;
import nl.selvatec.client.productionunit.CropProductionUnitDetailsController;

import org.openide.WizardDescriptor;
import org.openide.util.ChangeSupport;
import org.openide.util.HelpCtx;

/**
 * First wizard step: the details of the new unit. It is valid when the details are, and hands the
 * unit on to the summary under {@link CropProductionUnitWizardAction#CPU}.
 */
public class CropProductionUnitInputPanel extends CropProductionUnitDetailsController<CropProductionUnitInputPanelVisual>
        implements WizardDescriptor.Panel<WizardDescriptor> {

    private final ChangeSupport changeSupport = new ChangeSupport(this);

    public CropProductionUnitInputPanel(CropProductionUnit cropProductionUnit) {
        super(new CropProductionUnitInputPanelVisual(cropProductionUnit));
        // Added to the unit and never removed, this listener lasts as long as the unit does.
        cropProductionUnit.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent e) {
                changeSupport.fireChange();
            }
        });
        // Inserts, removals and attribute changes of the name field all fire a change, so validity
        // is rechecked as the user types.
        detailsPanel.getNameField().getDocument().addDocumentListener(new DocumentListener() {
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
    public HelpCtx getHelp() {
        return HelpCtx.DEFAULT_HELP;
    }

    @Override
    public void readSettings(WizardDescriptor wiz) {
    }

    @Override
    public void storeSettings(WizardDescriptor wiz) {
        // Runs whenever the wizard leaves this step, so the property always holds the form's
        // current unit.
        wiz.putProperty(CropProductionUnitWizardAction.CPU, detailsPanel.getCropProductionUnit());
    }

    @Override
    public boolean isValid() {
        return isPanelValid();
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
