/*
 * Summary view: a one-column MigLayout with a text label above a table of imported shapes.
 * setImportedShapes rebuilds the table columns from the data itself: the ID column always, a name
 * column only if some shape has a non-empty name, a value column only if some shape has a non-null
 * value. Each row then holds the shape's ID followed by the shape's name and value in that column
 * order.
 */
package nl.selvatec.client.geometry.wizard;

import java.awt.Color;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableModel;

import net.miginfocom.swing.MigLayout;

import nl.selvatec.client.geometry.model.Shape;

public class ImportShapeSummaryPanel extends JPanel {

    private DefaultTableModel tableModel;
    private JTable importedtable;

    public ImportShapeSummaryPanel() {
        setLayout(new MigLayout("wrap 1"));
        JLabel summaryText = new JLabel(Bundle.ImportShapeSummaryPanel_summary_text());
        add(summaryText);
        tableModel = new DefaultTableModel();
        importedtable = new JTable(tableModel);
        // Borders are removed and white is set on the table, the scroll pane and its viewport, so
        // the area below the last row matches the rows.
        importedtable.setBorder(new EmptyBorder(0, 0, 0, 0));
        importedtable.setBackground(Color.white);
        JScrollPane importedTableScrolPane = new JScrollPane(importedtable);
        importedTableScrolPane.setBackground(Color.white);
        importedTableScrolPane.setBorder(new EmptyBorder(0, 0, 0, 0));
        importedTableScrolPane.getViewport().setBackground(Color.white);
        add(importedTableScrolPane);
    }

    public void setImportedShapes(List<Shape> shapes) {
        boolean value = false;
        boolean name = false;
        // A first pass only decides which columns exist, stopping early once both a name and a
        // value have been found.
        for (Shape shape : shapes) {
            if (shape.getValue() != null) {
                value = true;
            }
            // An empty name does not count, so shapes named only "" produce no name column.
            if (shape.getName() != null && !shape.getName().equals("")) {
                name = true;
            }
            if (name && value) {
                break;
            }
        }
        // Columns and rows are both cleared so entering the step again rebuilds the table instead
        // of appending to it.
        tableModel.setColumnCount(0);
        // Rows are removed from the last index down, so earlier indices stay valid during removal.
        for (int i = tableModel.getRowCount() - 1; i >= 0; i--) {
            tableModel.removeRow(i);
        }
        tableModel.addColumn(Bundle.ImportShapeSummaryPanel_shape_id_table_comumn());
        if (name) {
            tableModel.addColumn(Bundle.ImportShapeSummaryPanel_shape_name_table_comumn());
        }
        if (value) {
            tableModel.addColumn(Bundle.ImportShapeSummaryPanel_shape_value_table_comumn());
        }

        for (Shape shape : shapes) {
            // Row width follows the column count: both name and value give 3, neither gives 1,
            // exactly one gives 2, e.g. names only give [id, name].
            int length = value && name ? 3 : !value && !name ? 1 : 2;
            Object[] rowData = new Object[length];
            rowData[0] = shape.getId();
            // Backslashes are stripped from the name and written back to the Shape object, so the
            // change persists in the list held by the descriptor.
            if (name && shape.getName() != null) {
                String shapeName = shape.getName();
                shape.setName(shapeName.replace("\\", ""));
            }
            // Cells follow the order the columns were added: ID, then name, then value; a shape
            // without a name still gets a null name cell.
            if (value && name) {
                rowData[1] = shape.getName();
                rowData[2] = shape.getValue();
            } else if (name) {
                rowData[1] = shape.getName();
            } else if (value) {
                rowData[1] = shape.getValue();
            }
            tableModel.addRow(rowData);
        }
    }
}
