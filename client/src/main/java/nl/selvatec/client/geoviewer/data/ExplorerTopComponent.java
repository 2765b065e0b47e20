/*
 * Window that shows the layer explorer tree in the explorer mode. It holds no tree state itself:
 * its lookup, explorer manager and undo/redo manager all come from the explorer DataProvider of
 * the registered LayerDataManager, so the BeanTreeView shows and selects the same nodes that
 * LayerDataManagerImpl updates. One instance is kept and deserialization resolves to it. The
 * explorer's clipboard and delete actions are switched on only while the window is in the
 * component hierarchy.
 */
package nl.selvatec.client.geoviewer.data;

import java.awt.BorderLayout;
import java.io.Serializable;
import java.util.logging.Logger;

import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.UndoRedo;
import org.openide.explorer.ExplorerManager;
import org.openide.explorer.ExplorerUtils;
import org.openide.explorer.view.BeanTreeView;
import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

@TopComponent.Description(preferredID = "ExplorerTopComponent", persistenceType = TopComponent.PERSISTENCE_ALWAYS)
final class ExplorerTopComponent extends TopComponent implements ExplorerManager.Provider {

    private static ExplorerTopComponent instance;
    private static final String PREFERRED_ID = "ExplorerTopComponent";
    private static final Logger logger = Logger.getLogger(ExplorerTopComponent.class.getName());

    private ExplorerTopComponent() {
        initComponents();
        setName(NbBundle.getMessage(ExplorerTopComponent.class, "CTL_ExplorerTopComponent"));
        // Sharing the data provider's lookup makes whatever it exposes part of this window's
        // context while the window is active.
        associateLookup(LayerDataManager.Locator.getInstance().getExplorerDataProvider().getLookup());
    }

    private void initComponents() {

        setLayout(new BorderLayout());
        // The BeanTreeView has no manager of its own; it finds one by searching its parents for an
        // ExplorerManager.Provider, which this class is.
        add(new BeanTreeView(), BorderLayout.CENTER);
    }

    /**
     * Gets the singleton instance, creating it if needed. The window system and Window > Explorer
     * create the window through this method.
     */
    @TopComponent.Registration(mode = "explorer", openAtStartup = false)
    @ActionID(category = "Window", id = "nl.selvatec.client.geoviewer.data.ExplorerTopComponent")
    @ActionReference(path = "Menu/Window", position = 10)
    @TopComponent.OpenActionRegistration(displayName = "Explorer", preferredID = "ExplorerTopComponent")
    public static synchronized ExplorerTopComponent getDefault() {
        if (instance == null) {
            instance = new ExplorerTopComponent();
        }
        return instance;
    }

    /**
     * Obtains the instance registered in the window system, falling back to
     * {@link #getDefault}.
     */
    public static synchronized ExplorerTopComponent findInstance() {
        // Prefers the instance the window system restored under PREFERRED_ID; a missing or foreign
        // component only logs a warning and falls back to the singleton.
        TopComponent win = WindowManager.getDefault().findTopComponent(PREFERRED_ID);
        if (win == null) {
            logger.warning("Cannot find " + PREFERRED_ID + " component. It will not be located properly in the window system.");
            return getDefault();
        }
        if (win instanceof ExplorerTopComponent) {
            return (ExplorerTopComponent) win;
        }
        logger.warning("There seem to be multiple components with the '" + PREFERRED_ID
                + "' ID. That is a potential source of errors and unexpected behavior.");
        return getDefault();
    }

    @Override
    public int getPersistenceType() {
        return TopComponent.PERSISTENCE_ALWAYS;
    }

    /**
     * replaces this in object stream
     */
    @Override
    public Object writeReplace() {
        // Only the helper is written, so the window's Swing content is not serialized.
        return new ResolvableHelper();
    }

    @Override
    protected String preferredID() {
        return PREFERRED_ID;
    }

    final static class ResolvableHelper implements Serializable {

        private static final long serialVersionUID = 1L;

        public Object readResolve() {
            // Reading the stream back yields the singleton, never a second window.
            return ExplorerTopComponent.getDefault();
        }
    }

    @Override
    public ExplorerManager getExplorerManager() {
        return LayerDataManager.Locator.getInstance().getExplorerDataProvider().getExplorerManager();
    }

    public UndoRedo getUndoRedo() {
        return LayerDataManager.Locator.getInstance().getExplorerDataProvider().getUndoredoManager();
    }

    @Override
    public void addNotify() {
        super.addNotify();
        // Actions are activated only while the component is displayed and deactivated before it
        // leaves, so they follow the window's presence.
        ExplorerUtils.activateActions(LayerDataManager.Locator.getInstance().getExplorerDataProvider().getExplorerManager(), true);
    }

    @Override
    public void removeNotify() {
        ExplorerUtils.activateActions(LayerDataManager.Locator.getInstance().getExplorerDataProvider().getExplorerManager(), false);
        super.removeNotify();
    }
}
