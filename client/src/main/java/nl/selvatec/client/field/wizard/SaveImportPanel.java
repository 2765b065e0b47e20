/*
 * Panel with a message label and a combo box of field providers, one per row, both sharing a
 * single DefaultComboBoxModel.
 */
package nl.selvatec.client.field.wizard;

import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import net.miginfocom.swing.MigLayout;

import nl.selvatec.client.field.model.FieldProvider;
import nl.selvatec.client.util.swing.ASBodyPanel;

import org.openide.util.ImageUtilities;

public class SaveImportPanel extends ASBodyPanel {

    private ImageIcon titleIcon = new ImageIcon(ImageUtilities.loadImage("nl/selvatec/client/field/map_add32.png"));
    /**
     * This one model is shared by the combo box and by the getter and setter, so a selection made
     * in the box is what getSelectedFieldProvider returns.
     */
    private DefaultComboBoxModel defaultComboBoxModel = new DefaultComboBoxModel();
    private static final String DIALOG_TITLE = Bundle.Import_geometrical_wizard_panel_assign_to_fieldproject_title();
    
    public SaveImportPanel() {
        super(new MigLayout());
        init();
    }

    private void init() {
        setIcon(titleIcon);
       setName(DIALOG_TITLE);
        // add the components
        add(new JLabel(Bundle.Import_geometrical_wizard_panel_assign_to_fieldproject_message()),"wrap");
        // The "wrap" on the label puts the combo box on the next row, and "gaptop 20" adds space
        // above it.
        add(new JComboBox(defaultComboBoxModel),"gaptop 20");
    }

    public void setAvailableFieldProviders(List<FieldProvider> fieldProviders) {
        // The old entries are cleared first, so calling this again replaces the list. Adding to an
        // empty DefaultComboBoxModel selects the first element added.
        defaultComboBoxModel.removeAllElements();
        for (FieldProvider fieldProvider : fieldProviders) {
            defaultComboBoxModel.addElement(fieldProvider);
        }
    }

    public FieldProvider getSelectedFieldProvider() {
        // The cast holds because only FieldProvider objects are ever added. It returns null when
        // nothing is selected.
        return (FieldProvider) defaultComboBoxModel.getSelectedItem();
    }
    
}
