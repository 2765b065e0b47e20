package nl.selvatec.client.planning.tactical.wizard.spray;

import com.vividsolutions.jts.io.ParseException;

import java.awt.Component;
import java.util.Date;
import java.util.List;

import javax.swing.JComponent;

import nl.selvatec.client.logging.AppLogFactory;
import nl.selvatec.client.logging.AppLogger;
import nl.selvatec.client.model.Operation;
import nl.selvatec.client.model.ProductionUnit;
import nl.selvatec.client.model.RemedyAppliance;
import nl.selvatec.client.planning.PlanEventKey;
import nl.selvatec.client.planning.tactical.TacticalPlanningModule;
import nl.selvatec.client.planning.tactical.TacticalPlanningService;
import nl.selvatec.client.planning.tactical.TacticalPlanningServiceImpl;
import nl.selvatec.client.planning.tactical.wizard.PlandateController;
import nl.selvatec.client.planning.wizard.PlanningWizardAction;
import nl.selvatec.eventbus.BaseGuiEventProducer;
import nl.selvatec.eventbus.GuiEvent;
import nl.selvatec.eventbus.GuiEventKey;

import org.openide.WizardDescriptor;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;
import org.openide.util.lookup.ServiceProvider;

/**
 * Planning wizard for spraying operations on a production unit.
 */
@ServiceProvider(service = PlanningWizardAction.class)
public class SprayWizardAction implements PlanningWizardAction {

    private TacticalPlanningService service;
    private WizardDescriptor.Panel[] panels;
    private static final String DISPLAY_NAME = NbBundle.getMessage(TacticalPlanningModule.class,
            "field_plan.wizard.spray.planning_wizard_action.name");
    private static final String OPERATION_NAME = NbBundle.getMessage(TacticalPlanningModule.class,
            "field_plan.wizard.spray.planning_wizard_action.operation_name");
    private final PlanningEventProducer planningEventProducer = new PlanningEventProducer();
    private static final AppLogger LOG = AppLogFactory.getLogger(TacticalPlanningModule.class);
    private SprayWizardProperties bean;

    @Override
    public String getWizardName() {
        return DISPLAY_NAME;
    }

    @Override
    public WizardDescriptor.Panel[] getPanels() {
        // Panels are built once and cached, so every caller sees the same controller instances
        // until clear() resets the field to null and forces a rebuild.
        if (panels == null) {
            panels = new WizardDescriptor.Panel[]{
                        new PlandateController(), new RemedyController(), new RemedyApplianceController(), new SummaryController()
                    };
            // The same steps array is shared by every panel, so a name set in a later iteration
            // also shows in the step lists of earlier panels.
            String[] steps = new String[panels.length];
            for (int i = 0; i < panels.length; i++) {
                Component c = panels[i].getComponent();
                // Default step name to component name of panel. Mainly useful
                // for getting the name of the target chooser to appear in the
                // list of steps.
                steps[i] = c.getName();
                // A panel whose component is not a JComponent still gets its name into the step
                // list, but it receives none of the step client properties.
                if (c instanceof JComponent) { // assume Swing components
                    JComponent jc = (JComponent) c;
                    // Sets step number of a component
                    jc.putClientProperty("WizardPanel_contentSelectedIndex", i);
                    // Sets steps names for a panel
                    jc.putClientProperty("WizardPanel_contentData", steps);
                    // Turn on subtitle creation on each step
                    jc.putClientProperty("WizardPanel_autoWizardStyle", Boolean.TRUE);
                    // Show steps on the left side with the image on the background
                    jc.putClientProperty("WizardPanel_contentDisplayed", Boolean.TRUE);
                    // Turn on numbering of all steps
                    jc.putClientProperty("WizardPanel_contentNumbered", Boolean.TRUE);
                }
            }
        }
        return panels;
    }

    @Override
    public void save(WizardDescriptor wizardDescriptor) {
        // Each of the three failures is only logged, and no event is fired, so listeners never
        // hear of an operation that was not planned.
        try {
            Operation operation = saveWizardContent(wizardDescriptor);
            // The event is fired only after saveWizardContent returns, so its content is the
            // operation already linked to the appliances.
            planningEventProducer.triggerEvent(new SprayWizardAction.OperationPlanEvent(operation, PlanEventKey.NEW_OPERATION));
        } catch (RemedyNotFoundException ex) {
            LOG.error(ex.getMessage(), ex);
        } catch (ProductionUnitNotFoundException ex) {
            LOG.error(ex.getMessage(), ex);
        } catch (ParseException ex) {
            LOG.error(ex.getMessage(), ex);
        }
    }

    /**
     * Plans the spraying operation from the wizard values and attaches the
     * selected remedy appliances to it.
     *
     * @param wizardDescriptor descriptor of the wizard
     * @return {@link Operation}
     */
    protected Operation saveWizardContent(WizardDescriptor wizardDescriptor) throws ParseException, ProductionUnitNotFoundException, RemedyNotFoundException {
        // If the appliances property was never set, this is null and the loop below throws a
        // NullPointerException after the operation has been planned.
        List<RemedyAppliance> appliances = SprayWizardProperties.getRemedyAppliances(wizardDescriptor);
        Date planDate = SprayWizardProperties.getPlanDate(wizardDescriptor);
        // The operation was planned by the plan date step; planned here only when that step did
        // not run.
        Operation operation = SprayWizardProperties.getOperation(wizardDescriptor);
        if (operation == null) {
            // production unit is taken from the global action context
            ProductionUnit productionUnit = Utilities.actionsGlobalContext().lookup(ProductionUnit.class);
            operation = getPlanningService().planOperation(productionUnit, Operation.Type.SPRAY, planDate);
        }
        // Appliances are linked to the operation, which they may hold already from the appliance
        // step.
        for (RemedyAppliance remedyAppliance : appliances) {
            remedyAppliance.setOperation(operation);
        }
        return operation;
    }

    /**
     * Lookup the {@link TacticalPlanningService} from the default lookup.
     *
     * @return {@link TacticalPlanningService} instance
     */
    protected TacticalPlanningService getPlanningService() {
        // The service is looked up lazily and cached; a service set through setService is kept and
        // replaces the lookup.
        if (service == null) {
            service = Lookup.getDefault().lookup(TacticalPlanningService.class);
        }
        return service;
    }

    @Override
    public String toString() {
        return OPERATION_NAME;
    }

    /**
     * Set (inject) the specified service.
     *
     * @param service instance of {@link TacticalPlanningServiceImpl}
     */
    public void setService(TacticalPlanningServiceImpl service) {
        this.service = service;
    }

    @Override
    public void clear(WizardDescriptor wizardDescriptor) {
        // Every property value is set to null while the keys remain, so a later getProperty
        // returns null rather than a stale value.
        for (Object object : wizardDescriptor.getProperties().keySet()) {
            wizardDescriptor.putProperty(object.toString(), null);
            wizardDescriptor.getProperty(object.toString());
        }
        // Dropping the cached panels makes the next getPanels call build fresh controllers with
        // empty state.
        panels = null;
    }

    /**
     * Operation planning event
     */
    private class OperationPlanEvent implements GuiEvent<Operation> {

        private final Operation operation;
        private final PlanEventKey key;

        public OperationPlanEvent(Operation operation, PlanEventKey key) {
            this.operation = operation;
            this.key = key;
        }

        public GuiEventKey getKey() {
            return key;
        }

        @Override
        public Operation getContent() {
            return operation;
        }
    }

    /**
     * Event producer for planning events.
     */
    private class PlanningEventProducer extends BaseGuiEventProducer {

        public PlanningEventProducer() {
            // Passing PlanEventKey.class ties this producer to planning event keys such as
            // NEW_OPERATION.
            super(PlanEventKey.class);
        }
    }

    @Override
    public Operation.Type getOperationType() {
        return Operation.Type.SPRAY;
    }
}
