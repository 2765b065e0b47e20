/*
 * Swing action that adds a default-named Genus to the crop definition owning the selected
 * GeneraAggregateNode. The target is found through the global action context: the selected node's
 * parent carries the CropDefinition in its lookup. The change goes through CropStorage so its
 * genus listeners are notified.
 */
package nl.selvatec.client.stock.crop;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import nl.selvatec.client.crop.model.CropDefinition;
import nl.selvatec.client.crop.model.Genus;

import org.openide.util.ImageUtilities;
import org.openide.util.Utilities;

public class AddGenusAction extends AbstractAction {

    private static final String ADD_GENUS_ACTION_TOOLTIP = Bundle.Add_genus_action_tooltip();
    private static final String ADD_GENUS_ICON = "nl/selvatec/client/stock/crop/genus.png";
    private static final String ADD_GENUS_ENABLED = "nl/selvatec/client/stock/crop/genus.png";
    private static final String ADD_GENUS_DISABLED = "nl/selvatec/client/stock/crop/genus.png";

    public AddGenusAction() {
        super(Bundle.Add_genus_action_name());
        putValue(SMALL_ICON, ImageUtilities.loadImage(ADD_GENUS_ICON));
        putValue(SHORT_DESCRIPTION, ADD_GENUS_ACTION_TOOLTIP);
    }

    @Override
    public void setEnabled(boolean doEnable) {
        // The icon is replaced before super.setEnabled fires the enabled change, so listeners
        // reacting to that change already see the matching icon.
        if (doEnable) {
            putValue(SMALL_ICON, ImageUtilities.loadImage(ADD_GENUS_ENABLED));
        } else {
            putValue(SMALL_ICON, ImageUtilities.loadImage(ADD_GENUS_DISABLED));
        }
        super.setEnabled(doEnable);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Requires a GeneraAggregateNode in the current selection; without one the lookup yields
        // null and the next call throws. The assert only runs with assertions enabled; otherwise a
        // missing definition reaches addGenus as null.
        GeneraAggregateNode node = Utilities.actionsGlobalContext().lookup(GeneraAggregateNode.class);
        CropDefinition activeCropDefinition = node.getParentNode().getLookup().lookup(CropDefinition.class);
        assert (activeCropDefinition != null) : "Tried to add genus, but parent cropdefinition cannot be found in lookup";
        Genus genus = new Genus(Bundle.Genus_default_name(), Bundle.Variety_default_source());
        CropStorage.getInstance().addGenus(activeCropDefinition, genus);
    }
}
