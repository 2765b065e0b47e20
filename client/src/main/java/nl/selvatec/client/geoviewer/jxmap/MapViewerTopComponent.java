package nl.selvatec.client.geoviewer.jxmap;

import java.awt.BorderLayout;

import nl.selvatec.client.geoviewer.jxmap.map.RootMapPanelController;

import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.explorer.ExplorerManager;
import org.openide.windows.TopComponent;

/**
 * The map window: the base map with one panel per layer and the layer list on top. The action's
 * display name is the text of CTL_MapViewerAction: the annotation processor cannot read "#" keys
 * of this hand-written Bundle.
 */
@TopComponent.Description(preferredID = "MapViewerTopComponent", persistenceType = TopComponent.PERSISTENCE_NEVER)
@TopComponent.Registration(mode = "editor", openAtStartup = false)
@ActionID(category = "Window", id = "nl.selvatec.client.geoviewer.jxmap.MapViewerTopComponent")
@ActionReference(path = "Menu/Window", position = 30)
@TopComponent.OpenActionRegistration(displayName = "Map viewer", preferredID = "MapViewerTopComponent")
public final class MapViewerTopComponent extends TopComponent implements ExplorerManager.Provider {

    /**
     * Each window gets its own controller, and the panel, lookup and explorer manager all come
     * from it.
     */
    private final RootMapPanelController controller = new RootMapPanelController();

    public MapViewerTopComponent() {
        setName(Bundle.CTL_MapViewerTopComponent());
        setToolTipText(Bundle.HINT_MapViewerTopComponent());
        setLayout(new BorderLayout());
        add(controller.getPanel(), BorderLayout.CENTER);
        // The window's lookup is the controller's, so what the controller puts there reaches the
        // global context while this window is active.
        associateLookup(controller.getLookup());
    }

    @Override
    public ExplorerManager getExplorerManager() {
        return controller.getExplorerManager();
    }

    @Override
    protected void componentActivated() {
        // The window system calls these on focus changes, so the controller is told true and false
        // in turn.
        controller.setActive(true);
    }

    @Override
    protected void componentDeactivated() {
        controller.setActive(false);
    }
}
