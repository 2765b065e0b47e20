/*
 * Tests the spray planning wizard without showing it. runTheSteps drives the plan date and remedy
 * appliance controllers against one WizardDescriptor and checks what SprayWizardAction saves. A
 * second test checks that the remedy appliance panel's validation ignores a row after its remedy
 * is removed. onEventThread runs each test body on the event dispatch thread and rethrows any
 * failure on the test thread. Selection, registered through MockServices, puts the shared UNIT
 * into the global context as the selected production unit.
 */
package nl.selvatec.client.planning.tactical.wizard.spray;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.swing.JTextField;

import nl.selvatec.client.fieldplan.model.FieldPlan;
import nl.selvatec.client.model.Operation;
import nl.selvatec.client.model.ProductionUnit;
import nl.selvatec.client.model.Race;
import nl.selvatec.client.model.Remedy;
import nl.selvatec.client.model.RemedyAppliance;
import nl.selvatec.client.model.crop.Crop;
import nl.selvatec.client.planning.tactical.wizard.PlandateController;
import nl.selvatec.client.planning.tactical.wizard.PlandatePanel;
import nl.selvatec.client.planning.tactical.wizard.PlanningWizardProperties;
import nl.selvatec.client.stock.StockService;

import org.jdesktop.swingx.JXDatePicker;
import org.junit.Test;
import org.netbeans.junit.MockServices;
import org.openide.WizardDescriptor;
import org.openide.util.ContextGlobalProvider;
import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;

import static org.junit.Assert.*;

public class SprayWizardTest {

    /**
     * Selection and runTheSteps share this one ProductionUnit: runTheSteps fills it in, and the
     * test expects the saved operation to refer to this same instance.
     */
    private static final ProductionUnit UNIT = new ProductionUnit();

    /**
     * The production unit is the selected one.
     */
    public static class Selection implements ContextGlobalProvider {

        /**
         * MockServices creates Selection itself, which is why it is a public static class with a
         * no-argument constructor.
         */
        @Override
        public Lookup createGlobalContext() {
            return Lookups.singleton(UNIT);
        }
    }

    /**
     * Only the authorization number and the agent name are set, which is enough to tell the
     * remedies apart in the assertions.
     */
    private static Remedy remedy(int number) {
        Remedy remedy = new Remedy();
        remedy.setAuthorizationNumber(number);
        remedy.setAgentName("agent " + number);
        return remedy;
    }

    /**
     * Works like Runnable but may throw checked exceptions, so the test bodies can call methods
     * declared to throw Exception.
     */
    private interface Steps {

        void run() throws Exception;
    }

    /**
     * The panels and their validation live on the event thread, as in the wizard.
     */
    private static void onEventThread(Steps steps) throws Throwable {
        // A one-element array carries the failure out of the anonymous Runnable, which cannot
        // assign a local variable of the enclosing method.
        Throwable[] failure = new Throwable[1];
        EventQueue.invokeAndWait(new Runnable() {

            @Override
            public void run() {
                // Catching Throwable also catches assertion errors, so they reach the test thread
                // as they were thrown instead of wrapped in the InvocationTargetException that
                // invokeAndWait would raise.
                try {
                    steps.run();
                } catch (Throwable t) {
                    failure[0] = t;
                }
            }
        });
        if (failure[0] != null) {
            throw failure[0];
        }
    }

    @Test
    public void theValuesOfTheStepsReachTheFinish() throws Throwable {
        // MockServices replaces the default lookup's services with Selection for this test.
        MockServices.setServices(Selection.class);
        onEventThread(new Steps() {

            @Override
            public void run() throws Exception {
                runTheSteps();
            }
        });
    }

    @Test
    public void wrongQuantityOfARemovedRemedyBlocksNoLongerTheStep() throws Throwable {
        onEventThread(new Steps() {

            @Override
            public void run() throws Exception {
                StockService stockService = Lookup.getDefault().lookup(StockService.class);
                RemedyAppliancePanel panel = new RemedyAppliancePanel();
                // collectFields lists the text fields in depth-first component order, and the
                // index used below relies on that order, with two remedies giving the panel two
                // rows.
                panel.addRemedyAppliance(stockService.createAppliance(remedy(1), null));
                RemedyAppliance second = stockService.createAppliance(remedy(2), null);
                panel.addRemedyAppliance(second);
                List<JTextField> fields = new ArrayList<>();
                collectFields(panel, fields);
                // an x typed into the quantity of the second remedy
                fields.get(2).getDocument().insertString(0, "x", null);
                // With non-numeric text in a quantity, validation must report a fatal problem;
                // once that remedy's row is removed, the same validation must pass, so a removed
                // row no longer takes part.
                panel.validateAll();
                assertTrue(panel.isFatalProblem());

                panel.removeRemedyAppliance(second);
                panel.validateAll();
                assertFalse(panel.isFatalProblem());
            }
        });
    }

    /**
     * Walks the component tree depth first, in child order, and collects each JTextField; the
     * children of a text field itself are not searched.
     */
    private static void collectFields(Container container, List<JTextField> fields) {
        for (Component component : container.getComponents()) {
            if (component instanceof JTextField) {
                fields.add((JTextField) component);
            } else if (component instanceof Container) {
                collectFields((Container) component, fields);
            }
        }
    }

    private void runTheSteps() throws Exception {
        // The unit is filled in before any wizard step runs, so the steps and the saved operation
        // see these values.
        UNIT.setName("North");
        UNIT.setAcreage(12.5);
        UNIT.setFieldPlan(new FieldPlan("Plan", 2026));
        UNIT.setRace(new Race());
        UNIT.getRace().setCrop(new Crop());
        SprayWizardAction action = new SprayWizardAction();
        // The descriptor holds a single PlandateController panel, while the controllers below are
        // separate instances that only read and write this descriptor's settings.
        WizardDescriptor wizard = new WizardDescriptor(new WizardDescriptor.Panel[]{new PlandateController()});
        PlanningWizardProperties.setAction(action, wizard);

        PlandateController plandate = new PlandateController();
        // The date picker is taken as child 1 of the PlandatePanel, so the test depends on the
        // panel's component order.
        JXDatePicker picker = (JXDatePicker) ((PlandatePanel) plandate.getComponent()).getComponent(1);
        picker.setDate(new Date());
        Date date = picker.getDate();
        plandate.storeSettings(wizard);
        // planned is the operation after the first store, and the final assertSame checks that
        // storing again (going back and then next) keeps it rather than making a new one.
        Operation planned = PlanningWizardProperties.getOperation(wizard);
        // back and next again
        plandate.storeSettings(wizard);
        SprayWizardProperties.setRemedies(new ArrayList<>(Arrays.asList(remedy(1), remedy(2))), wizard);
        RemedyApplianceController appliances = new RemedyApplianceController();
        // getComponent is called before readSettings, so the panel exists by the time the settings
        // are read into it.
        appliances.getComponent();
        appliances.readSettings(wizard);
        List<RemedyAppliance> shown = ((RemedyAppliancePanel) appliances.getComponent()).getRemedyAppliances();
        // The quantities are set on the appliances the panel shows and are expected to reach the
        // descriptor through storeSettings.
        shown.get(0).setQuantity(2.5);
        shown.get(1).setQuantity(1.5);
        appliances.storeSettings(wizard);
        Operation operation = action.saveWizardContent(wizard);

        assertSame(planned, operation);
        assertEquals(Operation.Type.SPRAY, operation.getType());
        assertEquals(date, operation.getPlanDate());
        assertSame(UNIT, operation.getProductionUnit());
        List<RemedyAppliance> saved = SprayWizardProperties.getRemedyAppliances(wizard);
        assertEquals(2, saved.size());
        assertEquals(1, saved.get(0).getRemedy().getAuthorizationNumber().intValue());
        assertEquals(2.5, saved.get(0).getQuantity(), 0);
        assertEquals(1.5, saved.get(1).getQuantity(), 0);
        // Each saved appliance must point back to the operation that saveWizardContent returned.
        for (RemedyAppliance appliance : saved) {
            assertSame(operation, appliance.getOperation());
        }
    }
}
