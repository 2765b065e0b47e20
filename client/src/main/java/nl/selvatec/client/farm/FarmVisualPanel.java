/*
 * The form for the wizard's single step. Typing in the name, location or enterprise id field, or
 * picking another issuing agency, refreshes the read-only folder field and calls fireChange on the
 * owning FarmWizardPanel. The getters give the wizard the entered values, with the farm folder
 * built as location/name.
 */
package nl.selvatec.client.farm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import net.miginfocom.swing.MigLayout;

import nl.selvatec.client.model.IssuingAgency;

import org.netbeans.spi.project.ui.support.ProjectChooser;
import org.openide.util.NbBundle.Messages;

/**
 * Input of the farm wizard: farm name, location (the folder in which the farm folder is made),
 * issuing agency and enterprise id.
 */
@Messages({
    "FarmVisualPanel_step=Name, Location and Enterprise Id",
    "FarmVisualPanel_name=Farm name:",
    "FarmVisualPanel_location=Location:",
    "FarmVisualPanel_browse=Browse...",
    "FarmVisualPanel_folder=Farm folder:",
    "FarmVisualPanel_issuing_agency=Issuing agency:",
    "FarmVisualPanel_enterprise_id=Enterprise id:"
})
final class FarmVisualPanel extends JPanel implements DocumentListener {

    private final FarmWizardPanel panel;
    private final JTextField nameField = new JTextField(30);
    private final JTextField locationField = new JTextField(30);
    private final JTextField folderField = new JTextField(30);
    private final JComboBox<IssuingAgency> issuingAgencyCombo = new JComboBox<>(IssuingAgency.values());
    private final JTextField enterpriseIdField = new JTextField(15);

    FarmVisualPanel(FarmWizardPanel panel) {
        // MigLayout with three columns, the middle one growing. Rows holding only a label and a
        // field end early with an explicit wrap.
        super(new MigLayout("wrap 3", "[][grow,fill][]"));
        this.panel = panel;
        // The component name becomes the step title in the wizard's step list, and
        // FarmWizardIterator reads it from here.
        setName(Bundle.FarmVisualPanel_step());
        // Starts in the platform's projects folder, which FarmWizardIterator moves to the new
        // farm's parent after creating a farm.
        locationField.setText(ProjectChooser.getProjectsFolder().getAbsolutePath());
        // Derived from location and name, so the user cannot edit it.
        folderField.setEditable(false);
        JButton browseButton = new JButton(Bundle.FarmVisualPanel_browse());
        browseButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                browse();
            }
        });
        issuingAgencyCombo.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // The combo has no document to listen to, so it notifies the panel directly.
                panel.fireChange();
            }
        });

        add(new JLabel(Bundle.FarmVisualPanel_name()));
        add(nameField, "wrap");
        add(new JLabel(Bundle.FarmVisualPanel_location()));
        add(locationField);
        add(browseButton);
        add(new JLabel(Bundle.FarmVisualPanel_folder()));
        add(folderField, "wrap");
        add(new JLabel(Bundle.FarmVisualPanel_issuing_agency()));
        add(issuingAgencyCombo, "growx 0, wrap");
        add(new JLabel(Bundle.FarmVisualPanel_enterprise_id()));
        add(enterpriseIdField, "growx 0, wrap");

        nameField.getDocument().addDocumentListener(this);
        locationField.getDocument().addDocumentListener(this);
        enterpriseIdField.getDocument().addDocumentListener(this);
        // Fills the folder field before any typing, from the default location and the empty name.
        updateFolder();
    }

    // The name is returned untrimmed, unlike the folder name built from it.
    String getFarmName() {
        return nameField.getText();
    }

    File getProjectFolder() {
        // Both parts are trimmed. Location "/data/farms " and name " North" give
        // /data/farms/North.
        return new File(locationField.getText().trim(), nameField.getText().trim());
    }

    IssuingAgency getIssuingAgency() {
        return (IssuingAgency) issuingAgencyCombo.getSelectedItem();
    }

    String getEnterpriseId() {
        return enterpriseIdField.getText().trim();
    }

    private void browse() {
        // The chooser opens at the current location, and only a confirmed folder replaces it. The
        // location document listener then refreshes the folder field.
        JFileChooser chooser = new JFileChooser(locationField.getText());
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            locationField.setText(chooser.getSelectedFile().getAbsolutePath());
        }
    }

    private void updateFolder() {
        folderField.setText(getProjectFolder().getAbsolutePath());
    }

    @Override
    public void insertUpdate(DocumentEvent e) {
        // Inserts and removals go through changedUpdate so every edit refreshes the folder field
        // and notifies the panel.
        changedUpdate(e);
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        changedUpdate(e);
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        updateFolder();
        panel.fireChange();
    }
}
