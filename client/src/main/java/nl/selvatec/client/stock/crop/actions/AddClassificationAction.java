/*
 * Adds a new classification, named and sourced from the bundle's defaults, to the crop definition
 * behind a classification group node. The lookup given at construction is queried only when the
 * action runs, and it must then hold a ClassificationAggregateNode whose parent node's lookup
 * holds the CropDefinition.
 */
package nl.selvatec.client.stock.crop.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import nl.selvatec.client.crop.model.Classification;
import nl.selvatec.client.crop.model.CropDefinition;
import nl.selvatec.client.model.AgroURI;
import nl.selvatec.client.model.EntityIdGenerator;
import nl.selvatec.client.stock.crop.visual.nodes.ClassificationAggregateNode;

import org.openide.util.ImageUtilities;
import org.openide.util.Lookup;

public class AddClassificationAction extends AbstractAction {

    private static final String ADD_CLASSIFICATION_ACTION_TOOLTIP = Bundle.Add_classification_action_tooltip();
    private static final String ADD_CLASSIFICATION_ICON = "nl/selvatec/client/stock/crop/classification.png";
    private static final String ADD_CLASSIFICATION_ENABLED = "nl/selvatec/client/stock/crop/classification.png";
    private static final String ADD_CLASSIFICATION_DISABLED = "nl/selvatec/client/stock/crop/classification.png";
    /**
     * Queried each time the action runs, so the result follows what the lookup holds at that
     * moment.
     */
    private Lookup context;

    public AddClassificationAction(Lookup context) {
        super(Bundle.Add_classification_action_name());
        this.context = context;
        putValue(SMALL_ICON, ImageUtilities.loadImageIcon(ADD_CLASSIFICATION_ICON, false));
        putValue(SHORT_DESCRIPTION, ADD_CLASSIFICATION_ACTION_TOOLTIP);
    }

    @Override
    public void setEnabled(boolean doEnable) {
        // The small icon is reloaded before the flag is passed to AbstractAction, which stores it
        // and notifies the action's listeners.
        if (doEnable) {
            putValue(SMALL_ICON, ImageUtilities.loadImageIcon(ADD_CLASSIFICATION_ICON, false));
        } else {
            putValue(SMALL_ICON, ImageUtilities.loadImageIcon(ADD_CLASSIFICATION_ICON, false));
        }
        super.setEnabled(doEnable);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Lookup.lookup returns null when the context holds no such node, and the call on the next
        // line would then throw a NullPointerException.
        ClassificationAggregateNode node = context.lookup(ClassificationAggregateNode.class);
        CropDefinition activeCropDefinition = node.getParentNode().getLookup().lookup(CropDefinition.class);

        // The assert is checked only when assertions are enabled; without them a missing
        // definition surfaces as a NullPointerException at addClassification.
        assert activeCropDefinition != null : "Tried to add classification, but parent cropdefinition cannot be found in lookup";

        String source = Bundle.Crop_default_source();
        String name = Bundle.Classification_default_name();

        EntityIdGenerator idGenerator = Lookup.getDefault().lookup(EntityIdGenerator.class);
        String id = source + "/" + idGenerator.generateId("UserDefined");
        // The identifier comes from a fixed string, while the name and source come from the
        // bundle.
        Classification classification = new Classification(new AgroURI("OTHER/00000000/CLN/0"), name, source);

        // Nothing in this method saves the definition.
        activeCropDefinition.addClassification(classification);
    }
}
