/*
 * Keeps a list of crops and reports each change: setCrops fires only a property change, while
 * addCrop and removeCrop also fire an undoable event holding copies of the list before and after
 * the edit.
 */
package nl.selvatec.client.crop.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Class to store a list of crops.
 */
public class CropsStorage extends CropBean implements Serializable {

    public static final String PROP_CROP = "crops";
    private List<Crop> crops = new ArrayList<>();

    public CropsStorage() {
    }

    public List<Crop> getCrops() {
        return crops;
    }

    public void setCrops(ArrayList crops) {
        List<Crop> oldCrops = this.crops;
        this.crops = crops;
        getPropertyChangeSupport().firePropertyChange(PROP_CROP, oldCrops, crops);
    }

    public void addCrop(Crop crop) {
        List<Crop> oldCrops = new ArrayList<Crop>(this.crops);
        this.crops.add(crop);
        getPropertyChangeSupport().firePropertyChange(PROP_CROP, null, crop);
        // Copies are passed so later edits to the live list cannot alter the recorded before and
        // after states.
        fireUndoableEvent(PROP_CROP, this, oldCrops, new ArrayList<Crop>(this.crops));
    }

    public void removeCrop(Crop crop) {
        List<Crop> oldCrops = new ArrayList<Crop>(this.crops);
        // If the crop is absent the list stays unchanged, yet both events below still fire.
        this.crops.remove(crop);
        getPropertyChangeSupport().firePropertyChange(PROP_CROP, crop, null);
        fireUndoableEvent(PROP_CROP, this, oldCrops, new ArrayList<Crop>(this.crops));
    }
}
