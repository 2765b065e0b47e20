/*
 * Builds the observation editing form, stacked one component per line: a name row, a sample date
 * row, an add and remove button pair, a scrollable measurements table and an error message panel.
 * The panel holds no data logic; its getters expose each component so a controller can bind data,
 * attach listeners and show validation state. Each button carries an action command that lets one
 * listener tell the two apart.
 */
package nl.selvatec.client.sensor.visual;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

import nl.selvatec.client.sensor.model.MeasurementType;
import nl.selvatec.client.util.swing.FormRow;
import nl.selvatec.client.util.swing.MessagePanel;
import nl.selvatec.client.util.swing.button.ImageButton;

import org.jdesktop.swingx.JXDatePicker;
import org.openide.util.ImageUtilities;

public class ObservationVisualPanel extends JPanel {
    
    private JTextField nameField;
    private FormRow nameRow;
    private JXDatePicker sampleDatePicker;
    private FormRow dateRow;
    private JTable measurementsTable;
    private ImageButton addButton;
    /**
     * Images for the add button's normal, selected and disabled states, loaded once for the class
     * from resources.
     */
    private static final Image ADD_ICON = ImageUtilities.loadImage("nl/selvatec/client/sensor/visual/add.png"); //NOI18N
    private static final Image ADD_ICON_SELECTED = ImageUtilities.loadImage("nl/selvatec/client/sensor/visual/add_sel.png"); //NOI18N
    private static final Image ADD_ICON_DISABLED = ImageUtilities.loadImage("nl/selvatec/client/sensor/visual/add_dis.png"); //NOI18N
    private static final String ADD_ICON_TOOLTIP_TEXT = Bundle.ObservationVisualPanel_add_measurement_button_tooltip_text();
    /**
     * Public so a listener shared by both buttons can switch on the action command.
     */
    public static final String ADD_BUTTON_ACTION_COMMAND = "add";
    private ImageButton removeButton;
    private static final Image DELETE_ICON = ImageUtilities.loadImage("nl/selvatec/client/sensor/visual/delete.png"); //NOI18N
    private static final Image DELETE_ICON_SELECTED = ImageUtilities.loadImage("nl/selvatec/client/sensor/visual/delete_sel16.png"); //NOI18N
    private static final Image DELETE_ICON_DISABLED = ImageUtilities.loadImage("nl/selvatec/client/sensor/visual/delete_dis16.png"); //NOI18N
    private final String DELETE_ICON_TOOLTIP_TEXT = Bundle.ObservationVisualPanel_remove_measurement_button_tooltip_text();
    public static final String DELETE_BUTTON_ACTION_COMMAND = "delete";
    /**
     * Used both as the button panel's background and as the buttons' own background.
     */
    private static final Color ICON_BACKGROUND_COLOR = Color.WHITE;
    private MessagePanel errorPanel;
    
    public ObservationVisualPanel(){
        init();
    }
    
    private void init(){
        // wrap 1 puts each added component on its own line, in the order added.
        setLayout(new MigLayout("wrap 1"));
        
        nameField = new JTextField();
        nameRow =  new  FormRow(true, 
                Bundle.ObservationVisualPanel_name_label_text(), 
                Bundle.ObservationVisualPanel_name_label_text(), 
                nameField);
        sampleDatePicker = new JXDatePicker();
        dateRow = new FormRow(true, 
                Bundle.ObservationVisualPanel_sample_date_label_text(), 
                Bundle.ObservationVisualPanel_sample_date_label_text(), 
                sampleDatePicker);
        
        add(nameRow);
        add(dateRow);
        
        // wrap 2 places the add and remove buttons side by side on one line.
        JPanel buttonPanel = new JPanel(new MigLayout("wrap 2, insets 0 0 0 0"));
        buttonPanel.setBackground(ICON_BACKGROUND_COLOR);
        addButton = new ImageButton(ADD_ICON, ADD_ICON_SELECTED, ADD_ICON_DISABLED, ICON_BACKGROUND_COLOR, ADD_ICON_TOOLTIP_TEXT);
        addButton.setActionCommand(ADD_BUTTON_ACTION_COMMAND);
        buttonPanel.add(addButton, "gapleft 25");
        
        removeButton = new ImageButton(DELETE_ICON, DELETE_ICON_SELECTED, DELETE_ICON_DISABLED, ICON_BACKGROUND_COLOR, DELETE_ICON_TOOLTIP_TEXT);
        removeButton.setActionCommand(DELETE_BUTTON_ACTION_COMMAND);
        buttonPanel.add(removeButton);
        
        add(buttonPanel);
        measurementsTable = new JTable();
        // Gives the table a combo box editor for every column whose class is MeasurementType,
        // offering everything from MeasurementType.values(); a table model that reports that class
        // for a column gets this editor for it.
        JComboBox<MeasurementType> measurementComboBox = new JComboBox<MeasurementType>();
        measurementComboBox.setModel(new DefaultComboBoxModel<MeasurementType>(MeasurementType.values()));
        measurementsTable.setDefaultEditor(MeasurementType.class, new DefaultCellEditor(measurementComboBox));
        JScrollPane observationsPane = new JScrollPane(measurementsTable);
        // Sets only a minimum size, with its width taken from the date row's current width and a
        // minimum height of zero.
        observationsPane.setMinimumSize(new Dimension(dateRow.getWidth(),0));
        add(observationsPane, "gapleft 25");
        
        errorPanel = new MessagePanel(1);
        add(errorPanel, "gapleft 25");
        
    }
    
    /**
     * @return the nameField
     */
    public JTextField getNameField() {
        return nameField;
    }

    /**
     * @return the nameRow
     */
    public FormRow getNameRow() {
        return nameRow;
    }

    /**
     * @return the sampleDatePicker
     */
    public JXDatePicker getSampleDatePicker() {
        return sampleDatePicker;
    }

    /**
     * @return the sampleDateRow
     */
    public FormRow getSampleDateRow() {
        return dateRow;
    }

    /**
     * @return the measurementsTable
     */
    public JTable getMeasurementsTable() {
        return measurementsTable;
    }

    /**
     * @return the addButton
     */
    public JButton getAddButton() {
        // Returns the ImageButton typed as a plain JButton; callers use it to attach action
        // listeners.
        return addButton;
    }

    /**
     * @return the removeButton
     */
    public JButton getRemoveButton() {
        return removeButton;
    }

    /**
     * @return the errorPanel
     */
    public MessagePanel getErrorPanel() {
        return errorPanel;
    }
    
}
