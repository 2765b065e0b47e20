/*
 * Shows a small settings form for one map layer (name, visibility, transparency slider and icon
 * display) and applies every change straight to its LayerInfo as the user makes it. The
 * constructor builds the components, then fills them from LayerInfo and remembers the starting
 * visibility and transparency. Because edits take effect live, cancelSettings writes those saved
 * values back to undo them. Transparency is held as a float on LayerInfo and as an int percentage
 * on the slider, converted by the two recalcTrans overloads.
 */
package nl.selvatec.client.geoviewer.jxmap.layerlist;

import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.miginfocom.swing.MigLayout;

import nl.selvatec.client.geoviewer.Layer;
import nl.selvatec.client.geoviewer.LayerInfo;

public class LayerSettingsPanel extends JPanel {

    public static final String TITLE_LABEL_FONT_NAME = "Dialog";
    public static final int TITLE_LABEL_FONT_SIZE = 12;
    public static final int TITLE_LABEL_FONT_STYLE = Font.PLAIN;
    private final LayerInfo layerInfo;
    private Layer layer;
    /**
     * Together with transparancyInit, the state captured in initSettings that cancelSettings
     * restores.
     */
    private boolean isVisibleInit;
    /**
     * True only until initialisation ends; lets the item listener skip the one event fired while
     * the checkboxes are first filled.
     */
    private boolean initDialogFirstTime = true;
    private int transparancyInit;
    private JCheckBox visibilityCheckbox;
    private JLabel titleTextLabel;
    private JPanel settingsPanel;
    private JSlider transparancySlider;
    private JCheckBox iconsDisplayedCheckbox;
    static final String VISIBILITY_CHECKBOX_NAME = "visibilityCheckbox";
    static final String ICONS_DISPLAYED_CHECKBOX_NAME = "iconsDisplayedCheckbox";

    public LayerSettingsPanel(Layer layer, LayerInfo layerInfo) {
        this.layer = layer;
        this.layerInfo = layerInfo;
        initComponents();
        initSettings();
    }

    private void initSettings() {
        isVisibleInit = layerInfo.isVisible();
        // Example: a transparency of 0.456 becomes slider value 45, since the float-to-int
        // conversion truncates.
        transparancyInit = recalcTrans(layerInfo.getTransparency());
        titleTextLabel.setText(layer.getName());
        visibilityCheckbox.setSelected(isVisibleInit);
        // If the value differs from the slider's current one, this fires the change listener,
        // which writes the converted value back to layerInfo, e.g. 45 is stored as 0.45.
        transparancySlider.setValue(transparancyInit);
        iconsDisplayedCheckbox.setSelected(layerInfo.showIcons());
        // Cleared here as well so that, if no item event fired during filling (both boxes left
        // unselected), the user's first real click is not swallowed.
        initDialogFirstTime = false;
    }

    public void cancelSettings() {
        if (isVisibleInit) {
            layerInfo.setVisible(true);
        } else {
            layerInfo.setVisible(false);
        }
        // Converts the saved slider value back to a float, e.g. 45 becomes 0.45.
        layerInfo.setTransparency((recalcTrans(transparancyInit)));
    }

    public static float recalcTrans(int trans) {
        // Slider value to LayerInfo float: 0 gives 0.0, 100 gives 1.0.
        return (float) ((float) trans / 100.0);
    }

    public static int recalcTrans(float trans) {
        // LayerInfo float to slider value, truncating toward zero: 0.999 gives 99.
        return (int) (trans * (float) 100);
    }

    private void initComponents() {
        settingsPanel = new JPanel();
        final JLabel titleLabel = new JLabel();
        titleTextLabel = new JLabel();
        JLabel visibilityLabel = new JLabel();
        JLabel transparancyLabel = new JLabel();
        transparancySlider = new JSlider();
        visibilityCheckbox = new JCheckBox();
        visibilityCheckbox.setName(VISIBILITY_CHECKBOX_NAME);
        JLabel iconVisibleLabel = new JLabel();
        iconsDisplayedCheckbox = new JCheckBox();
        iconsDisplayedCheckbox.setName(ICONS_DISPLAYED_CHECKBOX_NAME);

        settingsPanel.setBorder(BorderFactory.createTitledBorder(Bundle.LayerSettingsPanel_Settings_panel_border_title()));

        titleLabel.setText(Bundle.LayerSettingsPanel_Title_label_text()); // NOI18N

        visibilityLabel.setText(Bundle.LayerSettingsPanel_Visibility_label_text()); // NOI18N

        transparancyLabel.setText(Bundle.LayerSettingsPanel_Transparancy_label_text()); // NOI18N

        iconVisibleLabel.setText(Bundle.LayerSettingsPanel_icons_displayed_label_text()); // NOI18N

        titleTextLabel.setFont(new Font(TITLE_LABEL_FONT_NAME, TITLE_LABEL_FONT_STYLE, TITLE_LABEL_FONT_SIZE)); // NOI18N


        transparancySlider.addChangeListener(new TransparancyStateChangedStateListener());

        final ItemStateChangeListener stateListener = new ItemStateChangeListener();

        visibilityCheckbox.addItemListener(stateListener);
        iconsDisplayedCheckbox.addItemListener(stateListener);

        // Two columns with a 100-pixel gap, wrapping after every second component, so each label
        // sits beside its control in the add order below.
        MigLayout layout = new MigLayout("wrap 2", "[]100[]");
        this.settingsPanel.setLayout(layout);
        this.settingsPanel.add(titleLabel);
        this.settingsPanel.add(titleTextLabel);
        this.settingsPanel.add(visibilityLabel);
        this.settingsPanel.add(visibilityCheckbox);
        this.settingsPanel.add(transparancyLabel);
        this.settingsPanel.add(transparancySlider);
        this.settingsPanel.add(iconVisibleLabel);
        this.settingsPanel.add(iconsDisplayedCheckbox);

        add(settingsPanel);
    }


    private class TransparancyStateChangedStateListener implements ChangeListener {

        @Override
        public void stateChanged(ChangeEvent evt) {
            JSlider source = (JSlider) evt.getSource();
            // Runs on every slider change, including while dragging, so the map layer updates
            // live.
            layerInfo.setTransparency(recalcTrans(source.getValue()));
        }
    }

    /**
     * One listener serves both checkboxes and tells them apart by event source.
     */
    private class ItemStateChangeListener implements ItemListener {

        @Override
        public void itemStateChanged(ItemEvent evt) {
            /* setting the initial checkbox values fires an item event while the dialog
            is being initialised; that change already matches the layer and needs no handling. */
            if (initDialogFirstTime) {
                initDialogFirstTime = false;
            } else if (evt.getSource().equals(visibilityCheckbox)) {
                layerInfo.setVisible(visibilityCheckbox.isSelected());
            } else if (evt.getSource().equals(iconsDisplayedCheckbox)) {
                layerInfo.setShowIcons(iconsDisplayedCheckbox.isSelected());
            }
        }
    }
}
