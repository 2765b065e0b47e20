package nl.selvatec.client.spray;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Properties;

import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JToolBar;

import nl.selvatec.client.model.Entity;
import nl.selvatec.client.spray.windows.SprayTaskContextPanel;
import nl.selvatec.client.task.TaskService;
import nl.selvatec.client.util.swing.ASBodyPanel;

import org.netbeans.core.spi.multiview.CloseOperationState;
import org.netbeans.core.spi.multiview.MultiViewElement;
import org.netbeans.core.spi.multiview.MultiViewElementCallback;
import org.openide.util.ImageUtilities;
import org.openide.util.Lookup;
import org.openide.util.LookupEvent;
import org.openide.util.LookupListener;
import org.openide.util.NbBundle.Messages;
import org.openide.windows.TopComponent;

/**
 * TopComponent which defines the window that becomes visible when a task is selected
 */
@Messages("SprayTaskVisualElement_display_name=Task")
@MultiViewElement.Registration(displayName = "#SprayTaskVisualElement_display_name", mimeType = SprayTaskDataObject.MIME_TYPE,
        persistenceType = TopComponent.PERSISTENCE_NEVER, preferredID = "SprayTaskVisual",
        iconBase = "nl/selvatec/client/spray/to_do_list_checked_1.png", position = 100)
public final class SprayTaskVisualElement extends TopComponent implements MultiViewElement, LookupListener, PropertyChangeListener {

    private SprayTaskDataObject obj;
    private JToolBar toolbar = new JToolBar();
    private transient MultiViewElementCallback callback;
    private SprayTask task;
    private SprayTaskContextPanel panel;
    private ASBodyPanel panelDecorator;
    private Lookup lookup;
    /**
     * Held, so that the listener stays on the one result it was added to.
     */
    private Lookup.Result<Entity> entities;

    /**
     * Constructor for the SprayTask view
     * Takes the task and its data object from the lookup
     * @param lkp 
     */
    public SprayTaskVisualElement(Lookup lkp) {
        // The task constructor runs first, so the panel and header are built before lookup and obj
        // are set. When that constructor is used on its own, both fields stay null.
        this(lkp.lookup(SprayTask.class));
        this.lookup = lkp;
        this.obj = lookup.lookup(SprayTaskDataObject.class);
        // This check runs only when assertions are enabled (-ea). Otherwise a lookup without a
        // SprayTaskDataObject leaves obj null without notice.
        assert obj != null;
    }

    /**
     * Constructor with a SprayTask data object
     * @param task SprayTask to show
     */
    public SprayTaskVisualElement(SprayTask task) {
        // initComponents installs a GroupLayout. The BorderLayout set next replaces it, so the
        // decorator added without a constraint goes to the centre and fills the window.
        initComponents();
        setLayout(new BorderLayout());
        panel = new SprayTaskContextPanel(task);
        panelDecorator = new ASBodyPanel(panel);
        add(panelDecorator);
        panelDecorator.setIcon(ImageUtilities.loadImageIcon("nl/selvatec/client/spray/windows/task32.png", false));
        // task must be assigned before updateHeader, which reads task.getName(). Moving this line
        // below the call would throw a NullPointerException.
        this.task = task;
        updateHeader();
        updateContextState();
    }

    /**
     * The decorator title and this element's name are always updated. The enclosing multiview
     * window is renamed only once setMultiViewCallback has supplied a callback.
     */
    private void updateHeader() {
        panelDecorator.setTitle(task.getName());
        setName(task.getName());
        if (callback != null) {
            String name = task.getName();
            TopComponent tc = callback.getTopComponent();
            tc.setHtmlDisplayName(name);
            tc.setDisplayName(name);
            // Name and tooltip are copied from this element, so the multiview tab matches it.
            tc.setName(SprayTaskVisualElement.this.getName());
            tc.setToolTipText(SprayTaskVisualElement.this.getToolTipText());
        }
    }

    /**
     * The window is never persisted.
     * @return the persistence type of this window
     */
    @Override
    public int getPersistenceType() {
        return TopComponent.PERSISTENCE_NEVER;
    }

    /**
     * Ensures that the window is added as property change listener and lookup 
     * listener when opened.
     */
    @Override
    public void componentOpened() {
        // Must stay paired with componentClosed, which removes this same listener. Without that,
        // the task keeps a reference to a closed window.
        entities = task.getLookup().lookupResult(Entity.class);
        entities.addLookupListener(this);
        task.addPropertyChangeListener(this);
    }

    /**
     * Ensures that the selected task is set as activated task in the taskservice
     */
    @Override
    public void componentActivated() {
        // A TaskService has to be registered in the default lookup, because lookup returns null
        // when none is found.
        if (task != null) {
            Lookup.getDefault().lookup(TaskService.class).activateTask(task);
        }
    }

    /**
     * Removes the window as lookupListener and propertyChangeListener of the task
     */
    @Override
    public void componentClosed() {
        entities.removeLookupListener(this);
        task.removePropertyChangeListener(this);
    }

    /**
     * Only a format version marker is written; no task state is stored.
     */
    void writeProperties(Properties properties) {
        properties.setProperty("version", "1.0");
    }

    void readProperties(Properties properties) {
        properties.getProperty("version");
    }

    private void updateContextState() {
    }

    /**
     * Fires when the task lookup's Entity results change, through the listener registered in
     * componentOpened.
     */
    @Override
    public void resultChanged(LookupEvent le) {
        updateContextState();
    }

    @Override
    public Lookup getLookup() {
        // Null for views built with the SprayTask constructor alone.
        return lookup;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 400, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 300, Short.MAX_VALUE));
    }// </editor-fold>                        

    @Override
    public JComponent getVisualRepresentation() {
        return this;
    }

    @Override
    public JComponent getToolbarRepresentation() {
        return toolbar;
    }

    @Override
    public void componentShowing() {
        // The callback is null until the multiview framework sets it. Refreshing on each showing
        // keeps the tab title in line with the task name.
        if (callback != null) {
            updateHeader();
        }
    }

    @Override
    public void componentHidden() {
    }

    @Override
    public void componentDeactivated() {
    }

    @Override
    public void setMultiViewCallback(MultiViewElementCallback callback) {
        // From here on, updateHeader also renames the enclosing top component.
        this.callback = callback;
    }

    @Override
    public CloseOperationState canCloseElement() {
        // Closing is never vetoed.
        return CloseOperationState.STATE_OK;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // The name is matched ignoring case, so "Name" or "NAME" also refresh the header.
        if (evt.getPropertyName().equalsIgnoreCase("name")) {
            updateHeader();
        }
    }
}
