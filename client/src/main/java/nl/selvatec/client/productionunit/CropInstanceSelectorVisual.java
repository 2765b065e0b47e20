/*
 * A form of three drop-downs in which the crop list is fixed when the panel is built. Each change
 * of crop rebuilds the classification and variety lists from that crop's definition, and each list
 * starts with a blank entry that stands for no choice. setSelected pushes an existing instance
 * into the drop-downs, and getSelectedInstance reads them back, turning a blank entry into null. A
 * listener given to addActionListener is attached to all three drop-downs.
 */
package nl.selvatec.client.productionunit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import nl.selvatec.client.crop.model.Classification;
import nl.selvatec.client.crop.model.CropDefinition;
import nl.selvatec.client.crop.model.CropInstance;
import nl.selvatec.client.crop.model.Variety;
import nl.selvatec.client.util.swing.FormRow;

/**
 * Chooses a crop instance: a crop definition, then one of its classifications and varieties.
 * Action listeners hear of every change of the choice.
 */
public class CropInstanceSelectorVisual extends JPanel {

    private final JComboBox<CropDefinition> cropCombo;
    /**
     * Typed as Object because the blank String entry shares these lists with the real
     * classifications and varieties.
     */
    private final JComboBox<Object> classificationCombo = new JComboBox<>();
    private final JComboBox<Object> varietyCombo = new JComboBox<>();

    public CropInstanceSelectorVisual(Set<CropDefinition> cropDefinitions) {
        setLayout(new MigLayout("insets 0, wrap"));
        // The set is copied into an array once, so crops added to it later do not show. The list's
        // order is the set's iteration order.
        cropCombo = new JComboBox<>(cropDefinitions.toArray(new CropDefinition[0]));
        cropCombo.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Every crop change resets the classification and variety choices to the blank
                // entry.
                fillDetails();
            }
        });
        add(new FormRow(true, Bundle.CropInstanceSelectorVisual_crop_label_text(), Bundle.CropInstanceSelectorVisual_crop_label_text(), cropCombo));
        add(new FormRow(false, Bundle.CropInstanceSelectorVisual_classification_label_text(), Bundle.CropInstanceSelectorVisual_classification_label_text(), classificationCombo));
        add(new FormRow(false, Bundle.CropInstanceSelectorVisual_variety_label_text(), Bundle.CropInstanceSelectorVisual_variety_label_text(), varietyCombo));
        // Fills the details for the crop selected at start, which is the first one. With an empty
        // set nothing is selected, and both lists hold only the blank entry.
        fillDetails();
    }

    /**
     * Fills the classification and variety choices from the chosen crop definition; "none" is the
     * first of each.
     */
    private void fillDetails() {
        CropDefinition definition = (CropDefinition) cropCombo.getSelectedItem();
        // A new model replaces the old one each time, so the earlier choice is lost and the model
        // selects its first item, the blank.
        classificationCombo.setModel(new DefaultComboBoxModel<>(withNone(definition == null ? null : definition.getClassifications())));
        varietyCombo.setModel(new DefaultComboBoxModel<>(withNone(definition == null ? null : definition.getVarieties())));
    }

    /**
     * Example: [A, B] becomes [" ", A, B], and null becomes just [" "]. getSelectedInstance tells
     * the blank apart from real entries by its type.
     */
    private static Object[] withNone(List<?> items) {
        List<Object> result = new ArrayList<>();
        result.add(" ");
        if (items != null) {
            result.addAll(items);
        }
        return result.toArray();
    }

    public void setSelected(CropInstance instance) {
        // With duplicates, the last matching crop stays selected. Classification and variety are
        // set after this loop, because a crop change rebuilds their lists.
        for (int i = 0; i < cropCombo.getItemCount(); i++) {
            if (cropCombo.getItemAt(i).getCrop().equals(instance.getCrop())) {
                cropCombo.setSelectedIndex(i);
            }
        }
        // A null classification or variety leaves the blank selected. An item that is not in the
        // list does not change the selection of a non-editable combo.
        if (instance.getClassification() != null) {
            classificationCombo.setSelectedItem(instance.getClassification());
        }
        if (instance.getVariety() != null) {
            varietyCombo.setSelectedItem(instance.getVariety());
        }
    }

    /**
     * @return the chosen crop instance, or null when there is no crop definition to choose
     */
    public CropInstance getSelectedInstance() {
        CropDefinition definition = (CropDefinition) cropCombo.getSelectedItem();
        if (definition == null) {
            return null;
        }
        Object classification = classificationCombo.getSelectedItem();
        Object variety = varietyCombo.getSelectedItem();
        // The blank String fails both instanceof tests and so becomes null. Variety is passed
        // before classification here.
        return new CropInstance(definition.getCrop(),
                variety instanceof Variety ? (Variety) variety : null,
                classification instanceof Classification ? (Classification) classification : null);
    }

    /**
     * One listener hears all three drop-downs; only the event source tells it which one changed.
     */
    public void addActionListener(ActionListener listener) {
        cropCombo.addActionListener(listener);
        classificationCombo.addActionListener(listener);
        varietyCombo.addActionListener(listener);
    }
}
