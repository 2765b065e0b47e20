/*
 * Lays out the summary step of the spraying wizard as a two-column form of bold captions and value
 * labels, followed by a read-only table of the chosen remedy appliances. The production unit is
 * read from the global action context while the fields initialize, so some values are set at
 * construction. SummaryController later overwrites the value labels through the getters and loads
 * table rows through setSelectedCropProtectionTasks. The inner table model holds a copy of those
 * rows and exposes five fixed columns whose headers come from the resource bundle.
 */
package nl.selvatec.client.planning.tactical.wizard.spray;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneLayout;
import javax.swing.table.AbstractTableModel;

import net.miginfocom.swing.MigLayout;

import nl.selvatec.client.model.ProductionUnit;
import nl.selvatec.client.planning.tactical.TacticalPlanningModule;

import org.openide.util.NbBundle;
import org.openide.util.Utilities;

public final class SummaryPanel extends JPanel {

    private static final String TITLE = NbBundle.getMessage(TacticalPlanningModule.class,
            "field_plan.wizard.spray.summary_panel.title");
    private final JLabel labelHeaderText = new JLabel(NbBundle.getMessage(TacticalPlanningModule.class,
            "field_plan.wizard.spray.summary_panel.header_text"));
    /**
     * Preferred size, in pixels, of the scroll pane around the table: 700 wide by 200 high.
     */
    private static final int PREFERED_PANE_HEIGHT = 200;
    private static final int PREFERED_PANE_WIDTH = 700;
    private static final String LABEL_FIELDPLAN_LABEL_TEXT = NbBundle.getMessage(TacticalPlanningModule.class,
            "field_plan.wizard.common.label.fieldplan");
    private static final String LABEL_PU = NbBundle.getMessage(TacticalPlanningModule.class,
            "field_plan.wizard.common.label.production_unit_name");
    private static final String LABEL_CROP = NbBundle.getMessage(TacticalPlanningModule.class,
            "field_plan.wizard.common.label.crop");
    private static final String LABEL_PU_START_DATE = NbBundle.getMessage(TacticalPlanningModule.class,
            "field_plan.wizard.common.label.production_unit_name_start_date");
    private static final String LABEL_PU_END_DATE = NbBundle.getMessage(TacticalPlanningModule.class,
            "field_plan.wizard.common.label.production_unit_name_end_date");
    private static final String LABEL_OPERATION = NbBundle.getMessage(TacticalPlanningModule.class,
            "field_plan.wizard.common.label.operation");
    private static final String LABEL_ACTION_PLAN_DATE = NbBundle.getMessage(TacticalPlanningModule.class,
            "field_plan.wizard.common.label.action_planned_date");
    private static final String ACTION_NAME = NbBundle.getMessage(TacticalPlanningModule.class,
            "field_plan.wizard.spray.planning_wizard_action.operation_name");
    /**
     * MigLayout constraint that puts 20 pixels between a caption and its value.
     */
    private static final String LABEL_GAP = "gapleft 20";
    private static final String MODEL_COLUMNNAME_ID = NbBundle.getMessage(TacticalPlanningModule.class,
            "field_plan.wizard.spray.crop_protection_list_panel.crop_header_id");
    private static final String MODEL_COLUMNNAME_PESTICIDE = NbBundle.getMessage(TacticalPlanningModule.class,
            "field_plan.wizard.spray.crop_protection_list_panel.crop_header_pesticide");
    private static final String MODEL_COLUMNNAME_APPLICATION = NbBundle.getMessage(TacticalPlanningModule.class,
            "field_plan.wizard.spray.crop_protection_list_panel.crop_header_application");
    private static final String MODEL_COLUMNNAME_QUANTITY = NbBundle.getMessage(TacticalPlanningModule.class,
            "field_plan.wizard.spray.planning_visual_panel_crop_protection_edit_properties.columnheader.quantity");
    private static final String MODEL_COLUMNNAME_CONCENTRATION = NbBundle.getMessage(TacticalPlanningModule.class,
            "field_plan.wizard.spray.planning_visual_panel_crop_protection_edit_properties.columnheader.concentration");
    /**
     * Header order here fixes the column count at five and must match the cell order
     * SummaryController writes into each row.
     */
    private static final String MODEL_COLUMNNAMES[] = new String[]{
        MODEL_COLUMNNAME_ID, MODEL_COLUMNNAME_PESTICIDE, MODEL_COLUMNNAME_APPLICATION,
        MODEL_COLUMNNAME_QUANTITY, MODEL_COLUMNNAME_CONCENTRATION
    };
    /**
     * Instance fields initialize in textual order, so this lookup must stay above the labels that
     * read it; with no production unit in the global context, constructing the panel throws a
     * NullPointerException.
     */
    private ProductionUnit productionUnit = Utilities.actionsGlobalContext().lookup(ProductionUnit.class);
    /**
     * Starts with the plan year; SummaryController replaces it with the field plan name when the
     * step is read.
     */
    private final JLabel fieldplanValue = new JLabel(Integer.toString(productionUnit.getFieldPlan().getPlanYear()));
    private final JLabel pUValue = new JLabel(productionUnit.getName());
    private final JLabel cropValue = new JLabel(productionUnit.getRace().getCrop().getName());
    /**
     * The date labels start empty and get their text from SummaryController's readSettings.
     */
    private final JLabel pUStartDateValue = new JLabel();
    private final JLabel pUEndDateValue = new JLabel();
    private final JLabel operationValue = new JLabel(ACTION_NAME);
    private final JLabel actionPlanDateValue = new JLabel();
    private static final String SPRAYING_TITLE_LABEL_TEXT = NbBundle.getMessage(TacticalPlanningModule.class,
            "field_plan.wizard.spray.summary_panel.label.title");
    private static final String ACTION_PLANNED = NbBundle.getMessage(TacticalPlanningModule.class,
            "field_plan.wizard.common.text.action_planned");
    private String selectedCropProtectionTasks[][];
    private SummaryTableModel summaryTableModel;
    private JTable summaryTable;
    private JScrollPane scrollPane;

    public SummaryPanel() {
        initComponents();
    }

    @Override
    public String getName() {
        return TITLE;
    }

    private void initComponents() {
        // "wrap 2" starts a new row after every two components, which pairs each caption with its
        // value; components added with span take a whole row.
        setLayout(new MigLayout("wrap 2"));
        add(labelHeaderText, "gapbottom 10, span");

        // labels
        JLabel fieldPlanLabel = new JLabel(LABEL_FIELDPLAN_LABEL_TEXT);
        JLabel puLabel = new JLabel(LABEL_PU);
        JLabel cropLabel = new JLabel(LABEL_CROP);
        JLabel puStartDateLabel = new JLabel(LABEL_PU_START_DATE);
        JLabel puEndDateLabel = new JLabel(LABEL_PU_END_DATE);
        JLabel operationLabel = new JLabel(LABEL_OPERATION);
        JLabel actionPlanDateLabel = new JLabel(LABEL_ACTION_PLAN_DATE);
        JLabel actionPlannedLabel = new JLabel(ACTION_PLANNED);
        JLabel tableTitleLabel = new JLabel(SPRAYING_TITLE_LABEL_TEXT);

        // Only the seven captions get the bold font; the planned-action heading and the table
        // title keep the default font.
        Font font = fieldPlanLabel.getFont();
        Font boldFont = new Font(font.getName(), Font.BOLD, font.getSize());
        fieldPlanLabel.setFont(boldFont);
        puLabel.setFont(boldFont);
        cropLabel.setFont(boldFont);
        puStartDateLabel.setFont(boldFont);
        puEndDateLabel.setFont(boldFont);
        operationLabel.setFont(boldFont);
        actionPlanDateLabel.setFont(boldFont);

        add(fieldPlanLabel);
        add(fieldplanValue, LABEL_GAP);
        add(puLabel);
        add(pUValue, LABEL_GAP);
        add(cropLabel);
        add(cropValue, LABEL_GAP);
        add(puStartDateLabel);
        add(pUStartDateValue, LABEL_GAP);
        add(puEndDateLabel);
        add(pUEndDateValue, LABEL_GAP);
        add(actionPlannedLabel, "gaptop 30, gapbottom 10, span");
        add(operationLabel);
        add(operationValue, LABEL_GAP);
        add(actionPlanDateLabel);
        add(actionPlanDateValue, LABEL_GAP);
        // The table title takes one cell and then wraps, so the scroll pane added with span starts
        // on its own row.
        add(tableTitleLabel, "gaptop 20, wrap");

        // table
        summaryTableModel = new SummaryTableModel();
        summaryTable = new JTable(summaryTableModel);
        // Selection is turned off and the table disabled so it serves only as a display; the model
        // also refuses edits.
        summaryTable.setRowSelectionAllowed(false);
        summaryTable.setColumnSelectionAllowed(false);
        summaryTable.setEnabled(false);
        scrollPane = new JScrollPane();
        scrollPane.setPreferredSize(new Dimension(PREFERED_PANE_WIDTH, PREFERED_PANE_HEIGHT));
        scrollPane.setLayout(new ScrollPaneLayout());
        scrollPane.setViewportView(summaryTable);
        add(scrollPane, "span");

    }

    /**
     * Sets the crop protection tasks to show in the summary table.
     *
     * @param selectedCropProtectionTasks table rows of the selected crop
     * protection tasks
     */
    public void setSelectedCropProtectionTasks(String selectedCropProtectionTasks[][]) {
        // clone copies only the outer array, so the row arrays stay shared with the caller;
        // setData then copies the outer array again for the model.
        this.selectedCropProtectionTasks = selectedCropProtectionTasks.clone();
        summaryTableModel.setData(this.selectedCropProtectionTasks);
        summaryTable.clearSelection();
    }

    public String[][] getSelectedCropProtectionTasksProperties() {
        // Rebuilds a rows-by-five array from the model cells, a 0-by-5 array before any data is
        // set; the String cast holds because the model is only loaded from the String[][] passed
        // to setSelectedCropProtectionTasks.
        String[][] cropProtectionProperties = new String[summaryTableModel.getRowCount()][summaryTableModel.getColumnCount()];
        for (int i = 0; i < summaryTableModel.getRowCount(); i++) {
            for (int j = 0; j < summaryTableModel.getColumnCount(); j++) {
                cropProtectionProperties[i][j] = (String) summaryTableModel.getValueAt(i, j);
            }
        }
        return cropProtectionProperties;


    }

    /**
     * @return the action plan date label
     */
    public JLabel getActionPlanDateLabel() {
        // The getters hand out the live value labels, so text set on them shows at once on the
        // panel.
        return actionPlanDateValue;
    }

    /**
     * @return the operation label
     */
    public JLabel getOperationLabel() {
        return operationValue;
    }

    /**
     * @return the production unit end date label
     */
    public JLabel getProductionUnitEnddateLabel() {
        return pUEndDateValue;
    }

    /**
     * @return the production unit start date label
     */
    public JLabel getProductionUnitStartdateLabel() {
        return pUStartDateValue;
    }

    /**
     * @return the fieldplan label
     */
    public JLabel getFieldplanLabel() {
        return fieldplanValue;
    }

    /**
     * @return the production unit label
     */
    public JLabel getProductionUnitLabel() {
        return pUValue;
    }

    public JLabel getCropLabel() {
        return cropValue;
    }

    /**
     * TableModel for the summary table.
     */
    private class SummaryTableModel extends AbstractTableModel {

        /**
         * Starts as an empty 0-by-0 array so the table shows no rows before setData; the column
         * count does not come from here.
         */
        private Object data[][] = new Object[0][0];

        public SummaryTableModel() {
        }

        public void setData(Object data[][]) {
            // A null argument throws a NullPointerException.
            this.data = data.clone();
            // This makes the JTable re-read the row count and all cells; without it the new rows
            // would not appear.
            fireTableDataChanged();
        }

        @Override
        public int getColumnCount() {
            // Always five columns from the header array, whatever the row widths; each row must
            // hold at least five cells, or getValueAt throws ArrayIndexOutOfBoundsException for
            // the missing ones.
            return MODEL_COLUMNNAMES.length;
        }

        @Override
        public int getRowCount() {
            return data.length;
        }

        @Override
        public String getColumnName(int col) {
            return MODEL_COLUMNNAMES[col];
        }

        @Override
        public Object getValueAt(int row, int col) {
            return data[row][col];
        }

        @Override
        public Class getColumnClass(int c) {
            // The column's class is taken from the value in row 0, so this relies on at least one
            // row and a non-null cell there; with String cells each column reports String.
            return getValueAt(0, c).getClass();
        }

        @Override
        public boolean isCellEditable(int x, int y) {
            return false;
        }
    }
}
