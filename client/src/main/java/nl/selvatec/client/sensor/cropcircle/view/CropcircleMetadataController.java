/*
 * Registers a top-level options category whose page lets the user pick a sensor data file format
 * and a sensor type, and moves those choices between the panel's combo boxes and
 * CropcirclePreference. The panel is built on first request and then reused. update loads the
 * stored preference values into it, and applyChanges saves the current selections back. Listeners
 * are only kept in the support object; nothing here fires change events.
 */
package nl.selvatec.client.sensor.cropcircle.view;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.JComponent;

import nl.selvatec.client.logging.AppLogFactory;
import nl.selvatec.client.logging.AppLogger;
import nl.selvatec.client.sensor.cropcircle.CropcirclePreference;

import org.netbeans.spi.options.OptionsPanelController;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;

@OptionsPanelController.TopLevelRegistration(categoryName = "#OptionsCategory_Name_Sensormetadata",
        iconBase = "nl/selvatec/client/sensor/cropcircle/view/sensormetadata32.png",
        keywords = "#OptionsCategory_Keywords_Sensormetadata", keywordsCategory = "Sensormetadata")
public class CropcircleMetadataController extends OptionsPanelController {

    private final PropertyChangeSupport pcs = new PropertyChangeSupport(this);
    private boolean changed;
    private static final AppLogger LOG = AppLogFactory.getLogger(CropcircleMetadataController.class);
    private CropcircleMetadataPanel metadataPanel;

    public void update() {
        load();
    }

    public void applyChanges() {
        store();
    }

    public void cancel() {
    }

    public boolean isValid() {
        return true;
    }

    /**
     * Because this always returns true, the options dialog sees the page as modified whenever it
     * asks, whatever the selection.
     */
    public boolean isChanged() {
        return true;
    }

    public HelpCtx getHelpCtx() {
        return null;
    }

    public JComponent getComponent(Lookup masterLookup) {
        return getPanel();
    }

    public void addPropertyChangeListener(PropertyChangeListener l) {
        pcs.addPropertyChangeListener(l);
    }

    public void removePropertyChangeListener(PropertyChangeListener l) {
        pcs.removePropertyChangeListener(l);
    }

    public CropcircleMetadataPanel getPanel() {
        // getComponent, load and store all go through here, so they share one panel instance.
        if (metadataPanel == null) {
            metadataPanel = new CropcircleMetadataPanel();
        }
        return metadataPanel;
    }

    void load() {
        // The combo boxes are not editable, so a stored value that is not one of the panel's fixed
        // choices leaves the current selection in place.
        getPanel().getDateFormatComboBox().setSelectedItem(CropcirclePreference.SENSOR_DATA_FILE_FORMAT.getValue());
        getPanel().getSensorTypeComboBox().setSelectedItem(CropcirclePreference.SENSOR_TYPE.getValue());
    }

    void store() {
        // The saved value is the toString of the selected item. The panel's models are non-empty,
        // so each combo box has its first item selected from construction.
        CropcirclePreference.SENSOR_DATA_FILE_FORMAT.saveValue(
                getPanel().getDateFormatComboBox().getSelectedItem().toString());
        CropcirclePreference.SENSOR_TYPE.saveValue(
                getPanel().getSensorTypeComboBox().getSelectedItem().toString());
    }
}
