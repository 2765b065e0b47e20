/*
 * Shows a shapefile's shapes in a table on the import wizard's preview step and hands back the
 * same list for import. The table model reads from the shared shapes list and writes only the type
 * column, straight into the Shape objects, so type edits reach the imported list without copying.
 * The step is valid when at least one shape was given. Settings and change listeners are ignored,
 * so validity is only known when the wizard asks for it.
 */
package nl.selvatec.client.geometry;

import java.awt.Component;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;

import nl.selvatec.client.geometry.model.Shape;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

/**
 * The preview of a shapefile's shapes: id, name, value and type; the type can be changed, since
 * the project chosen takes only shapes of its own type.
 */
public class ShapePreviewPanel extends PreviewPanel {

    /**
     * Index of the type column. The combo editor and isCellEditable both use it, and getValueAt's
     * default case must stay on the same column.
     */
    private static final int TYPE_COLUMN = 3;
    private final List<Shape> shapes;
    /**
     * Built on the first getComponent call and reused afterwards.
     */
    private JScrollPane component;

    public ShapePreviewPanel(List<Shape> shapes) {
        this.shapes = shapes;
    }

    @Override
    public Component getComponent() {
        if (component == null) {
            JTable table = new JTable(new ShapeTableModel());
            // The combo offers every ShapeType constant, and the chosen constant goes to
            // setValueAt.
            table.getColumnModel().getColumn(TYPE_COLUMN).setCellEditor(new DefaultCellEditor(new JComboBox<>(Shape.ShapeType.values())));
            component = new JScrollPane(table);
            // The wizard shows the component's name as the step's title.
            component.setName(NbBundle.getMessage(ShapePreviewPanel.class, "ShapePreviewPanel_name"));
        }
        return component;
    }

    @Override
    public List<Shape> getImportShapes() {
        // The same list the panel was built with, carrying any type changes made in the table.
        return shapes;
    }

    @Override
    public HelpCtx getHelp() {
        return HelpCtx.DEFAULT_HELP;
    }

    @Override
    public void readSettings(Object settings) {
    }

    @Override
    public boolean isValid() {
        // An empty shape list blocks the wizard from going on. The result cannot change later,
        // since the list itself is never added to or removed from here.
        return !shapes.isEmpty();
    }

    @Override
    public void addChangeListener(ChangeListener l) {
    }

    @Override
    public void removeChangeListener(ChangeListener l) {
    }

    private final class ShapeTableModel extends AbstractTableModel {

        /**
         * Bundle keys, resolved in getColumnName. Their order gives the column indexes 0 to 3 that
         * getValueAt uses.
         */
        private final String[] columns = {"ShapePreviewPanel_id", "ShapePreviewPanel_shape_name", "ShapePreviewPanel_value", "ShapePreviewPanel_type"};

        @Override
        public int getRowCount() {
            return shapes.size();
        }

        @Override
        public int getColumnCount() {
            return columns.length;
        }

        @Override
        public String getColumnName(int column) {
            return NbBundle.getMessage(ShapePreviewPanel.class, columns[column]);
        }

        @Override
        public Object getValueAt(int row, int column) {
            Shape shape = shapes.get(row);
            switch (column) {
                case 0:
                    return shape.getId();
                case 1:
                    return shape.getName();
                case 2:
                    return shape.getValue();
                default:
                    // Column 3, TYPE_COLUMN, lands here.
                    return shape.getType();
            }
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            return column == TYPE_COLUMN;
        }

        @Override
        public void setValueAt(Object value, int row, int column) {
            // The column is not checked; this relies on isCellEditable letting only TYPE_COLUMN be
            // edited.
            shapes.get(row).setType((Shape.ShapeType) value);
        }
    }
}
