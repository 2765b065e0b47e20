/*
 * Shows, read-only, what the wizard has gathered before saving: the machine's fixed fields, the
 * chosen catalogue model's properties and the values of the additional steps, with the model's
 * picture beside the table. The Swing parts are built once, lazily, in getComponent. readSettings
 * rebuilds the rows each time the panel is entered, from the wizard properties that the start
 * panel and the step panels stored.
 */
package nl.selvatec.client.fleet.machine.wizard;

import java.awt.BorderLayout;
import java.awt.Component;
import java.text.DateFormat;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import nl.selvatec.client.fleet.machine.MachineDataService;
import nl.selvatec.client.fleet.model.Machine;
import nl.selvatec.client.fleet.model.MachineProperty;

import org.openide.WizardDescriptor;
import org.openide.util.NbBundle.Messages;

/**
 * The wizard's last panel: what will be saved, the catalogue model's picture if it has one.
 */
@Messages({
    "MachineWizardOverviewPanel_name=Overview",
    "MachineWizardOverviewPanel_property=Property",
    "MachineWizardOverviewPanel_value=Value",
    "MachineWizardOverviewPanel_machineName=Name",
    "MachineWizardOverviewPanel_type=Type",
    "MachineWizardOverviewPanel_brand=Brand",
    "MachineWizardOverviewPanel_model=Model",
    "MachineWizardOverviewPanel_year=Year",
    "MachineWizardOverviewPanel_purchaseDate=Purchase date",
    "MachineWizardOverviewPanel_purchasePrice=Purchase price",
    "MachineWizardOverviewPanel_mileage=Mileage"})
public class MachineWizardOverviewPanel extends MachineWizardPanel {

    // Built together in getComponent, so table and image are null until it has run.
    private JPanel component;
    private DefaultTableModel table;
    private JLabel image;

    public MachineWizardOverviewPanel() {
    }

    @Override
    public Component getComponent() {
        if (component == null) {
            // Two columns and no rows to start; isCellEditable returns false so the table can only
            // be read.
            table = new DefaultTableModel(new Object[]{Bundle.MachineWizardOverviewPanel_property(),
                Bundle.MachineWizardOverviewPanel_value()}, 0) {
                @Override
                public boolean isCellEditable(int row, int column) {
                    return false;
                }
            };
            image = new JLabel();
            component = new JPanel(new BorderLayout());
            component.add(new JScrollPane(new JTable(table)), BorderLayout.CENTER);
            // The picture label sits to the right of the table and stays empty when the model has
            // no icon.
            component.add(image, BorderLayout.EAST);
            component.setName(Bundle.MachineWizardOverviewPanel_name());
        }
        return component;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void readSettings(WizardDescriptor wiz) {
        // Makes sure table and image exist, since the wizard may read settings before it asks for
        // the component.
        getComponent();
        // Clears the rows of an earlier visit, so going Back and then Next again does not list
        // every value twice.
        table.setRowCount(0);
        // Expects the start panel to have stored the machine here; the cast relies on the type it
        // puts in.
        Machine machine = (Machine) wiz.getProperty(MachineWizardStartPanel.PROP_MACHINE);
        add(Bundle.MachineWizardOverviewPanel_machineName(), machine.getName());
        add(Bundle.MachineWizardOverviewPanel_type(), machine.getType());
        add(Bundle.MachineWizardOverviewPanel_brand(), machine.getBrand());
        add(Bundle.MachineWizardOverviewPanel_model(), machine.getModelNumber());
        // Year is an int, so a machine whose year was never set shows 0 rather than an empty cell.
        add(Bundle.MachineWizardOverviewPanel_year(), machine.getYear());
        // Formats the date in the default locale's medium style; a missing date becomes null and
        // so an empty cell.
        add(Bundle.MachineWizardOverviewPanel_purchaseDate(), machine.getPurchaseDate() == null
                ? null : DateFormat.getDateInstance().format(machine.getPurchaseDate()));
        add(Bundle.MachineWizardOverviewPanel_purchasePrice(), machine.getPurchasePrice());
        add(Bundle.MachineWizardOverviewPanel_mileage(), machine.getMileage());
        // Cleared first so that a picture from a model chosen on an earlier visit does not stay
        // when the model now has none.
        image.setIcon(null);
        MachineDataService.Model model = (MachineDataService.Model) wiz.getProperty(MachineWizardStartPanel.PROP_MODEL);
        if (model != null) {
            for (Map.Entry<String, Object> property : model.getProperties().entrySet()) {
                // Icon values become the picture instead of a row; if there are several, the last
                // one the map yields wins.
                if (property.getValue() instanceof Icon) {
                    image.setIcon((Icon) property.getValue());
                } else {
                    add(property.getKey(), property.getValue());
                }
            }
        }
        // Step values follow in the order the step panels put them in the list.
        List<MachineProperty> properties = (List<MachineProperty>) wiz.getProperty(MachineWizardFactory.PROP_MACHINE_PROPERTIES);
        if (properties != null) {
            for (MachineProperty property : properties) {
                add(property.getMachinePropertyDefinition().getName(), property.getValue());
            }
        }
    }

    private void add(String name, Object value) {
        // Null values become an empty string so the cell shows blank.
        table.addRow(new Object[]{name, value == null ? "" : value});
    }
}
