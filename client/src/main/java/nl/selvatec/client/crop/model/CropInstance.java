/*
 * Ties a crop, referenced only by its URI, to a variety and a classification. On every access the
 * crop is looked up through the CropManager in the default Lookup, and name and color are read
 * from it. A weakly attached listener re-fires the crop's color changes to this instance's
 * listeners. The support object and the listener are transient: deserialization rebuilds the
 * listener, and the support is created lazily.
 */
package nl.selvatec.client.crop.model;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

import nl.selvatec.client.model.AgroURI;

import org.openide.util.Lookup;
import org.openide.util.WeakListeners;

public class CropInstance implements Serializable {

    private transient PropertyChangeSupport propertyChangeSupport;
    public static final String PROP_COLOR = "color"; //NOI18N
    private AgroURI cropURI;
    private Variety variety;
    private Classification classification;
    private transient CropColorChangeListener changeListener;

    public CropInstance(Crop crop, Variety variety, Classification classification) {

        // Checked first because only the URI is stored; a null crop fails here with
        // NullPointerException.
        if (crop.getURI() == null) {
            throw new IllegalArgumentException("Crop needs an URI set");
        }

        setCrop(crop);
        setVariety(variety);
        setClassification(classification);

        initCropColorListener();
    }

    private void initCropColorListener() {
        Crop crop = getCrop();
        if (crop != null) {
            changeListener = new CropColorChangeListener();
            // The weak wrapper lets the crop drop the listener once this instance is gone, while
            // the changeListener field holds the strong reference that keeps it alive until then.
            crop.addPropertyChangeListener(PROP_COLOR, WeakListeners.propertyChange(changeListener, crop));
        }
    }

    public final void setCropDefinition(CropDefinition cropDefinition) {
        setCrop(cropDefinition.getCrop());
    }

    public final void setCrop(Crop crop) {
        this.cropURI = crop.getURI();
    }

    public Crop getCrop() {
        if (cropURI != null) {
            // Resolves anew on each call, so the returned crop is whatever the manager holds for
            // the URI at that moment.
            CropManager manager = Lookup.getDefault().lookup(CropManager.class);
            return manager.find(cropURI);
        }
        return null;
    }

    public final void setVariety(Variety variety) {
        this.variety = variety;
    }

    public Variety getVariety() {
        return variety;
    }

    public final void setClassification(Classification classification) {
        this.classification = classification;
    }

    public Classification getClassification() {
        return classification;
    }
    // delegates:

    public Color getColor() {
        return getCrop().getColor();
    }

    public String getName() {
        return getCrop().getName();
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        getPropertyChangeSupport().addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        getPropertyChangeSupport().removePropertyChangeListener(listener);
    }

    protected PropertyChangeSupport getPropertyChangeSupport() {
        if (propertyChangeSupport == null) {
            propertyChangeSupport = new PropertyChangeSupport(this);
        }
        return propertyChangeSupport;
    }

    // Forwards color changes of the crop to this instance's listeners
    private class CropColorChangeListener implements PropertyChangeListener {

        @Override
        public void propertyChange(PropertyChangeEvent pce) {
            if (PROP_COLOR.equals(pce.getPropertyName())) {
                // Re-fires with this instance as the source, keeping the crop's old and new color
                // values.
                getPropertyChangeSupport().firePropertyChange(PROP_COLOR, pce.getOldValue(), pce.getNewValue());
            }
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Restores the fields, then re-attaches the color listener, which serialization loses
        // because its field is transient.
        in.defaultReadObject();
        initCropColorListener();
    }
}
