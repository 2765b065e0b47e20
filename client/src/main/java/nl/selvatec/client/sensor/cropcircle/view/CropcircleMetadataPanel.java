/*
 * Builds a two-row form with two labeled drop-downs, one for a file date format and one for a
 * sensor model, laid out with MigLayout. The getters expose the combo boxes so a controller can
 * set and read their selections.
 */
package nl.selvatec.client.sensor.cropcircle.view;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public class CropcircleMetadataPanel extends JPanel {

    private JComboBox dateFormatComboBox;
    private JLabel fileFormatLabel;
    private JComboBox sensorTypeComboBox;
    private JLabel sensorTypeLabel;
    /**
     * These strings are the exact values the controller saves to the preferences and matches
     * against when loading.
     */
    private static final String[] FILE_FORMATS = {"DDMMYY", "YYYYMMDD"};
    private static final String[] SENSOR_TYPES = {"ACS-430", "ACS-470"};

    CropcircleMetadataPanel() {
        initComponents();
    }

    private void initComponents() {
        this.fileFormatLabel = new JLabel(Bundle.CropcircleMetadataPanel_fileFormatLabel_text());
        this.fileFormatLabel.setToolTipText(Bundle.CropcircleMetadataPanel_fileFormatLabel_toolTipText());
        this.dateFormatComboBox = new JComboBox<>();
        this.dateFormatComboBox.setModel(new DefaultComboBoxModel<>(FILE_FORMATS));
        this.sensorTypeLabel = new JLabel(Bundle.CropcircleMetadataPanel_sensorTypeLabel_text());
        this.sensorTypeComboBox = new JComboBox<>();
        this.sensorTypeComboBox.setModel(new DefaultComboBoxModel<>(SENSOR_TYPES));
        // "wrap 2" gives two columns, a label and then its combo box. The extra "wrap" on each
        // combo box ends its row explicitly.
        setLayout(new MigLayout("wrap 2"));
        add(fileFormatLabel);
        add(dateFormatComboBox, "right, wrap");
        add(sensorTypeLabel);
        add(sensorTypeComboBox, "right, wrap");
        
    }

    public JComboBox getDateFormatComboBox() {
        return dateFormatComboBox;
    }

    public JComboBox getSensorTypeComboBox() {
        return sensorTypeComboBox;
    }
}
