/*
 * Swing panel with a caption, a prompt label and a combo box of task object factories, laid out by
 * MigLayout in two columns; the caller fills the list and later reads the choice through the
 * shared combo box model.
 */
package nl.selvatec.client.task.factory;

import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public class TaskObjectFactorySelectPanel extends JPanel {

    private static final String SELECTION_LIST_PROMPT = Bundle.TaskObjectFactorySelectPanel_selectionlist_prompt();
    /**
     * Shared with the controller, which reads the selected item from it; addItem on the combo box
     * adds entries to this same model.
     */
    private ComboBoxModel<TaskObjectFactory> comboBoxModel = new DefaultComboBoxModel<TaskObjectFactory>();
    private JComboBox factoryComboBox;
    private JLabel caption;
    private JLabel selectionListPrompt;

    public TaskObjectFactorySelectPanel(final String panelText) {
        setLayout(new MigLayout("wrap 2"));
        factoryComboBox = new JComboBox();
        factoryComboBox.setModel(comboBoxModel);
        caption = new JLabel(panelText);
        selectionListPrompt = new JLabel(SELECTION_LIST_PROMPT);
        // The caption spans its whole row, so the prompt and the combo box share the next row.
        add(caption, "span");
        add(selectionListPrompt);
        add(factoryComboBox);
    }

    public ComboBoxModel<TaskObjectFactory> getComboBoxModel() {
        return comboBoxModel;
    }

    public void setTaskObjectFactories(List<TaskObjectFactory> factories) {
        for (TaskObjectFactory factory : factories) {
            factoryComboBox.addItem(factory);
        }
    }
}
