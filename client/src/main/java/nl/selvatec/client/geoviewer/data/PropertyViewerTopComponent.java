package nl.selvatec.client.geoviewer.data;

import java.awt.BorderLayout;
import java.util.Properties;
import java.util.logging.Logger;

import javax.swing.GroupLayout;

import org.netbeans.api.settings.ConvertAsProperties;
import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.UndoRedo;
import org.openide.explorer.ExplorerManager;
import org.openide.explorer.propertysheet.PropertySheetView;
import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Top component which displays the properties of an explorer node selected in
 * another top component.
 */
@ConvertAsProperties(dtd = "-//nl.selvatec.client.geoviewer.data//PropertyViewer//EN", autostore = false)
@TopComponent.Description(preferredID = "PropertyViewerTopComponent", persistenceType = TopComponent.PERSISTENCE_ALWAYS)
public final class PropertyViewerTopComponent extends TopComponent implements ExplorerManager.Provider {

    /**
     * Set either by getDefault or by the first readProperties call.
     */
    private static PropertyViewerTopComponent instance;
    /**
     * Must match the ID that LayerObjectNode.OpenPropertiesAction looks up.
     */
    private static final String PREFERRED_ID = "PropertyViewerTopComponent";
    private final PropertySheetView propertySheetView;
    /**
     * The provider whose selection is shown; null shows the explorer data provider's.
     */
    private nl.selvatec.client.model.DataProvider dataProvider;

    public PropertyViewerTopComponent() {
        initComponents();
        setName(NbBundle.getMessage(PropertyViewerTopComponent.class, "CTL_PropertyViewerTopComponent"));
        setToolTipText(NbBundle.getMessage(PropertyViewerTopComponent.class, "HINT_PropertyViewerTopComponent"));
        // Replaces the GroupLayout set in initComponents, so the property sheet fills the whole
        // window.
        setLayout(new BorderLayout());
        propertySheetView = new PropertySheetView();
        add(propertySheetView);
        // This window's lookup is the explorer data provider's lookup.
        associateLookup(LayerDataManager.Locator.getInstance().getExplorerDataProvider().getLookup());
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 300, Short.MAX_VALUE)
        );
    }// </editor-fold>

    /**
     * Gets default instance. Do not use directly: reserved for *.settings files only,
     * i.e. deserialization routines; otherwise you could get a non-deserialized instance.
     * To obtain the singleton instance, use {@link #findInstance}.
     */
    @TopComponent.Registration(mode = "properties", openAtStartup = false)
    @ActionID(category = "Window", id = "nl.selvatec.client.geoviewer.data.PropertyViewerTopComponent")
    @ActionReference(path = "Menu/Window", position = 20)
    @TopComponent.OpenActionRegistration(displayName = "Properties", preferredID = "PropertyViewerTopComponent")
    public static synchronized PropertyViewerTopComponent getDefault() {
        if (instance == null) {
            instance = new PropertyViewerTopComponent();
        }
        return instance;
    }

    /**
     * Obtain the PropertyViewerTopComponent instance. Never call {@link #getDefault} directly!
     */
    public static synchronized PropertyViewerTopComponent findInstance() {
        TopComponent win = WindowManager.getDefault().findTopComponent(PREFERRED_ID);
        // Falls back to the static instance when no component has this ID, or when that component
        // is of another type.
        if (win == null) {
            Logger.getLogger(PropertyViewerTopComponent.class.getName()).warning(
                    "Cannot find " + PREFERRED_ID + " component. It will not be located properly in the window system.");
            return getDefault();
        }
        if (win instanceof PropertyViewerTopComponent) {
            return (PropertyViewerTopComponent) win;
        }
        Logger.getLogger(PropertyViewerTopComponent.class.getName()).warning(
                "There seem to be multiple components with the '" + PREFERRED_ID
                + "' ID. That is a potential source of errors and unexpected behavior.");
        return getDefault();
    }

    @Override
    public int getPersistenceType() {
        // The window is persisted across sessions and restored through readProperties.
        return TopComponent.PERSISTENCE_ALWAYS;
    }

    @Override
    public void componentOpened() {
    }

    @Override
    public void componentClosed() {
    }

    /**
     * Only a version marker is stored.
     */
    void writeProperties(java.util.Properties p) {
        p.setProperty("version", "1.0");
    }

    /**
     * The first restored instance becomes the singleton. Later calls return that instance, not
     * this one.
     */
    Object readProperties(java.util.Properties p) {
        if (instance == null) {
            instance = this;
        }
        instance.readPropertiesImpl(p);
        return instance;
    }

    private void readPropertiesImpl(java.util.Properties p) {
        String version = p.getProperty("version");
    }

    @Override
    protected String preferredID() {
        return PREFERRED_ID;
    }

    /**
     * Shares the data provider's manager (by default the explorer data provider's), so the
     * property sheet shows the nodes selected there.
     */
    @Override
    public ExplorerManager getExplorerManager() {
        return getDataProvider().getExplorerManager();
    }

    @Override
    public UndoRedo getUndoRedo() {
        // The same manager that every LayerObjectNode registers as an undoable edit listener on
        // its bean.
        return getDataProvider().getUndoredoManager();
    }

    private nl.selvatec.client.model.DataProvider getDataProvider() {
        return dataProvider != null ? dataProvider : LayerDataManager.Locator.getInstance().getExplorerDataProvider();
    }

    /**
     * Shows the properties of the nodes selected in the given provider's explorer.
     */
    public void setDataProvider(nl.selvatec.client.model.DataProvider dataProvider) {
        this.dataProvider = dataProvider;
        // The property sheet finds its explorer manager when it is added, so it is added again.
        remove(propertySheetView);
        add(propertySheetView);
        revalidate();
    }
}
