/*
 * Builds one crop definition node per entry of the list it is given, in list order. It listens to
 * the CropDefinitionStorage singleton and, on an add or remove event, calls refresh, which runs
 * createKeys again over the same list. The storage holds the listener only weakly, so it does not
 * keep this factory alive.
 */
package nl.selvatec.client.stock.crop;

import java.beans.IntrospectionException;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import nl.selvatec.client.crop.model.CropDefinition;
import nl.selvatec.client.stock.crop.storage.CropDefinitionStorage;

import org.openide.nodes.ChildFactory;
import org.openide.nodes.Node;
import org.openide.util.Exceptions;
import org.openide.util.WeakListeners;

/**
 * A {@link CropDefinitionNode} for each crop definition of the given list, refreshed when a
 * definition is added to or removed from the {@link CropDefinitionStorage}.
 */
public class CropsChildFactory extends ChildFactory<CropDefinition> implements PropertyChangeListener {

    /**
     * The list is kept rather than copied. When it is a view that follows the storage, each
     * refresh sees the latest additions and removals.
     */
    private final List<CropDefinition> cropDefinitions;

    /**
     * @param cropDefinitions the storage's live list of definitions
     */
    public CropsChildFactory(List<CropDefinition> cropDefinitions) {
        this.cropDefinitions = cropDefinitions;
        CropDefinitionStorage storage = CropDefinitionStorage.getInstance();
        // WeakListeners lets this listener drop out once the factory is no longer referenced, with
        // the storage as the source to detach from.
        storage.addPropertyChangeListener(WeakListeners.propertyChange(this, storage));
    }

    @Override
    protected boolean createKeys(List<CropDefinition> toPopulate) {
        // Returning true reports that all keys were given in this one call.
        toPopulate.addAll(cropDefinitions);
        return true;
    }

    @Override
    protected Node createNodeForKey(CropDefinition cropDefinition) {
        try {
            return new CropDefinitionNode(cropDefinition);
        } catch (IntrospectionException ex) {
            Exceptions.printStackTrace(ex);
            // A null node is treated by ChildFactory as no node for that key, so a definition
            // whose node fails to build is left out of the list.
            return null;
        }
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        if (CropDefinitionStorage.PROP_CROP_DEFINITION_ADD_REMOVE.equals(evt.getPropertyName())) {
            // Only the add or remove event triggers a refresh. Other property names from the
            // storage are ignored.
            refresh(false);
        }
    }
}
