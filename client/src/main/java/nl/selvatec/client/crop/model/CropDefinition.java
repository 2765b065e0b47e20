/*
 * Groups a crop with its lists of varieties and classifications under the CTN item id type. Name
 * and color are not held here: they are read from and written to the crop, and every event the
 * crop fires is passed on to this definition's listeners. Each list lives in an inner CropBeans
 * holder. For single adds and removes, the holder fires a property event named after its list,
 * plus an undoable event with before and after copies. Listener registration is passed down to the
 * beans each list holds at call time.
 */
package nl.selvatec.client.crop.model;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import nl.selvatec.client.model.EnterpriseIdProvider;
import nl.selvatec.client.model.ItemIdType;

/**
 * Crop Definition object in the Crop model.
 * 
 */
public class CropDefinition extends CropBean implements Serializable, PropertyChangeListener {

    public static final String EXT = "ctn"; //NOI18N
    private Crop crop;
    public static final String PROP_VARIETIES = "varieties"; //NOI18N
    private CropBeans<Variety> varieties;
    public static final String PROP_CLASSIFICATIONS = "classifications"; //NOI18N
    private CropBeans<Classification> classifications;

    public CropDefinition(EnterpriseIdProvider eip, Crop crop) {
        super(eip, ItemIdType.CTN);

        setCrop(crop);

        varieties = new CropBeans<Variety>(PROP_VARIETIES);
        classifications = new CropBeans<Classification>(PROP_CLASSIFICATIONS);
    }

    public final void setCrop(Crop crop) {
        this.crop = crop;
        // Registers this definition so every event the crop fires reaches propertyChange and is
        // passed on; a null crop throws NullPointerException here.
        crop.addPropertyChangeListener(this);
    }

    public Crop getCrop() {
        return crop;
    }

    @Override
    public void setColor(Color color) {
        getCrop().setColor(color);
    }

    @Override
    public Color getColor() {
        return getCrop().getColor();
    }

    public void setClassifications(List<Classification> newClassifications) {
        classifications.setCropBeans(newClassifications);
    }

    public List<Classification> getClassifications() {
        return classifications.toList();
    }

    public void addClassification(Classification classification) {
        classifications.add(classification);
    }

    public void removeClassification(Classification classification) {
        classifications.remove(classification);
    }

    public void setVarieties(List<Variety> newVarieties) {
        varieties.setCropBeans(newVarieties);
    }

    public List<Variety> getVarieties() {
        return varieties.toList();
    }

    public void addVariety(Variety variety) {
        varieties.add(variety);
    }

    public void removeVariety(Variety variety) {
        varieties.remove(variety);
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Re-fires the crop's event object unchanged, so listeners see the crop, not this
        // definition, as its source.
        getPropertyChangeSupport().firePropertyChange(evt);
    }

    @Override
    public String toString() {
        return getName();
    }

    @Override
    public void setName(String name) {
        getCrop().setName(name);
    }

    @Override
    public String getName() {
        return getCrop().getName();
    }

    @Override
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        super.addPropertyChangeListener(listener);
        varieties.addPropertyChangeListener(listener);
        classifications.addPropertyChangeListener(listener);
    }

    @Override
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        super.removePropertyChangeListener(listener);
        varieties.removePropertyChangeListener(listener);
        classifications.removePropertyChangeListener(listener);
    }

    private class CropBeans<T extends CropBean> implements Serializable {

        private final String propertyName;
        private List<T> cropBeans;

        public CropBeans(String propertyName) {
            this.propertyName = propertyName;
            this.cropBeans = new ArrayList<T>();
        }

        void add(T cropBean) {
            List<T> old = new ArrayList<T>(cropBeans);
            cropBeans.add(cropBean);
            // Reports the added bean as the new value with a null old value, then passes copies of
            // the list before and after the add to fireUndoableEvent.
            getPropertyChangeSupport().firePropertyChange(propertyName, null, cropBean);
            fireUndoableEvent(propertyName, CropDefinition.this, old, new ArrayList<T>(cropBeans));
        }

        void remove(T cropBean) {
            List<T> old = new ArrayList<T>(cropBeans);
            // Removes only the first equal element; if none matches, the list is unchanged but
            // both events still fire.
            cropBeans.remove(cropBean);
            getPropertyChangeSupport().firePropertyChange(propertyName, cropBean, null);
            fireUndoableEvent(propertyName, CropDefinition.this, old, new ArrayList<T>(cropBeans));
        }

        void setCropBeans(List<T> cropBeans) {
            List<T> old = new ArrayList<T>(this.cropBeans);
            // The caller's list becomes the backing list itself, and no undoable event is fired
            // for this replacement.
            this.cropBeans = cropBeans;
            // Compares against a copy of the previous contents: replacing [a, b] with a new list
            // [a, b] fires nothing, since equal non-null values are suppressed.
            getPropertyChangeSupport().firePropertyChange(propertyName, old, cropBeans);
        }

        List<T> toList() {
            // Returns the backing list itself, so edits made through it fire no events.
            return cropBeans;
        }

        void addPropertyChangeListener(PropertyChangeListener listener) {
            // Only beans present now get the listener; beans added afterwards are not registered.
            for (CropBean cropBean : cropBeans) {
                cropBean.addPropertyChangeListener(listener);
            }
        }

        void removePropertyChangeListener(PropertyChangeListener listener) {
            for (CropBean cropBean : cropBeans) {
                cropBean.removePropertyChangeListener(listener);
            }
        }
    }
}
