/*
 * Multiview element that shows a stock project's crop definitions as a tree table inside a titled
 * body panel. The constructor takes the Project from the host lookup, ensures the crops folder
 * exists, roots the ExplorerManager at a node built from the stored definitions, and merges the
 * host lookup with one that tracks the tree selection. Once the framework supplies a callback,
 * componentShowing keeps the tab name set from the bundle label.
 */
package nl.selvatec.client.stock.crop;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.JComponent;
import javax.swing.JToolBar;

import nl.selvatec.client.stock.crop.storage.CropDefinitionStorage;
import nl.selvatec.client.util.swing.ASBodyPanel;

import org.netbeans.api.project.Project;
import org.netbeans.core.spi.multiview.CloseOperationState;
import org.netbeans.core.spi.multiview.MultiViewElement;
import org.netbeans.core.spi.multiview.MultiViewElementCallback;
import org.openide.awt.UndoRedo;
import org.openide.explorer.ExplorerManager;
import org.openide.explorer.ExplorerUtils;
import org.openide.filesystems.FileObject;
import org.openide.util.HelpCtx;
import org.openide.util.ImageUtilities;
import org.openide.util.Lookup;
import org.openide.util.lookup.ProxyLookup;
import org.openide.windows.TopComponent;

/**
 * Registers this element for files of MIME_TYPE. The display name starting with # is resolved from
 * this package's bundle, and PERSISTENCE_NEVER keeps the window out of saved window state.
 */
@MultiViewElement.Registration(mimeType = CropListVisualElement.MIME_TYPE, displayName = "#LBL_Crop_VISUAL",
        iconBase = "nl/selvatec/client/stock/crop/croplist32.png", preferredID = "CropListVisual",
        persistenceType = TopComponent.PERSISTENCE_NEVER, position = 100)
public class CropListVisualElement implements MultiViewElement, ExplorerManager.Provider, HelpCtx.Provider {

    private static final Logger LOGGER = Logger.getLogger(CropListVisualElement.class.getName());
    public static final String MIME_TYPE = "application/x-selvatec-croplist"; //NOI18N
    private static final String CROPLIST_ICON = "nl/selvatec/client/stock/crop/croplist32.png";
    private static final String CROPS_FOLDER = "crops";
    private transient MultiViewElementCallback callback;
    private Lookup lookup;
    private final CropListVisualPanel contentPanel;
    private final ASBodyPanel asBodypanel;
    private final ExplorerManager explorerManager = new ExplorerManager();
    private CropsChildFactory cropsChildFactory;
    private JToolBar emptyDummyToolbar = new JToolBar();

    /**
     * The child factory takes the definition list from the storage singleton.
     */
    public CropListVisualElement(Lookup lkp) throws IOException {
        Project p = lkp.lookup(Project.class);
        assert p != null : "Lookup did not contain a stock project";
        // Passing true creates the crops folder under the project directory when it is absent. An
        // IOException from that creation propagates out of the constructor.
        FileObject cropsFolder = getCropsFolder(p.getProjectDirectory(), true);

        // Set-up rootnodes.
        cropsChildFactory = new CropsChildFactory(CropDefinitionStorage.getInstance().getCropDefinitions());
        // The panel below receives this same manager, so its tree view shows the children of this
        // root.
        explorerManager.setRootContext(new CropsRootNode(cropsChildFactory));

        contentPanel = new CropListVisualPanel(explorerManager);
        asBodypanel = new ASBodyPanel(contentPanel);
        asBodypanel.setName(Bundle.LBL_Crop_VISUAL());
        asBodypanel.setIcon(ImageUtilities.loadImageIcon(CROPLIST_ICON, true));
        asBodypanel.setTitle(Bundle.LBL_Crop_VISUAL());
        // The host lookup keeps the Project reachable, while the explorer lookup follows the
        // selected nodes' lookups. getLookup returns this merged view.
        lookup = new ProxyLookup(new Lookup[]{lkp, ExplorerUtils.createLookup(explorerManager, new ActionMap())});
    }

    @Override
    public ExplorerManager getExplorerManager() {
        return explorerManager;
    }

    @Override
    public JComponent getVisualRepresentation() {
        return asBodypanel;
    }

    /**
     * The same empty toolbar instance is returned on every call.
     */
    @Override
    public JComponent getToolbarRepresentation() {
        // no Toolbar representation, return an empty dummy toolbar
        return emptyDummyToolbar;
    }

    @Override
    public Action[] getActions() {
        return new Action[0];
    }

    @Override
    public Lookup getLookup() {
        return lookup;
    }

    @Override
    public void componentOpened() {
    }

    @Override
    public void componentClosed() {
    }

    @Override
    public void componentShowing() {
        // Before setMultiViewCallback has run there is no TopComponent to rename, so the update
        // waits for a later showing.
        if (callback != null) {
            updateName();
        }
    }

    private void updateName() {
        if (callback != null) {
            String name = Bundle.LBL_Crop_VISUAL();
            TopComponent tc = callback.getTopComponent();
            // Both the HTML and the plain display name are set to the same label.
            tc.setHtmlDisplayName(name);
            tc.setDisplayName(name);
        }
    }

    @Override
    public void componentHidden() {
    }

    @Override
    public void componentActivated() {
    }

    @Override
    public void componentDeactivated() {
    }

    @Override
    public UndoRedo getUndoRedo() {
        return UndoRedo.NONE;
    }

    @Override
    public void setMultiViewCallback(MultiViewElementCallback callback) {
        // Kept for updateName, which needs the hosting TopComponent.
        this.callback = callback;
    }

    @Override
    public CloseOperationState canCloseElement() {
        // The element always agrees to close, with no prompt.
        return CloseOperationState.STATE_OK;
    }

    @Override
    public HelpCtx getHelpCtx() {
        return new HelpCtx("nl.selvatec.client.stock.crop.croplist");
    }

    /**
     * Worked cases: an absent folder with create true is created; an absent folder with create
     * false gives null; a plain file with that name is logged as SEVERE and gives null; an
     * existing folder is returned. createFolder may throw IOException.
     */
    private FileObject getCropsFolder(FileObject projectRoot, boolean create) throws IOException {
        FileObject cropsFolder = projectRoot.getFileObject(CROPS_FOLDER);
        if (cropsFolder == null && create) {
            LOGGER.log(Level.FINEST, "Crop folder {0} did not exist, creating now.", CROPS_FOLDER);
            cropsFolder = projectRoot.createFolder(CROPS_FOLDER);
        }
        if (cropsFolder != null && !cropsFolder.isFolder()) {
            LOGGER.log(Level.SEVERE, "crop folder {0} is not a folder, probably a file.", CROPS_FOLDER);
            cropsFolder = null;
        }
        return cropsFolder;
    }
}
