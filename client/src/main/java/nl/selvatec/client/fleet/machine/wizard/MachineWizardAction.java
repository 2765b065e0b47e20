/*
 * Runs the machine wizard and, on Finish, hands the descriptor to the subclass's createMachine. A
 * private Iterator supplies the panels: the factory's initial panels, then step panels made for
 * the model chosen on them, then the overview panel. The step panels are rebuilt when the user
 * leaves the last initial panel with a different model. addDynamicProperties helps createMachine
 * copy the model's catalogue properties and the values from the step panels onto the new machine.
 */
package nl.selvatec.client.fleet.machine.wizard;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.event.ChangeListener;

import nl.selvatec.client.fleet.machine.MachineDataService;
import nl.selvatec.client.fleet.model.Machine;
import nl.selvatec.client.fleet.model.MachineProperty;
import nl.selvatec.client.fleet.model.MachinePropertyDefinition;

import org.netbeans.api.project.Project;
import org.openide.DialogDisplayer;
import org.openide.WizardDescriptor;
import org.openide.util.Exceptions;

/**
 * Starts the wizard that makes a new machine of one kind: the factory's initial panels, the chosen
 * model's additional steps and the overview; on Finish the subclass saves the machine.
 */
public abstract class MachineWizardAction extends AbstractAction {

    private final Project project;
    private final String title;

    public MachineWizardAction(Project project, String title) {
        super(title);
        this.project = project;
        this.title = title;
    }

    public Project getProject() {
        return project;
    }

    protected abstract MachineWizardFactory getWizardFactory();

    protected abstract void createMachine(WizardDescriptor wiz) throws IOException;

    @Override
    public void actionPerformed(ActionEvent e) {
        Iterator iterator = new Iterator(getWizardFactory());
        WizardDescriptor wiz = new WizardDescriptor(iterator);
        // Must run before the dialog is shown; without it wiz stays null, nextPanel never builds
        // step panels, and only the initial and overview panels appear.
        iterator.initialize(wiz);
        wiz.setTitleFormat(new MessageFormat("{0}"));
        wiz.setTitle(title);
        if (DialogDisplayer.getDefault().notify(wiz) == WizardDescriptor.FINISH_OPTION) {
            try {
                // A failure to create or save is reported, and the wizard's input is then lost.
                createMachine(wiz);
            } catch (IOException ex) {
                Exceptions.printStackTrace(ex);
            }
        }
    }

    /**
     * Gives the machine the properties of its catalogue model (pictures aside) and the values of
     * the model's additional steps.
     */
    @SuppressWarnings("unchecked")
    protected void addDynamicProperties(Machine machine, WizardDescriptor wiz) {
        // May be null, for example when no model was chosen; then only the values from the step
        // panels are added.
        MachineDataService.Model model = (MachineDataService.Model) wiz.getProperty(MachineWizardStartPanel.PROP_MODEL);
        if (model != null) {
            for (Map.Entry<String, Object> property : model.getProperties().entrySet()) {
                Object value = property.getValue();
                // Null values and icons are skipped; an entry "weight" with 3500 becomes
                // MachineProperty(3500, MachinePropertyDefinition(Integer.class, "weight", 3500)).
                if (value != null && !(value instanceof Icon)) {
                    machine.putProperty(new MachineProperty(value,
                            new MachinePropertyDefinition(value.getClass(), property.getKey(), value)));
                }
            }
        }
        // nextPanel resets this to null when the model changes, so values typed in an earlier
        // model's steps are not added.
        List<MachineProperty> properties = (List<MachineProperty>) wiz.getProperty(MachineWizardFactory.PROP_MACHINE_PROPERTIES);
        if (properties != null) {
            for (MachineProperty property : properties) {
                machine.putProperty(property);
            }
        }
    }

    /**
     * The initial panels, then the panels of the model chosen on them, then the overview.
     */
    private static class Iterator implements WizardDescriptor.Iterator<WizardDescriptor> {

        private final MachineWizardFactory factory;
        private final List<WizardDescriptor.Panel<WizardDescriptor>> initialPanels;
        private final MachineWizardPanel overviewPanel;
        /**
         * Empty until a model is chosen, so at first panels() holds only the initial panels and
         * the overview.
         */
        private List<WizardDescriptor.Panel<WizardDescriptor>> stepPanels = new ArrayList<>();
        /**
         * The model that stepPanels were built for; compared in nextPanel to decide whether to
         * rebuild them.
         */
        private MachineDataService.Model stepsModel;
        private WizardDescriptor wiz;
        /**
         * Position in the list returned by panels(), from 0 up to its size minus 1.
         */
        private int index;

        Iterator(MachineWizardFactory factory) {
            this.factory = factory;
            this.initialPanels = factory.createInitialPanels();
            this.overviewPanel = factory.createOverviewPanel();
        }

        /**
         * Rebuilt on each call so that it follows stepPanels; with 2 initial and 3 step panels it
         * has 6 entries, with the overview at index 5.
         */
        private List<WizardDescriptor.Panel<WizardDescriptor>> panels() {
            List<WizardDescriptor.Panel<WizardDescriptor>> panels = new ArrayList<>(initialPanels);
            panels.addAll(stepPanels);
            panels.add(overviewPanel);
            return panels;
        }

        @Override
        public WizardDescriptor.Panel<WizardDescriptor> current() {
            List<WizardDescriptor.Panel<WizardDescriptor>> panels = panels();
            // Step names are taken again on each call, so the steps list changes as soon as the
            // step panels do.
            String[] steps = new String[panels.size()];
            for (int i = 0; i < steps.length; i++) {
                steps[i] = panels.get(i).getComponent().getName();
            }
            WizardDescriptor.Panel<WizardDescriptor> panel = panels.get(index);
            Component c = panel.getComponent();
            // These client properties make the wizard show the numbered steps list with the
            // current step highlighted.
            if (c instanceof JComponent) {
                ((JComponent) c).putClientProperty(WizardDescriptor.PROP_CONTENT_DATA, steps);
                ((JComponent) c).putClientProperty(WizardDescriptor.PROP_CONTENT_SELECTED_INDEX, index);
                ((JComponent) c).putClientProperty(WizardDescriptor.PROP_AUTO_WIZARD_STYLE, true);
                ((JComponent) c).putClientProperty(WizardDescriptor.PROP_CONTENT_DISPLAYED, true);
                ((JComponent) c).putClientProperty(WizardDescriptor.PROP_CONTENT_NUMBERED, true);
            }
            return panel;
        }

        @Override
        public String name() {
            return current().getComponent().getName();
        }

        @Override
        public boolean hasNext() {
            // With 6 panels, this is true for index 0 through 4.
            return index < panels().size() - 1;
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
            // Only when leaving the last initial panel, and only once the descriptor is known; its
            // settings must be stored first so that the chosen model can be read.
            if (index == initialPanels.size() - 1 && wiz != null) {
                // the model chosen on the initial panels decides the additional steps
                current().storeSettings(wiz);
                MachineDataService.Model model = (MachineDataService.Model) wiz.getProperty(MachineWizardStartPanel.PROP_MODEL);
                // Compared by identity, not by equals: going back and forward with the same model
                // object keeps the step panels and their values, while any other model object
                // rebuilds them.
                if (model != stepsModel) {
                    stepsModel = model;
                    stepPanels = factory.createStepPanels(model);
                    // Drops values collected for the previous model's steps.
                    wiz.putProperty(MachineWizardFactory.PROP_MACHINE_PROPERTIES, null);
                }
            }
            index++;
        }

        @Override
        public void previousPanel() {
            if (!hasPrevious()) {
                throw new NoSuchElementException();
            }
            // Going back keeps the step panels; they are reconsidered only when moving forward
            // from the last initial panel.
            index--;
        }

        void initialize(WizardDescriptor wiz) {
            this.wiz = wiz;
        }

        /**
         * No listeners are kept, because the panel list changes only inside nextPanel and no
         * change event is ever fired.
         */
        @Override
        public void addChangeListener(ChangeListener l) {
        }

        @Override
        public void removeChangeListener(ChangeListener l) {
        }
    }
}
