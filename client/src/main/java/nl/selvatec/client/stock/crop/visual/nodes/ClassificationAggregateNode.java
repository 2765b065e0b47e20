/*
 * Shows a crop definition's classifications as a group node: the base class makes one child per
 * classification and rebuilds the children when the classifications property fires, while this
 * class sets the display name and icon and offers one add action, which is given the node's own
 * lookup.
 */
package nl.selvatec.client.stock.crop.visual.nodes;

import javax.swing.Action;

import nl.selvatec.client.crop.model.Classification;
import nl.selvatec.client.crop.model.CropDefinition;
import nl.selvatec.client.stock.crop.CropDefinitionNode;
import nl.selvatec.client.stock.crop.actions.AddClassificationAction;

import org.openide.util.NbBundle;
import org.openide.util.lookup.InstanceContent;

/**
 * The classifications of a crop definition.
 */
public class ClassificationAggregateNode extends CropBeanAggregateNode<Classification> {

    private static final String ICON = "nl/selvatec/client/stock/crop/classification.png";

    public ClassificationAggregateNode(CropDefinition cropDefinition) {
        super(cropDefinition, CropDefinition.PROP_CLASSIFICATIONS, new InstanceContent());
        // The name is read under the key GeneraNode.name from the bundle of CropDefinitionNode's
        // package, not from a bundle in this package.
        setDisplayName(NbBundle.getMessage(CropDefinitionNode.class, "GeneraNode.name"));
        setIconBaseWithExtension(ICON);
    }

    @Override
    public Action[] getActions(boolean context) {
        return new Action[]{new AddClassificationAction(getLookup())};
    }
}
