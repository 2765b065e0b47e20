/*
 * Shows the first wizard step, where the user picks a planning action. The panel is built once,
 * and the first readSettings fills its combo with every PlanningWizardAction found in the default
 * Lookup. readSettings restores the chosen action from the wizard descriptor through
 * PlanningWizardProperties, and storeSettings writes it back. Each item event from the combo is
 * passed on as a ChangeEvent whose source is the combo, which lets PlanningWizard read the choice
 * and rebuild its steps.
 */
package nl.selvatec.client.planning.tactical.wizard;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import nl.selvatec.client.planning.wizard.PlanningWizardAction;

import org.openide.WizardDescriptor;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;

/**
 * Controller for the action selection panel.
 *
 * @see PlanningWizardAction
 */
public class ActionSelectionController implements ItemListener, WizardDescriptor.Panel {

    /**
     * Created on the first getComponent call and reused afterwards, so this controller is added as
     * item listener only once.
     */
    private ActionSelectionPanel component;
    /**
     * Stays null until the first readSettings; this makes the Lookup query and the model setup run
     * once per controller.
     */
    private ArrayList<PlanningWizardAction> wizards;
    /**
     * Key that PlanningWizard uses to put the chosen action on its descriptor;
     * PlanningWizardProperties stores the action under its own key.
     */
    public static final String SELECTED_ACTION = "selectedAction";
    /**
     * A plain list, so a listener added twice is notified twice.
     */
    private ArrayList<ChangeListener> changeListeners = new ArrayList<ChangeListener>();

    @Override
    public Component getComponent() {
        if (component == null) {
            component = new ActionSelectionPanel();
            JComboBox actions = component.getActions();
            actions.addItemListener(this);
        }
        return component;
    }

    @Override
    public HelpCtx getHelp() {
        return HelpCtx.DEFAULT_HELP;
    }

    @Override
    public void readSettings(Object settings) {
        if (wizards == null) {
            // Copies the Lookup result at this moment, so actions registered afterwards do not
            // appear in the combo.
            wizards = new ArrayList<PlanningWizardAction>(Lookup.getDefault().lookupAll(PlanningWizardAction.class));
            ((ActionSelectionPanel) getComponent()).getActions().setModel(new DefaultComboBoxModel(wizards.toArray()));
        }
        // Selecting the stored item fires item events, which reach the change listeners through
        // itemStateChanged.
        if (settings != null) {
            ((ActionSelectionPanel) getComponent()).getActions().setSelectedItem(PlanningWizardProperties.getAction((WizardDescriptor) settings));
        }
    }

    @Override
    public void storeSettings(Object settings) {
        // Going through getComponent builds the panel even if readSettings never ran.
        JComboBox actions = ((ActionSelectionPanel) getComponent()).getActions();
        if (actions != null) {
            // The cast holds because the model contains only PlanningWizardAction items; if
            // nothing is selected, null is stored.
            PlanningWizardProperties.setAction((PlanningWizardAction) actions.getSelectedItem(), (WizardDescriptor) settings);
        }
    }

    @Override
    public boolean isValid() {
        // Always valid, so this step never blocks Next, even when nothing is selected.
        return true;
    }

    @Override
    public void addChangeListener(ChangeListener l) {
        changeListeners.add(l);
    }

    @Override
    public void removeChangeListener(ChangeListener l) {
        changeListeners.remove(l);
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        JComboBox actions = ((ActionSelectionPanel) getComponent()).getActions();
        // A JComboBox usually fires two item events per change (deselected, then selected), so
        // each listener tends to run twice.
        for (ChangeListener listener : changeListeners) {
            listener.stateChanged(new ChangeEvent(actions));
        }
    }
}
