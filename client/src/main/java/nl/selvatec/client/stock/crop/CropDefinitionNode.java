package nl.selvatec.client.stock.crop;

import java.beans.IntrospectionException;

import javax.swing.Action;

import nl.selvatec.client.crop.model.CropDefinition;
import nl.selvatec.client.stock.crop.actions.RemoveAction;
import nl.selvatec.client.stock.crop.visual.nodes.ClassificationAggregateNode;
import nl.selvatec.client.stock.crop.visual.nodes.VarietyAggregateNode;

import org.openide.nodes.BeanNode;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.lookup.Lookups;

/**
 * Node representing a crop definition in the crop definition list. This node is
 * parent to two other nodes: one containing CropGenera and another containing
 * CropVarieties.
 *
 * @see GeneraAggregateNode
 * @see VarietyAggregateNode
 *
 * @see CropDefinition
 *
 * @see CropDefinitionChildren
 *
 * @see CropStorageManager
 *
 */
public class CropDefinitionNode extends BeanNode<CropDefinition> {

    private CropDefinition cropDefinition;
    private static final String CROPDEFINITION_ICON = "nl/selvatec/client/stock/crop/cropdefinition.png";

    /**
     * Construct a new CropDefinitionNode with the argument as its contents.
     *
     * @param cropDefinition the model for the Node
     *
     * @throws IntrospectionException when the argument cannot be introspected
     */
    public CropDefinitionNode(CropDefinition cropDefinition) throws IntrospectionException {
        // The fixed lookup carries the crop definition, and the add actions find it through the
        // parent of an aggregate node.
        super(cropDefinition, new CropDefinitionChildren(cropDefinition), Lookups.fixed(new Object[]{cropDefinition}));
        this.cropDefinition = cropDefinition;
        setIconBaseWithExtension(CROPDEFINITION_ICON);
    }

    @Override
    public Action[] getActions(boolean context) {
        // The context flag is ignored; the only menu action is remove.
        Action[] actions = new Action[1];
        actions[0] = new RemoveAction(getLookup());
        return actions;
    }

    @Override
    public HelpCtx getHelpCtx() {
        return new HelpCtx("nl.selvatec.client.stock.crop.croplist");
    }

    public CropDefinition getCropDefinition() {
        return this.cropDefinition;
    }

    /**
     * Node children for children of a CropDefinitionNode. Creates the genera
     * node and variety node
     *
     * @see GeneraAggregateNode
     * @see VarietyAggregateNode
     */
    private static class CropDefinitionChildren extends Children.Keys<CropDefinition> {

        public CropDefinitionChildren(CropDefinition bean) {
            // A single key gives exactly one createNodes call, which yields the genera node and
            // the variety node.
            setKeys(new CropDefinition[]{bean});
        }

        @Override
        protected Node[] createNodes(CropDefinition cropDefinition) {
            // Each aggregate node finds the crop definition through its parent, this node.
            return new Node[]{new ClassificationAggregateNode(cropDefinition),
                new VarietyAggregateNode(cropDefinition)};
        }
    }
}
