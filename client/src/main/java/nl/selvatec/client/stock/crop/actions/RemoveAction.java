/*
 * Removes whatever the selection context holds when the action runs: selected classifications and
 * varieties are taken out of each selected crop definition, and a selected definition is dropped
 * from the storage only when no child is selected at all. The enabled and disabled states each
 * show their own cross icon.
 */
package nl.selvatec.client.stock.crop.actions;

import java.awt.event.ActionEvent;
import java.util.Collection;

import javax.swing.AbstractAction;

import nl.selvatec.client.crop.model.Classification;
import nl.selvatec.client.crop.model.CropDefinition;
import nl.selvatec.client.crop.model.Variety;
import nl.selvatec.client.stock.crop.storage.CropDefinitionStorage;

import org.openide.util.ImageUtilities;
import org.openide.util.Lookup;

public class RemoveAction extends AbstractAction {

    private static final String REMOVE_ACTION_TOOLTIP = "Remove";
    private String REMOVE_ICON_ENABLED = "nl/selvatec/client/stock/crop/enabled_cross.png";
    private String REMOVE_ICON_DISABLED = "nl/selvatec/client/stock/crop/disabled_cross.png";
    /**
     * Queried on every run, once for definitions and again for the children while each definition
     * is handled.
     */
    private Lookup context;

    public RemoveAction(Lookup context) {
        super(Bundle.Remove_action_name());
        this.context = context;
        // The action starts with the disabled icon until setEnabled is first called.
        putValue(SMALL_ICON, ImageUtilities.loadImageIcon(REMOVE_ICON_DISABLED, false));
        putValue(SHORT_DESCRIPTION, REMOVE_ACTION_TOOLTIP);
    }

    @Override
    public void setEnabled(boolean doEnable) {
        if (doEnable) {
            // The icon is swapped before the flag is passed to AbstractAction, so listeners
            // notified of the change see the matching icon.
            putValue(SMALL_ICON, ImageUtilities.loadImageIcon(REMOVE_ICON_ENABLED, false));
        } else {
            putValue(SMALL_ICON, ImageUtilities.loadImageIcon(REMOVE_ICON_DISABLED, false));
        }
        super.setEnabled(doEnable);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Example: a context holding definition D and variety V removes V from D and keeps D; a
        // context holding only D removes D from the storage. With no definition in the context,
        // nothing happens even if children are selected.
        for (CropDefinition cropDefinition : getSelectedCropDefinitions()) {
            removeSelectedClassifications(cropDefinition);
            removeSelectedVarieties(cropDefinition);
            removeSelectedCropDefinition(cropDefinition);
        }
    }

    private Collection<? extends CropDefinition> getSelectedCropDefinitions() {
        return context.lookupAll(CropDefinition.class);
    }

    private void removeSelectedClassifications(CropDefinition cropDefinition) {
        for (Classification classification : getSelectedClassifications()) {
            // Each selected classification is removed from every selected definition, whichever of
            // them holds it.
            cropDefinition.removeClassification(classification);
        }
    }

    private Collection<? extends Classification> getSelectedClassifications() {
        return context.lookupAll(Classification.class);
    }

    private void removeSelectedVarieties(CropDefinition cropDefinition) {
        for (Variety variety : getSelectedVarieties()) {
            cropDefinition.removeVariety(variety);
        }
    }

    private Collection<? extends Variety> getSelectedVarieties() {
        return context.lookupAll(Variety.class);
    }

    private void removeSelectedCropDefinition(CropDefinition cropDefinition) {
        // A selected child protects its definition, so selecting a child never deletes the
        // definition along with it.
        if (getSelectedClassifications().isEmpty() && getSelectedVarieties().isEmpty()) {
            CropDefinitionStorage.getInstance().removeCropDefinition(cropDefinition);
        }
    }
}
