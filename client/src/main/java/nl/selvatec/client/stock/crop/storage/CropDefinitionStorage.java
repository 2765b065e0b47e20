package nl.selvatec.client.stock.crop.storage;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import nl.selvatec.client.crop.model.CropDefinition;
import nl.selvatec.client.crop.model.CropDefinitionManager;
import nl.selvatec.client.crop.model.CropManager;

import org.openide.util.Lookup;

/**
 * The crop definitions of the crop list, read from and written through the registered
 * {@link CropDefinitionManager} and {@link CropManager}. Adding or removing a definition fires
 * "cropDefinitionAddRemove" (old value null and new value the definition on add, the reverse on
 * remove).
 */
public final class CropDefinitionStorage {

    public static final String PROP_CROP_DEFINITION_ADD_REMOVE = "cropDefinitionAddRemove";
    /**
     * Created lazily on first getInstance(). Only that method is synchronized, not the list
     * operations.
     */
    private static CropDefinitionStorage instance;
    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    private final List<CropDefinition> cropDefinitions;

    private CropDefinitionStorage() {
        // Needs a CropDefinitionManager in the default lookup; the list is a copy, so later
        // changes to the manager's result do not show here.
        cropDefinitions = new ArrayList<>(getCropDefinitionManager().findAll());
        Collections.sort(cropDefinitions, new Comparator<CropDefinition>() {

            @Override
            public int compare(CropDefinition a, CropDefinition b) {
                // Case-insensitive, null names first: "Banana", null, "apple" sort as null,
                // "apple", "Banana". Only the initial read is sorted.
                return Comparator.nullsFirst(String.CASE_INSENSITIVE_ORDER).compare(a.getName(), b.getName());
            }
        });
    }

    public static synchronized CropDefinitionStorage getInstance() {
        if (instance == null) {
            instance = new CropDefinitionStorage();
        }
        return instance;
    }

    /**
     * The stored definitions, in the order they were read (by name) and then added: a read-only
     * view that follows later additions and removals.
     */
    public List<CropDefinition> getCropDefinitions() {
        return Collections.unmodifiableList(cropDefinitions);
    }

    /**
     * Stores the definition with its crop and tells the listeners.
     */
    public void addCropDefinition(CropDefinition cropDefinition) {
        // There is no duplicate check; adding the same definition twice stores it twice.
        cropDefinitions.add(cropDefinition);
        // Saved before the event fires, so listeners see a definition that is already stored.
        save(cropDefinition);
        propertyChangeSupport.firePropertyChange(PROP_CROP_DEFINITION_ADD_REMOVE, null, cropDefinition);
    }

    public void removeCropDefinition(CropDefinition cropDefinition) {
        // Manager, crop and event are touched only when the list held an equal definition.
        if (cropDefinitions.remove(cropDefinition)) {
            getCropDefinitionManager().remove(cropDefinition);
            Lookup.getDefault().lookup(CropManager.class).remove(cropDefinition.getCrop());
            propertyChangeSupport.firePropertyChange(PROP_CROP_DEFINITION_ADD_REMOVE, cropDefinition, null);
        }
    }

    /**
     * Writes the definition and its crop again, after a change of a name, colour, source or
     * child.
     */
    public void save(CropDefinition cropDefinition) {
        Lookup.getDefault().lookup(CropManager.class).save(cropDefinition.getCrop());
        getCropDefinitionManager().save(cropDefinition);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    private static CropDefinitionManager getCropDefinitionManager() {
        // Looked up on every call rather than cached.
        return Lookup.getDefault().lookup(CropDefinitionManager.class);
    }
}
