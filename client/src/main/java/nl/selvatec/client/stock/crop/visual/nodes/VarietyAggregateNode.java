/*
 * Shows a crop definition's varieties as a group node: the base class lists them and refreshes on
 * the varieties property, while this class sets the display name and icon and offers one add
 * action, which is given the node's own lookup.
 */
package nl.selvatec.client.stock.crop.visual.nodes;

import javax.swing.Action;

import nl.selvatec.client.crop.model.CropDefinition;
import nl.selvatec.client.crop.model.Variety;
import nl.selvatec.client.stock.crop.CropDefinitionNode;
import nl.selvatec.client.stock.crop.actions.AddVarietyAction;

import org.openide.util.NbBundle;
import org.openide.util.lookup.InstanceContent;

/**
 * The varieties of a crop definition.
 */
public class VarietyAggregateNode extends CropBeanAggregateNode<Variety> {

    private static final String ICON = "nl/selvatec/client/stock/crop/variety.png";

    public VarietyAggregateNode(CropDefinition cropDefinition) {
        super(cropDefinition, CropDefinition.PROP_VARIETIES, new InstanceContent());
        // The name comes from the bundle of CropDefinitionNode's package, under the key
        // VarietyNode.name.
        setDisplayName(NbBundle.getMessage(CropDefinitionNode.class, "VarietyNode.name"));
        setIconBaseWithExtension(ICON);
    }

    @Override
    public Action[] getActions(boolean context) {
        return new Action[]{new AddVarietyAction(getLookup())};
    }
}
