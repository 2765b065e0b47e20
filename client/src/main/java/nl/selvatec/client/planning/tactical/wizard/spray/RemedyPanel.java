/*
 * Shows the given remedies as a selectable, sortable table of authorization number, agent name,
 * application method and safety term, and turns the user's row selection back into Remedy objects.
 * setAvailableRemedies fills the table model and a map from model row index to Remedy in one pass.
 * getSelectedRemedies converts selected view rows through the sorter back to those indices. A
 * nested row sorter compares the authorization number and safety term columns as integers, and the
 * table starts sorted on safety term, largest first.
 */
package nl.selvatec.client.planning.tactical.wizard.spray;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import net.miginfocom.swing.MigLayout;

import nl.selvatec.client.model.Remedy;
import nl.selvatec.client.planning.tactical.TacticalPlanningModule;

import org.openide.util.NbBundle;

/**
 * Panel that displays all the {@link Remedy} agents available in the
 * {@link StockService}.
 *
 */
public class RemedyPanel extends JPanel {

    private static final int NUMBER_OF_COLUMNS = 4;
    private static final String TABLEMODEL_COLUMN_ID = "ID";
    private static final String TABLEMODEL_COLUMN_AUTH_ID = NbBundle.getMessage(TacticalPlanningModule.class,
            "field_plan.wizard.spray.crop_protection_list_panel.crop_header_id");
    private static final String TABLEMODEL_COLUMN_PESTICIDE = NbBundle.getMessage(TacticalPlanningModule.class,
            "field_plan.wizard.spray.crop_protection_list_panel.crop_header_pesticide");
    private static final String TABLEMODEL_COLUMN_APPLICATION = NbBundle.getMessage(TacticalPlanningModule.class,
            "field_plan.wizard.spray.crop_protection_list_panel.crop_header_application");
    private static final String TABLEMODEL_COLUMN_PCT = NbBundle.getMessage(TacticalPlanningModule.class,
            "field_plan.wizard.spray.crop_protection_list_panel.crop_header_pct");
    private static final String TITLE = NbBundle.getMessage(TacticalPlanningModule.class,
            "field_plan.wizard.spray.crop_protection_list_panel.title");
    private JScrollPane scrollPane = new JScrollPane();
    private JTable cropProtectionTable = new JTable();
    private DefaultTableModel availableTableModel;
    /**
     * The key is the row index in the table model and the value is the remedy shown in that row;
     * it is filled together with the model.
     */
    private final Map<Integer, Remedy> remedyMap = new HashMap<Integer, Remedy>();

    /**
     * Creates a new instance of {@link RemedyPanel}
     */
    public RemedyPanel() {
        initComponents();
    }

    @Override
    public String getName() {
        return TITLE;
    }

    private void initComponents() {
        setLayout(new MigLayout("wrap 1"));
        cropProtectionTable.setRowSelectionAllowed(true);

        scrollPane.setViewportView(cropProtectionTable);

        add(scrollPane);
    }

    /**
     * Sets the available {@link Remedy} that may be selected to the
     * {@link RemedyPanel}
     *
     * @param availableCropProtections the list of {@link Remedy}
     */
    public void setAvailableRemedies(List<Remedy> availableCropProtections) {
        // Only the first non-empty list builds the table, and later calls change nothing because
        // the model already exists. An empty list leaves the model null, so a later non-empty call
        // still fills it.
        if (!availableCropProtections.isEmpty() && availableTableModel == null) {
            // Each row holds four strings in header order, so NUMBER_OF_COLUMNS must match the
            // four headers given below.
            String[][] displayList = new String[availableCropProtections.size()][NUMBER_OF_COLUMNS];

            int i = 0;

            for (Remedy remedy : availableCropProtections) {
                // Model row i and map key i refer to the same remedy, which getSelectedRemedies
                // depends on.
                remedyMap.put(i, remedy);
                displayList[i][0] = String.valueOf(remedy.getAuthorizationNumber());
                displayList[i][1] = remedy.getAgentName();
                displayList[i][2] = remedy.getApplicationMethod();
                int safetyTerm = remedy.getSafetyTerm();
                displayList[i][3] = String.valueOf(safetyTerm);
                i++;
            }

            availableTableModel = new DefaultTableModel(displayList,
                    new String[]{
                        TABLEMODEL_COLUMN_AUTH_ID,
                        TABLEMODEL_COLUMN_PESTICIDE,
                        TABLEMODEL_COLUMN_APPLICATION,
                        TABLEMODEL_COLUMN_PCT
                    });
            cropProtectionTable.setModel(availableTableModel);
            CropProtectionTableRowSorter cropProtectionSorter = new CropProtectionTableRowSorter(cropProtectionTable.getModel());
            // The first toggle sorts the safety term column ascending and the second reverses it,
            // so the table opens with the largest safety term on top.
            cropProtectionSorter.toggleSortOrder(3);
            cropProtectionSorter.toggleSortOrder(3);
            cropProtectionTable.setRowSorter(cropProtectionSorter);

        }
    }

    /**
     * Gets the list of selected {@link Remedy} agents that is currently the
     * result of user selections in the remedy panel.
     *
     * @return the list of selected {@link Remedy} agents
     */
    public List<Remedy> getSelectedRemedies() {
        List<Remedy> remedies = new ArrayList<Remedy>();

        // getSelectedRows gives view indices, which differ from model indices once sorted. For
        // example, with safety terms 7, 14 and 28 in model order, view row 0 is model row 2, the
        // remedy with term 28.
        for (int i : cropProtectionTable.getSelectedRows()) {
            int modelRow = cropProtectionTable.convertRowIndexToModel(i);
            Remedy remedy = remedyMap.get(modelRow);
            remedies.add(remedy);
        }

        return remedies;
    }

    private static class CropProtectionTableRowSorter extends TableRowSorter {

        /**
         * Creates a new {@link TableRowSorter} with the given {@code tableModel}
         *
         * @param tableModel the tableModel
         */
        public CropProtectionTableRowSorter(TableModel tableModel) {
            super(tableModel);
        }

        @Override
        public Comparator getComparator(int column) {
            // The safety term and authorization number columns hold numbers as strings, so they
            // are parsed to compare them numerically: 9 sorts before 10, whereas string order
            // would put "10" first. Parsing succeeds because the strings come from String.valueOf
            // on ints.
            if (column == 3) {
                return new Comparator() {

                    @Override
                    public int compare(Object o1, Object o2) {
                        Integer safetyTerm1 = Integer.parseInt((String) o1);
                        Integer safetyTerm2 = Integer.parseInt((String) o2);
                        if (safetyTerm1 < safetyTerm2) {
                            return -1;
                        } else if (safetyTerm1 > safetyTerm2) {
                            return 1;
                        }
                        return 0;
                    }
                };
            } else if (column == 0) {
                return new Comparator() {

                    @Override
                    public int compare(Object o1, Object o2) {
                        Integer authId1 = Integer.parseInt((String) o1);
                        Integer authId2 = Integer.parseInt((String) o2);
                        if (authId1 < authId2) {
                            return -1;
                        } else if (authId1 > authId2) {
                            return 1;
                        }
                        return 0;
                    }
                };
            }

            // The pesticide and application columns use the sorter's default comparison.
            return super.getComparator(column);
        }
    }
}
