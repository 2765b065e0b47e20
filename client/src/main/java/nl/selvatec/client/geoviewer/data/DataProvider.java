package nl.selvatec.client.geoviewer.data;

import javax.swing.ActionMap;

import nl.selvatec.client.model.DataProviderImpl;

import org.openide.explorer.ExplorerManager;

/**
 * Bundles the explorer manager, an undo/redo manager and a combined lookup for one explorer view
 * (the model's {@link nl.selvatec.client.model.DataProvider}).
 */
public class DataProvider extends DataProviderImpl {

    public DataProvider(ExplorerManager explorerManager, ActionMap actionMap) {
        super(explorerManager, actionMap);
    }
}
