package nl.selvatec.client.geoviewer.data;

import javax.swing.ActionMap;

import org.openide.awt.UndoRedo;
import org.openide.cookies.SaveCookie;
import org.openide.explorer.ExplorerManager;
import org.openide.explorer.ExplorerUtils;
import org.openide.util.Lookup;
import org.openide.util.lookup.AbstractLookup;
import org.openide.util.lookup.InstanceContent;
import org.openide.util.lookup.ProxyLookup;

/**
 * Bundles the explorer manager, an undo/redo manager and a combined lookup for one explorer view.
 */
public class DataProvider implements ExplorerManager.Provider, Lookup.Provider {

    private final ExplorerManager explorerManager;
    private final Lookup lookup;
    private final InstanceContent content;

    public DataProvider(ExplorerManager explorerManager, ActionMap actionMap) {
        this.explorerManager = explorerManager;
        this.content = new InstanceContent();
        // The lookup merges the explorer's selected nodes and action map with objects added
        // through content, such as save cookies.
        this.lookup = new ProxyLookup(ExplorerUtils.createLookup(explorerManager, actionMap), new AbstractLookup(content));
    }
    private UndoRedo.Manager undoredoManager = new UndoRedo.Manager();

    public UndoRedo.Manager getUndoredoManager() {
        return undoredoManager;
    }

    @Override
    public ExplorerManager getExplorerManager() {
        return explorerManager;
    }

    @Override
    public Lookup getLookup() {
        return lookup;
    }

    /**
     * The cookie stays visible through getLookup until removeSaveCookie removes it.
     */
    public void addSaveCookie(SaveCookie saveCookie) {
        content.add(saveCookie);
    }

    public void removeSaveCookie(SaveCookie saveCookie) {
        content.remove(saveCookie);
    }
}
