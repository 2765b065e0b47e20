package nl.selvatec.client.planning.tactical.wizard;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;
import java.util.NoSuchElementException;

import javax.swing.AbstractAction;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import nl.selvatec.client.planning.tactical.TacticalPlanningModule;
import nl.selvatec.client.planning.wizard.PlanningWizardAction;

import org.openide.DialogDisplayer;
import org.openide.WizardDescriptor;
import org.openide.util.NbBundle;

/**
 * A planning wizard contains several planning actions. This wizard will create the
 * {@link WizardDescriptor} wizard and manage the wizard panel iterator. The panels will be created by the
 * {@link PlanningWizardAction}
 *
 * @see PlanningWizardAction
 *
 */
public class PlanningWizard extends AbstractAction implements WizardDescriptor.Iterator, ChangeListener {

    /**
     * Position of the current panel in getWizardContent, where 0 is always the action selection
     * step.
     */
    private int index;
    private WizardDescriptor wizardDescriptor;
    private static final String TITLE = NbBundle.getMessage(TacticalPlanningModule.class, "field_plan.wizard.spray.planning_wizard_action.title");
    private static final String WIZARD_NAME = NbBundle.getMessage(TacticalPlanningModule.class, "field_plan.wizard.select.name");
    private ActionSelectionController actionSelectionController;

    public PlanningWizard() {
        init();
    }

    protected final void init() {
        putValue(NAME, TITLE);
        actionSelectionController = new ActionSelectionController();
        actionSelectionController.addChangeListener(this);

        index = 0;
        // The descriptor iterates over this object, so index must be set before it is created.
        wizardDescriptor = new WizardDescriptor(this);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Each run starts at the first step with a new descriptor.
        init();
        wizardDescriptor.setTitleFormat(new MessageFormat("{0}"));
        wizardDescriptor.setTitle(TITLE);
        ((JComponent) wizardDescriptor.getOptions()[2]).setEnabled(false);
        Dialog dialog = DialogDisplayer.getDefault().createDialog(wizardDescriptor);
        dialog.setVisible(true);
        dialog.toFront();
        // Any close other than Finish counts as cancelled, so nothing is saved in that case.
        boolean cancelled = wizardDescriptor.getValue() != WizardDescriptor.FINISH_OPTION;
        if (!cancelled && getSelectedWizard() != null) {
            getSelectedWizard().save(wizardDescriptor);
        }
        // Clear runs after both finish and cancel, so the selected action starts clean the next
        // time.
        if (getSelectedWizard() != null) {
            getSelectedWizard().clear(wizardDescriptor);
        }
    }

    /**
     * The content array is built again on every call, so the step list follows the current
     * selection.
     */
    protected WizardDescriptor.Panel[] getWizardContent() {
        if (getSelectedWizard() != null && getSelectedWizard().getPanels() != null) {
            // With two action panels this gives three entries: the selection step at 0, then the
            // action panels at 1 and 2.
            WizardDescriptor.Panel[] content = new WizardDescriptor.Panel[getSelectedWizard().getPanels().length + 1];
            content[0] = actionSelectionController;
            System.arraycopy(getSelectedWizard().getPanels(), 0, content, 1, getSelectedWizard().getPanels().length);
            return content;
        } else {
            return new WizardDescriptor.Panel[]{actionSelectionController};
        }
    }

    /**
     * Collects the panels belonging to the currently selected Wizard and sets the appropriate wizard client
     * properties on their components.
     */
    protected void setPanelClientProperties() {
        // Each step component is told its own position and given the full list of step names for
        // the NetBeans wizard side panel.
        JComponent[] components = new JComponent[getWizardContent().length];
        int i = 0;
        for (WizardDescriptor.Panel panel : getWizardContent()) {
            components[i] = (JComponent) panel.getComponent();
            i++;
        }

        int j = 0;
        for (JComponent component : components) {
            // Sets step number of a component
            component.putClientProperty("WizardPanel_contentSelectedIndex", new Integer(j));
            // Sets steps names for a panel
            component.putClientProperty("WizardPanel_contentData", getWizardStepNames());

            // Turns on steps on the left side with numbers and names.
            component.putClientProperty("WizardPanel_autoWizardStyle", Boolean.TRUE);


            //  Determines whether the step panel of this step will be shown.
            component.putClientProperty("WizardPanel_contentDisplayed", Boolean.TRUE);
            // Determines whether steps will be numbered
            component.putClientProperty("WizardPanel_contentNumbered", Boolean.TRUE);

            j++;
        }
    }

    /**
     * Returns an array containing names of sub-wizard panels belonging to the currently selected Wizard.
     *
     * @return the step names
     */
    protected String[] getWizardStepNames() {
        String[] steps = new String[getWizardContent().length];
        int i = 0;
        for (WizardDescriptor.Panel panel : getWizardContent()) {
            Component c = panel.getComponent();
            // Step name is the component name of the panel.
            steps[i] = c.getName();

            i++;
        }

        return steps;
    }

    /**
     * Returns the currently selected Wizard determined by the existing {@literal wizardDescriptor} property.
     *
     * @return the selected Wizard
     */
    protected PlanningWizardAction getSelectedWizard() {
        // This key is written only by stateChanged and is separate from the action stored by
        // PlanningWizardProperties.
        return (PlanningWizardAction) wizardDescriptor.getProperty(ActionSelectionController.SELECTED_ACTION);
    }

    @Override
    public WizardDescriptor.Panel current() {
        return getWizardContent()[index];
    }

    @Override
    public String name() {
        return WIZARD_NAME;
    }

    @Override
    public boolean hasNext() {
        // Because the content depends on the selection, changing the action can change whether a
        // next step exists.
        return index < getWizardContent().length - 1;
    }

    @Override
    public boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public void nextPanel() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        index++;
        wizardDescriptor.putProperty("WizardPanel_contentSelectedIndex", index);
    }

    @Override
    public void previousPanel() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        index--;
        wizardDescriptor.putProperty("WizardPanel_contentSelectedIndex", index);
    }

    @Override
    public void addChangeListener(ChangeListener l) {
    }

    @Override
    public void removeChangeListener(ChangeListener l) {
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        // Only events coming from the combo box update the selection; a null selection keeps the
        // previous action.
        if (e.getSource() instanceof JComboBox) {

            JComboBox selected = (JComboBox) e.getSource();

            if (selected.getSelectedItem() != null) {
                wizardDescriptor.putProperty(ActionSelectionController.SELECTED_ACTION, selected.getSelectedItem());
            }
        }

        // Steps are relabeled after every change so that the side panel lists the panels of the
        // newly selected action.
        setPanelClientProperties();

        if (getSelectedWizard() != null) {
            wizardDescriptor.setTitle(getSelectedWizard().getWizardName());
        }
    }
}
