package nl.selvatec.client.stock.crop;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nl.selvatec.client.crop.model.CropDefinition;
import nl.selvatec.client.crop.model.Genus;
import nl.selvatec.client.crop.model.Variety;

/**
 * Class for representing the data storage.
 */
public class CropStorage implements Serializable {

    private static final long serialVersionUID = 1L;
    public static final String TYPE = "nl-selvatec-client-stock-crop";
    private List<CropDefinition> cropDefinitions;
    private PropertyChangeSupport changeSupport;
    /**
     * Lazily created singleton shared by every view and action in this package.
     */
    private static CropStorage instance;
    public static final String PROP_CROP_DEFINITION = "cropDefinition";
    public static final String PROP_VARIETY = "variety";
    public static final String PROP_GENUS = "genus";

    private CropStorage() {
        cropDefinitions = new ArrayList<CropDefinition>();
        changeSupport = new PropertyChangeSupport(this);
        // Create some test nodes

        List<Variety> varieties = new ArrayList<Variety>();
        varieties.add(new Variety("V1"));
        varieties.add(new Variety("V2"));
        varieties.add(new Variety("V3"));
        List<Genus> gena = new ArrayList<Genus>();
        gena.add(new Genus("A"));
        gena.add(new Genus("B"));
        gena.add(new Genus("C"));
        List<Variety> varieties2 = new ArrayList<Variety>();
        varieties2.add(new Variety("1111111111111111"));
        varieties2.add(new Variety("2222222222222222"));
        List<Genus> gena2 = new ArrayList<Genus>();
        gena2.add(new Genus("Aaaaaaaaaaaaa"));
        gena2.add(new Genus("Bbbbbbbbbbbbb"));
        cropDefinitions.add(new CropDefinition("dummy", varieties, gena));
        cropDefinitions.add(new CropDefinition("dummy2", varieties2, gena2));
    }

    /**
     * Not synchronized; the first call builds the instance with its initial sample definitions.
     */
    public static CropStorage getInstance() {
        if (instance == null) {
            instance = new CropStorage();
        }
        return instance;
    }

    /**
     * @return a UNMODIFIABLE list of the currently known cropDefinitions.
     */
    public List<CropDefinition> getCropDefinitions() {
        // A read-only view that stays backed by the live list, so later adds and removes show
        // through it.
        return Collections.unmodifiableList(cropDefinitions);
    }

    /**
     * Remove the argument from the crop definitions list.
     *
     * @param cropDefinition
     */
    public void removeCropDefinition(CropDefinition cropDefinition) {
        // Removing an absent definition leaves the list unchanged, but the event below still
        // fires.
        this.cropDefinitions.remove(cropDefinition);
        // A null new value marks a removal; the old value is the item removed.
        changeSupport.firePropertyChange(PROP_CROP_DEFINITION, cropDefinition, null);
    }

    /**
     * Remove the argument from genera contained in the argument cropdefinition.
     *
     * @param cropDefinition
     * @param genus
     */
    public void removeGenus(CropDefinition cropDefinition, Genus genus) {
        // The event carries only the genus, not the crop definition it was removed from.
        cropDefinition.removeGenus(genus);
        changeSupport.firePropertyChange(PROP_GENUS, genus, null);
    }

    /**
     * Remove the argument from variety contained in the argument cropdefinition
     *
     * @param cropDefinition
     * @param variety
     */
    public void removeVariety(CropDefinition cropDefinition, Variety variety) {
        // The event carries only the variety, not the crop definition it was removed from.
        cropDefinition.removeVariety(variety);
        changeSupport.firePropertyChange(PROP_VARIETY, variety, null);
    }

    /**
     * Add cropdefinition to the list of contained cropdefinitions.
     *
     * @param cropDefinition
     */
    public void addCrop(CropDefinition cropDefinition) {
        // Duplicates are not checked; adding the same definition twice lists it twice.
        this.cropDefinitions.add(cropDefinition);
        // A null old value marks an addition. The event always fires because old and new differ.
        changeSupport.firePropertyChange(PROP_CROP_DEFINITION, null, cropDefinition);
    }

    /**
     * Add a genus to the argument cropdefinition.
     *
     * @param cropDefinition
     * @param genus
     */
    public void addGenus(CropDefinition cropDefinition, Genus genus) {
        // The event carries only the genus, not the crop definition it was added to.
        cropDefinition.addGenus(genus);
        changeSupport.firePropertyChange(PROP_GENUS, null, genus);
    }

    /**
     * Add a variety to the argument cropdefinition.
     *
     * @param cropDefinition
     * @param variety
     */
    public void addVariety(CropDefinition cropDefinition, Variety variety) {
        // The event carries only the variety, not the crop definition it was added to.
        cropDefinition.addVariety(variety);
        changeSupport.firePropertyChange(PROP_VARIETY, null, variety);
    }

    /**
     * Listeners are registered per property name: PROP_CROP_DEFINITION, PROP_GENUS or
     * PROP_VARIETY.
     */
    public void addPropertyChangeListener(String property, PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener(property, listener);
    }

    public void removePropertyChangeListener(String property, PropertyChangeListener listener) {
        changeSupport.removePropertyChangeListener(property, listener);
    }
}
