/*
 * Shows a read-only table of properties and their values in a scroll pane; the caller supplies and
 * fills the table model.
 */
package nl.selvatec.client.fleet.machine.windows;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * The machine overview's table of properties and their values.
 */
public class OverviewPanel extends JPanel {

    private final JTable propertyTable = new JTable();

    public OverviewPanel() {
        super(new BorderLayout());
        // DefaultTableModel reports Object for every column, so removing the Object editor stops
        // every cell from being edited in place.
        propertyTable.setDefaultEditor(Object.class, null);
        add(new JScrollPane(propertyTable), BorderLayout.CENTER);
    }

    public void setPropertyListModel(DefaultTableModel model) {
        propertyTable.setModel(model);
    }
}
