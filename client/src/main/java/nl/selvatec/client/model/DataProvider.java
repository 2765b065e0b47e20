package nl.selvatec.client.model;

import org.openide.awt.UndoRedo;
import org.openide.cookies.SaveCookie;
import org.openide.explorer.ExplorerManager;
import org.openide.util.Lookup;

/**
 * Source of the beans shown in an explorer view: its explorer manager, lookup and undo/redo
 * manager, the save cookies of changed beans, saving and selecting beans.
 */
public interface DataProvider extends ExplorerManager.Provider, Lookup.Provider {

    UndoRedo.Manager getUndoredoManager();

    /**
     * The cookie stays visible through getLookup until removeSaveCookie removes it.
     */
    void addSaveCookie(SaveCookie saveCookie);

    void removeSaveCookie(SaveCookie saveCookie);

    void save(Bean bean);

    /**
     * Adds the node of the bean to the explorer manager's selection.
     */
    void addBeanToSelection(Bean bean) throws BeanNotFoundException;

    void removeBeanFromSelection(Bean bean) throws BeanNotFoundException;
}
