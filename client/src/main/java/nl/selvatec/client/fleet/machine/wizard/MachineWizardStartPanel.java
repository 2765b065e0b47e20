package nl.selvatec.client.fleet.machine.wizard;

import java.awt.Component;
import java.awt.Dimension;
import java.text.ParseException;

import javax.swing.JFormattedTextField;

import nl.selvatec.client.fleet.machine.MachineDataService;
import nl.selvatec.client.fleet.machine.windows.MachineOverviewController;
import nl.selvatec.client.fleet.machine.windows.MachineOverviewPanel;
import nl.selvatec.client.fleet.model.Machine;
import nl.selvatec.client.fleet.model.MachineProvider;

import org.netbeans.api.project.Project;
import org.openide.WizardDescriptor;
import org.openide.util.Lookup;
import org.openide.util.NbBundle.Messages;

/**
 * The wizard's first panel: the machine form, bound to the new machine, with the types, brands and
 * models of the registered catalogues. It hands on the machine ({@code "machine"}) and the chosen
 * catalogue model ({@code "model"}).
 */
@Messages("MachineWizardStartPanel_name=Machine")
public class MachineWizardStartPanel extends MachineWizardPanel {

    /**
     * Keys under which storeSettings hands values to the overview panel.
     */
    public static final String PROP_MACHINE = "machine"; //NOI18N
    public static final String PROP_MODEL = "model"; //NOI18N
    private final MachineWizardFactory factory;
    private final Machine machine;
    private Controller controller;

    public MachineWizardStartPanel(MachineWizardFactory factory, Machine machine) {
        this.factory = factory;
        this.machine = machine;
    }

    @Override
    public Component getComponent() {
        // Built once. isValid and storeSettings call getComponent so that the controller exists
        // even before the panel is shown.
        if (controller == null) {
            MachineOverviewPanel panel = new MachineOverviewPanel();
            panel.setName(Bundle.MachineWizardStartPanel_name());
            // room for the rows' messages and the custom rows
            panel.setPreferredSize(new Dimension(560, 400));
            controller = new Controller(panel);
        }
        return controller.getOverviewPanel();
    }

    @Override
    public boolean isValid() {
        getComponent();
        return controller.isPanelValid();
    }

    @Override
    public void storeSettings(WizardDescriptor wiz) {
        getComponent();
        // the name and number fields write to the machine on focus loss; Next may come first
        MachineOverviewPanel panel = controller.getOverviewPanel();
        // The name field's text is copied as it stands, so empty text gives an empty name.
        machine.setName(panel.getNameField().getText());
        for (JFormattedTextField field : new JFormattedTextField[]{panel.getPurchasePriceField(), panel.getMileageField()}) {
            try {
                field.commitEdit();
            } catch (ParseException ex) {
                // an empty or unreadable number is left out
            }
        }
        // The same machine object is put on every call, so later panels see the form's edits in
        // place.
        wiz.putProperty(PROP_MACHINE, machine);
        // May be null when no catalogue model is chosen; the overview then adds no model rows and
        // no picture.
        wiz.putProperty(PROP_MODEL, controller.getModel());
    }

    private class Controller extends MachineOverviewController<MachineOverviewPanel> {

        Controller(MachineOverviewPanel panel) {
            // The catalogue services are looked up once, when the controller is built; services
            // registered later are not seen.
            super(panel, machine, Lookup.getDefault().lookupAll(factory.getDataServiceClass()));
        }

        MachineDataService.Model getModel() {
            return getSelectedModel();
        }

        @Override
        public MachineProvider getMachineProvider() {
            // Looked up again on every call, by the class the factory gives.
            return Lookup.getDefault().lookup(factory.getMachineProviderClass());
        }

        @Override
        public Project getProject() {
            return factory.getProject();
        }

        @Override
        public void fieldsUpdated() {
            // Every form change makes the wizard re-check isValid and update Next.
            fireChangeEvent();
        }
    }
}
