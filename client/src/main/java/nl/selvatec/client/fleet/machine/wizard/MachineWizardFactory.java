package nl.selvatec.client.fleet.machine.wizard;

import java.awt.BorderLayout;
import java.awt.Component;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import nl.selvatec.client.fleet.machine.MachineDataService;
import nl.selvatec.client.fleet.model.MachineProperty;
import nl.selvatec.client.fleet.model.MachinePropertyDefinition;
import nl.selvatec.client.fleet.model.MachineProvider;

import org.netbeans.api.project.Project;
import org.openide.WizardDescriptor;
import org.openide.explorer.propertysheet.PropertySheet;
import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.nodes.Sheet;

/**
 * Makes the panels of a machine wizard for one kind of machine: the initial panels, one panel for
 * each additional step of the chosen model, and the overview panel.
 */
public abstract class MachineWizardFactory {

    /**
     * The wizard property holding the list of {@link MachineProperty} values of the additional
     * steps.
     */
    public static final String PROP_MACHINE_PROPERTIES = "machineProperties"; //NOI18N
    private final Project project;

    public MachineWizardFactory(Project project) {
        this.project = project;
    }

    public Project getProject() {
        return project;
    }

    public abstract MachineWizardPanel createOverviewPanel();

    public abstract List<WizardDescriptor.Panel<WizardDescriptor>> createInitialPanels();

    /**
     * The catalogues of this kind of machine are the instances of this class in the default lookup.
     */
    public abstract Class<? extends MachineDataService> getDataServiceClass();

    /**
     * The provider of this kind of machine is the instance of this class in the default lookup.
     */
    public abstract Class<? extends MachineProvider> getMachineProviderClass();

    /**
     * One panel for each additional step of the model.
     */
    public List<WizardDescriptor.Panel<WizardDescriptor>> createStepPanels(MachineDataService.Model model) {
        List<WizardDescriptor.Panel<WizardDescriptor>> panels = new ArrayList<>();
        if (model != null) {
            // A null model, or one without additional steps, gives no step panels.
            for (MachineDataService.StepInfo step : model.getAdditionalSteps()) {
                panels.add(new StepPanel(step));
            }
        }
        return panels;
    }

    /**
     * An additional step: a property sheet of the step's properties, starting at their defaults.
     */
    private static class StepPanel extends MachineWizardPanel {

        private final MachineDataService.StepInfo step;
        private final List<MachineProperty> values = new ArrayList<>();
        private JPanel component;

        StepPanel(MachineDataService.StepInfo step) {
            this.step = step;
            for (MachinePropertyDefinition definition : step.getProperties()) {
                try {
                    // Every default is read when the panel is made. A failing reflective read
                    // fails the panel's creation instead of leaving a gap.
                    values.add(new MachineProperty(definition.getDefaultValue(), definition));
                } catch (IllegalAccessException | InvocationTargetException ex) {
                    throw new IllegalStateException(ex);
                }
            }
        }

        @Override
        public Component getComponent() {
            // Built once on first request and then reused, so going back to a step shows the same
            // sheet.
            if (component == null) {
                final Sheet.Set set = Sheet.createPropertiesSet();
                for (MachineProperty value : values) {
                    set.put(value.getProperty());
                }
                AbstractNode node = new AbstractNode(Children.LEAF) {
                    @Override
                    protected Sheet createSheet() {
                        Sheet sheet = super.createSheet();
                        sheet.put(set);
                        return sheet;
                    }
                };
                PropertySheet sheet = new PropertySheet();
                sheet.setNodes(new AbstractNode[]{node});
                component = new JPanel(new BorderLayout());
                component.add(sheet, BorderLayout.CENTER);
                // The step title names the panel in the wizard's list of steps.
                component.setName(step.getTitle());
            }
            return component;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void storeSettings(WizardDescriptor wiz) {
            // One list is shared by all step panels. The first step to store creates it, and the
            // iterator sets it to null when the model changes.
            List<MachineProperty> all = (List<MachineProperty>) wiz.getProperty(PROP_MACHINE_PROPERTIES);
            if (all == null) {
                all = new ArrayList<>();
                wiz.putProperty(PROP_MACHINE_PROPERTIES, all);
            }
            // Removing before adding, matched by equals, keeps the list free of duplicates when a
            // step is stored again. Its values then move to the end.
            all.removeAll(values);
            all.addAll(values);
        }
    }
}
