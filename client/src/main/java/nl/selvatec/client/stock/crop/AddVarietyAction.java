/*
 * Swing action that adds a default-named Variety to the crop definition that owns the selected
 * VarietyAggregateNode. It reads the selection from the global action context, takes the
 * CropDefinition from that node's parent lookup, and applies the change through CropStorage so
 * variety listeners fire.
 */
package nl.selvatec.client.stock.crop;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import nl.selvatec.client.crop.model.CropDefinition;
import nl.selvatec.client.crop.model.Variety;

import org.openide.util.ImageUtilities;
import org.openide.util.Utilities;

public class AddVarietyAction extends AbstractAction {

    private static final String ADD_VARIETY_ACTION_TOOLTIP = Bundle.Add_variety_action_tooltip();
    private static final String ADD_VARIETY_ICON = "nl/selvatec/client/stock/crop/variety.png";
    private static final String ADD_VARIETY_ENABLED = "nl/selvatec/client/stock/crop/variety.png";
    private static final String ADD_VARIETY_DISABLED = "nl/selvatec/client/stock/crop/variety.png";

    public AddVarietyAction() {
        super(Bundle.Add_variety_action_name());
        putValue(SMALL_ICON, ImageUtilities.loadImage(ADD_VARIETY_ICON));
        putValue(SHORT_DESCRIPTION, ADD_VARIETY_ACTION_TOOLTIP);
    }

    @Override
    public void setEnabled(boolean doEnable) {
        // Swapping the icon first means any listener woken by the enabled property change in
        // super.setEnabled finds the icon already updated.
        if (doEnable) {
            putValue(SMALL_ICON, ImageUtilities.loadImage(ADD_VARIETY_ENABLED));
        } else {
            putValue(SMALL_ICON, ImageUtilities.loadImage(ADD_VARIETY_DISABLED));
        }
        super.setEnabled(doEnable);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // A VarietyAggregateNode must be selected, or the lookup returns null and dereferencing it
        // throws. The assert is skipped when assertions are off, in which case a null definition
        // is handed to addVariety.
        VarietyAggregateNode node = Utilities.actionsGlobalContext().lookup(VarietyAggregateNode.class);
        CropDefinition activeCropDefinition = node.getParentNode().getLookup().lookup(CropDefinition.class);
        assert (activeCropDefinition != null) : "Tried to add variety, but parent cropdefinition cannot be found in lookup";
        Variety variety = new Variety(Bundle.Variety_default_name(), Bundle.Variety_default_source());
        CropStorage.getInstance().addVariety(activeCropDefinition, variety);
    }
}
