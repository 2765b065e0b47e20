/*
 * Swing action whose display name comes from Bundle; firing it creates a new
 * CropProductionUnitWizardAction for the stored project and forwards the event, so each use starts
 * a fresh wizard with a new unit.
 */
package nl.selvatec.client.productionunit.wizard;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.netbeans.api.project.Project;

/**
 * Action to create a new CropProductionUnit by initializing a wizard
 * sequence.
 *
 */
public class NewCropProductionUnitAction extends AbstractAction {

    private Project project;

    public NewCropProductionUnitAction(Project project) {
        super(Bundle.NewCropProductionUnitAction_action_name());
        this.project = project;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        CropProductionUnitWizardAction wizard = new CropProductionUnitWizardAction(project);
        wizard.actionPerformed(e);
    }
}
