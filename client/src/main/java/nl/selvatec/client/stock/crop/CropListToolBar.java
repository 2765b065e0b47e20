package nl.selvatec.client.stock.crop;

import java.util.logging.Logger;

import javax.swing.JToolBar;

import nl.selvatec.client.crop.model.CropDefinition;
import nl.selvatec.client.crop.model.Classification;
import nl.selvatec.client.crop.model.Variety;
import nl.selvatec.client.stock.crop.actions.AddClassificationAction;
import nl.selvatec.client.stock.crop.actions.AddCropDefinitionAction;
import nl.selvatec.client.stock.crop.actions.AddVarietyAction;
import nl.selvatec.client.stock.crop.actions.RemoveAction;

import org.openide.util.Lookup;
import org.openide.util.LookupEvent;
import org.openide.util.LookupListener;
import org.openide.util.Utilities;

/**
 * A special toolbar for the crop list window. It shows two actions:
 *
 * <li> {@link RemoveAction}: only enabled when a crop definition, genus or variety is selected </li>
 * <li> {@link AddCropAction}: always enabled </li>
 *
 *
 * @see AddCropAction
 * @see AddGenusAction
 * @see AddVarietyAction
 * @see CropListVisualElement
 *
 * @see CropDefinitionNode
 * @see GeneraAggregateNode
 * @see VarietyAggregateNode
 *
 * @see Bundle
 *
 */
public class CropListToolBar extends JToolBar {

    /**
     * Toolbar specific logger.
     */
    private static final Logger LOGGER = Logger.getLogger(CropListToolBar.class.getName());
    /**
     * One listener is shared by all three results; it works out which one fired from the event
     * source.
     */
    private final Listener lookupListener = new Listener();
    /**
     * Results are kept in fields because a Lookup.Result that is no longer referenced can be
     * collected, and then its listener stops firing.
     */
    private final Lookup.Result<CropDefinition> cropDefLookupResult;
    private final Lookup.Result<Classification> genusLookupResult;
    private final Lookup.Result<Variety> varietyLookupResult;
    private RemoveAction removeAction;
    private AddCropDefinitionAction addCropAction;
    private AddClassificationAction addGenusAction;
    private AddVarietyAction addVarietyAction;
    
    public CropListToolBar() {
        removeAction = new RemoveAction(Utilities.actionsGlobalContext());
        // Remove starts disabled until a crop definition, genus or variety shows up in the global
        // context.
        removeAction.setEnabled(false);
        addCropAction = new AddCropDefinitionAction();
        addCropAction.setEnabled(true);
        addGenusAction = new AddClassificationAction(Utilities.actionsGlobalContext());
        // Genus and variety adding stay disabled; this listener never enables them.
        addGenusAction.setEnabled(false);
        addVarietyAction = new AddVarietyAction(Utilities.actionsGlobalContext());
        addVarietyAction.setEnabled(false);
        // Only remove and add crop are placed on the bar, with their names beside the icons.
        add(removeAction).setHideActionText(false);
        add(addCropAction).setHideActionText(false);

        // Add a LookupListener to detect whether a CropDefinition has been selected.
        cropDefLookupResult = Utilities.actionsGlobalContext().lookupResult(CropDefinition.class);
        cropDefLookupResult.addLookupListener(lookupListener);
        // Add a LookupListener to detect whether a Classification has been selected.
        genusLookupResult = Utilities.actionsGlobalContext().lookupResult(Classification.class);
        genusLookupResult.addLookupListener(lookupListener);
        // Add a LookupListener to detect whether a Variety has been selected.
        varietyLookupResult = Utilities.actionsGlobalContext().lookupResult(Variety.class);
        varietyLookupResult.addLookupListener(lookupListener);
    }

    /**
     * A {@link LookupListener} to detect when the selection in the global action context changes.
     */
    private class Listener implements LookupListener {

        @Override
        public void resultChanged(LookupEvent ev) {
            // Everything is reset first, so a selection with none of the three types leaves all
            // actions disabled.
            removeAction.setEnabled(false);
            addGenusAction.setEnabled(false);
            addVarietyAction.setEnabled(false);
            
            // All three results are inspected, as another type may still be selected when one
            // result becomes empty.
            if (!cropDefLookupResult.allInstances().isEmpty() || !genusLookupResult.allInstances().isEmpty()
                    || !varietyLookupResult.allInstances().isEmpty()) {
                removeAction.setEnabled(true);
            }
        }
    }
}
