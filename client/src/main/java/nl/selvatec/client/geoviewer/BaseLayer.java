/*
 * A Layer that holds a name, a palette, and an optional category and data provider. Listeners
 * registered with it, including those for events that subclasses fire through getChangeSupport,
 * receive PROPERTY_PALETTE when setPalette changes the palette. As a Transferable it offers only
 * Layer.DATA_FLAVOR, and the transfer data is the layer instance itself. It has no actions and is
 * not interactive. toString gives the name for display in lists and trees.
 */
package nl.selvatec.client.geoviewer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import nl.selvatec.client.model.DataProvider;

/**
 * A named layer with a palette; it fires "palette" when the palette changes and is dragged as
 * itself under {@link Layer#DATA_FLAVOR}. Without a category or data provider these stay null.
 */
public class BaseLayer implements Layer {

    public static final String PROPERTY_PALETTE = "palette";
    /**
     * Shared with subclasses through getChangeSupport, so their events, such as
     * SingleObjectLayer's geometry changes, reach the same listeners as palette changes.
     */
    private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
    private final Category category;
    private final String name;
    private final DataProvider dataProvider;
    /**
     * The only field that can change after construction.
     */
    private Palette palette;

    public BaseLayer(Palette palette, Category category, String name, DataProvider dataProvider) {
        this.palette = palette;
        this.category = category;
        this.name = name;
        this.dataProvider = dataProvider;
    }

    public BaseLayer(Palette palette, String name) {
        // Category and data provider stay null for layers built this way.
        this(palette, null, name, null);
    }

    protected PropertyChangeSupport getChangeSupport() {
        return changeSupport;
    }

    @Override
    public Category getCategory() {
        return category;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Palette getPalette() {
        return palette;
    }

    @Override
    public void setPalette(Palette palette) {
        Palette old = this.palette;
        this.palette = palette;
        // PropertyChangeSupport fires nothing when the old and new palettes are equal and
        // non-null, so setting the same palette again is silent.
        changeSupport.firePropertyChange(PROPERTY_PALETTE, old, palette);
    }

    @Override
    public LayerAction[] getActions() {
        // An empty array, never null, so callers can iterate without a check.
        return new LayerAction[0];
    }

    @Override
    public boolean isInterActive() {
        return false;
    }

    @Override
    public DataProvider getDataProvider() {
        return dataProvider;
    }

    @Override
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener(listener);
    }

    @Override
    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener(propertyName, listener);
    }

    @Override
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.removePropertyChangeListener(listener);
    }

    @Override
    public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        changeSupport.removePropertyChangeListener(propertyName, listener);
    }

    @Override
    public DataFlavor[] getTransferDataFlavors() {
        return new DataFlavor[]{DATA_FLAVOR};
    }

    @Override
    public boolean isDataFlavorSupported(DataFlavor flavor) {
        // A null flavor does not equal DATA_FLAVOR, so the result is false.
        return DATA_FLAVOR.equals(flavor);
    }

    @Override
    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
        // Any flavor other than DATA_FLAVOR is refused, as the Transferable contract requires.
        if (!isDataFlavorSupported(flavor)) {
            throw new UnsupportedFlavorException(flavor);
        }
        // The layer itself, not a copy, so a drop target works on the same instance and its
        // listeners.
        return this;
    }

    @Override
    public String toString() {
        // Null when the layer was built without a name.
        return name;
    }
}
