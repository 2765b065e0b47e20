/*
 * Observable holder for the crop definitions shown in the editor, kept in a synchronized list. It
 * reports changes through the property change support inherited from CropBean and records adds and
 * removes as undoable edits.
 */
package nl.selvatec.client.stock.crop;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nl.selvatec.client.crop.model.CropBean;
import nl.selvatec.client.crop.model.CropDefinition;

public class CropsStorage extends CropBean implements Serializable {

	private List<CropDefinition> crops = Collections.synchronizedList(new ArrayList<CropDefinition>());
	public static final String PROP_CROP = "crops";

	/**
	 * Returns an unmodifiable copy, so callers see a snapshot and must change crops through this
	 * class.
	 */
	public List<CropDefinition> getCrops() {
		List<CropDefinition> copyCrops = new ArrayList<>(this.crops);
		return Collections.unmodifiableList(copyCrops);
	}

	public void setCrops(ArrayList crops) {
		List<CropDefinition> old = this.crops;
		this.crops = Collections.synchronizedList(new ArrayList<CropDefinition>(crops));
		// PropertyChangeSupport skips the event when both values are equal, so replacing the list
		// with one of identical contents notifies no one.
		getPropertyChangeSupport().firePropertyChange(PROP_CROP, old, crops);
	}

	public void addCrop(CropDefinition crop) {
		List<CropDefinition> old = new ArrayList<>(this.crops);
		this.crops.add(crop);
		getPropertyChangeSupport().firePropertyChange(PROP_CROP, null, crop);
		// Only user_input crops produce an undoable edit here, while removeCrop records one on
		// every call, even when the crop was not in the list.
		if (crop.getSource().equals("user_input")) {
			fireUndoableEvent(PROP_CROP, this, old, new ArrayList<>(this.crops));
		}
	}

	public void removeCrop(CropDefinition crop) {
		List<CropDefinition> old = new ArrayList<>(this.crops);
		this.crops.remove(crop);
		getPropertyChangeSupport().firePropertyChange(PROP_CROP, crop, null);
		fireUndoableEvent(PROP_CROP, this, old, new ArrayList<>(this.crops));
	}
}
