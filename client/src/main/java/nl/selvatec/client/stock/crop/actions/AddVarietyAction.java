/*
 * Adds a new variety, named and sourced from the bundle's defaults, to the crop definition behind
 * a variety group node. The lookup given at construction is queried only when the action runs, and
 * it must then hold a VarietyAggregateNode whose parent node's lookup holds the CropDefinition.
 */
package nl.selvatec.client.stock.crop.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import nl.selvatec.client.crop.model.CropDefinition;
import nl.selvatec.client.crop.model.Variety;
import nl.selvatec.client.model.AgroURI;
import nl.selvatec.client.model.EntityIdGenerator;
import nl.selvatec.client.stock.crop.visual.nodes.VarietyAggregateNode;

import org.openide.util.ImageUtilities;
import org.openide.util.Lookup;

public class AddVarietyAction extends AbstractAction {

    private static final String ADD_VARIETY_ACTION_TOOLTIP = Bundle.Add_variety_action_tooltip();
    private static final String ADD_VARIETY_ICON = "nl/selvatec/client/stock/crop/variety.png";
    private static final String ADD_VARIETY_ENABLED = "nl/selvatec/client/stock/crop/variety.png";
    private static final String ADD_VARIETY_DISABLED = "nl/selvatec/client/stock/crop/variety.png";
    /**
     * Queried each time the action runs, so the result follows what the lookup holds at that
     * moment.
     */
    private Lookup context;

    public AddVarietyAction(Lookup context) {
        super(Bundle.Add_variety_action_name());
        this.context = context;
        putValue(SMALL_ICON, ImageUtilities.loadImageIcon(ADD_VARIETY_ICON, false));
        putValue(SHORT_DESCRIPTION, ADD_VARIETY_ACTION_TOOLTIP);
    }

    @Override
    public void setEnabled(boolean doEnable) {
        // The small icon is reloaded before the flag is passed to AbstractAction, which stores it
        // and notifies the action's listeners.
        if (doEnable) {
            putValue(SMALL_ICON, ImageUtilities.loadImageIcon(ADD_VARIETY_ICON, false));
        } else {
            putValue(SMALL_ICON, ImageUtilities.loadImageIcon(ADD_VARIETY_ICON, false));
        }
        super.setEnabled(doEnable);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Lookup.lookup returns null when no such node is present, and the call on the next line
        // would then throw a NullPointerException.
        VarietyAggregateNode node = context.lookup(VarietyAggregateNode.class);
        CropDefinition activeCropDefinition = node.getParentNode().getLookup().lookup(CropDefinition.class);

        // The assert is checked only when assertions are enabled; without them a missing
        // definition surfaces as a NullPointerException at addVariety.
        assert activeCropDefinition != null : "Tried to add variety, but parent cropdefinition cannot be found in lookup";

        String source = Bundle.Crop_default_source();
        String name = Bundle.Variety_default_name();

        EntityIdGenerator idGenerator = Lookup.getDefault().lookup(EntityIdGenerator.class);
        String id = source + "/" + idGenerator.generateId("UserDefined");
        // This uses the three-argument Variety constructor, so the new variety carries the default
        // source as well as the default name.
        Variety variety = new Variety(new AgroURI("OTHER/00000000/VTY/0"), name, source);

        // Nothing in this method saves the definition.
        activeCropDefinition.addVariety(variety);
    }
}
