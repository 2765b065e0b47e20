/*
 * Describes a map layer that emits property changes and is itself Transferable, so a layer can be
 * dragged as its own data.
 */
package nl.selvatec.client.geoviewer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

import javax.media.jai.PropertyChangeEmitter;

import nl.selvatec.client.model.DataProvider;

public interface Layer extends PropertyChangeEmitter, Transferable {

    /**
     * Flavor under which a dragged layer is offered; its representation class is Layer.
     */
    public static final DataFlavor DATA_FLAVOR = new DataFlavor(Layer.class, "layer");

    public Category getCategory();

    public String getName();

    public Palette getPalette();

    public void setPalette(Palette palette);

    public LayerAction[] getActions();

    public boolean isInterActive();

    public DataProvider getDataProvider();
}
