/*
 * Wizard step showing a fixed table of agents, each row holding a name and a safety period, in
 * which the user may select rows. getSelectedAgents copies the selected rows into a two-column
 * string array, which PlanningWizardPanel2 stores in the wizard and in preferences.
 */
package nl.selvatec.client.planning.wizard;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import net.miginfocom.swing.MigLayout;

import org.openide.util.NbBundle;

/**
 * Visual panel to select the agents to use.
 */
public final class PlanningVisualPanel2 extends JPanel {

    public PlanningVisualPanel2() {
        initComponents();
    }

    @Override
    public String getName() {
        return NbBundle.getMessage(getClass(), "planning.wizard.title.panel2");
    }

    /**
     * creates a table with available agents (name, safety period)
     */
    private void initComponents() {

        setLayout(new MigLayout("wrap 1"));
        availableTable.setRowSelectionAllowed(true);
        availableTable.setModel(availableTableModel);
        pane.setViewportView(availableTable);
        add(pane);
    }
    /**
     * Field initializers run before the constructor body, so initComponents can use these fields
     * even though they are declared after it.
     */
    private JScrollPane pane = new JScrollPane();
    private JTable availableTable = new JTable();
    /**
     * Four rows of two string columns under two column headers; cells must stay Strings because
     * getSelectedAgents casts them.
     */
    private DefaultTableModel availableTableModel = new javax.swing.table.DefaultTableModel(
            new Object[][]{
                {"Roundup", "13 Dagen"},
                {"Starane", "21 Dagen"},
                {"Signum ", "7 Dagen"},
                {"Acrobat", "geen"}
            }, new String[]{
                "Middel", "Veiligheidstermijn"
            });

    public String[][] getSelectedAgents() {

        // One output row per selected row: with rows 0 and 2 selected the result has two rows
        // copied from model rows 0 and 2, and with none selected it is empty. Selected view
        // indices are used directly as model indices, which holds while the table has no sorter.
        String[][] selectedValues = new String[availableTable.getSelectedRows().length][2];
        int i = 0;
        for (int index : availableTable.getSelectedRows()) {
            selectedValues[i][0] = (String) availableTableModel.getValueAt(index, 0);
            selectedValues[i][1] = (String) availableTableModel.getValueAt(index, 1);
            i++;
        }
        return selectedValues;
    }
}
