package nl.selvatec.client.isobus.type.visual;

import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;

import net.miginfocom.swing.MigLayout;

/**
 * JPanel that shows a list of available taskdata files and buttons to add and cancel the selection.
 * The "add" button is only enabled when a taskdata file is selected
 * 
 * @see TaskdataSelectionController
 * 
 */
public class TaskdataSelectionPanel extends JPanel {

    private JButton cancelButton;
    private JButton addButton;
    private JList<String> taskDataFiles;
    private static final int MAX_HEIGHT = 300;
    private static final int MAX_WIDTH = 600;
    private static final int TASKDATA_FILES_LIST_WIDTH = 200;

    public TaskdataSelectionPanel() {
        // One column: each added component goes on its own row.
        setLayout(new MigLayout("wrap1"));
        setMaximumSize(new Dimension(MAX_WIDTH, MAX_HEIGHT));

        JLabel selectTaskdataLabel = new JLabel(Bundle.TaskdataSelectionPanel_select_taskdata_label_text());
        taskDataFiles = new JList<>();
        taskDataFiles.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        JScrollPane pane = new JScrollPane(taskDataFiles);
        pane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        pane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        // Zero minimum height lets the list shrink while keeping it at least 200 pixels wide.
        pane.setMinimumSize(new Dimension(TASKDATA_FILES_LIST_WIDTH, 0));

        add(selectTaskdataLabel);
        add(pane);

        // Add starts disabled until a selection arrives; getAddButton creates the button here,
        // before any caller asks for it.
        getAddButton().setEnabled(false);
    }

    /**
     * Sets the available taskdata files to selected by the user
     * @param files
     */
    public void setTaskdataFiles(String[] files) {
        // removeAll drops child components, not list items; setListData replaces the items.
        taskDataFiles.removeAll();
        taskDataFiles.setListData(files);
    }

    /**
     * Get the selected taskdata file.
     * @return the name of the taskdata file, null if no item has been selected.
     */
    public String getSelectedTaskdataFile() {
        return taskDataFiles.getSelectedValue();
    }

    public void addTaskdataFileSelectionListener(ListSelectionListener listener) {
        taskDataFiles.addListSelectionListener(listener);
    }

    public void removeTaskdataFileSelectionListener(ListSelectionListener listener) {
        taskDataFiles.removeListSelectionListener(listener);
    }
    /*
     * button getters
     */

    public JButton getCancelButton() {
        if (cancelButton == null) {
            cancelButton = new JButton(Bundle.TaskdataSelectionPanel_cancel_button_text());
        }
        return cancelButton;
    }

    /**
     * Final because the constructor calls it, so a subclass cannot override it during
     * construction.
     */
    public final JButton getAddButton() {
        if (addButton == null) {
            addButton = new JButton(Bundle.TaskdataSelectionPanel_add_button_text());
        }
        return addButton;
    }
}
