/*
 * Shows one labelled combo box that lists every GridTypeEnum constant, and moves the chosen export
 * type to and from the IsobusPreference.EXPORT_TYPE preference. The controller calls load to show
 * the saved value, store to save the current choice, and valid to check whether the input may be
 * applied. valid always succeeds here.
 */
package nl.selvatec.client.isobus.type.visual;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import nl.selvatec.client.isobus.model.GridTypeEnum;
import nl.selvatec.client.isobus.IsobusPreference;

import org.openide.awt.Mnemonics;
import org.openide.util.NbBundle;

/**
 * panel to display the available options for the Iso bus type.
 *
 */
final class IsobusOptionsPanel extends JPanel {

    private final IsobusOptionsPanelController controller;
    private JComboBox exportTypeComboBox;
    private JLabel exportTypeLabel;

    IsobusOptionsPanel(IsobusOptionsPanelController controller) {
        this.controller = controller;
        initComponents();
    }

    private void initComponents() {

        exportTypeLabel = new JLabel();
        exportTypeComboBox = new JComboBox<>();

        // Mnemonics removes an ampersand from the localized text and uses the character after it
        // as the label's mnemonic.
        Mnemonics.setLocalizedText(exportTypeLabel, NbBundle.getMessage(IsobusOptionsPanel.class, "IsobusOptionsPanel.exportTypeLabel.text"));

        // DefaultComboBoxModel selects the first constant when the array is non-empty, so an item
        // is already selected before load runs.
        exportTypeComboBox.setModel(new DefaultComboBoxModel<>(GridTypeEnum.values()));

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(exportTypeLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(exportTypeComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(65, Short.MAX_VALUE)));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(exportTypeLabel).addComponent(exportTypeComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addContainerGap(32, Short.MAX_VALUE)));
    }

    void load() {
        // valueOf needs the stored text to match a constant name exactly. Any other text throws
        // IllegalArgumentException, and a null value throws NullPointerException.
        exportTypeComboBox.setSelectedItem(GridTypeEnum.valueOf(IsobusPreference.EXPORT_TYPE.getValue()));


    }

    void store() {
        // This saves the toString() of the selected item. It reads back correctly through load
        // only while that text equals the constant's name.
        IsobusPreference.EXPORT_TYPE.saveValue(this.exportTypeComboBox.getSelectedItem().toString());
    }

    boolean valid() {
        return true;
    }

    public JComboBox getExportTypeComboBox() {
        return exportTypeComboBox;
    }
}
