package nl.selvatec.client.model;

import java.awt.event.ActionEvent;
import java.beans.IntrospectionException;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;

import javax.swing.AbstractAction;
import javax.swing.Action;

import nl.selvatec.client.geoviewer.data.PropertyViewerTopComponent;

import org.openide.cookies.SaveCookie;
import org.openide.nodes.Children;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.WeakListeners;
import org.openide.util.lookup.Lookups;
import org.openide.util.lookup.ProxyLookup;

/**
 * Node for a {@link Bean}. Automatically handles and registers the save action
 * and displays the {@link PropertyViewerTopComponent}.
 *
 * @param <B> Subtype of {@link Bean} to display.
 */
public abstract class BeanNode<B extends Bean> extends org.openide.nodes.BeanNode<B> implements PropertyChangeListener {

    private final DataProvider dataProvider;
    private final BeanSaveCookie saveCookie;

    /**
     * Default constructor.
     *
     * @param bean Bean to map to the node.
     * @param children Children of the node.
     * @param lkp Lookup.
     * @param dataProvider Dataprovider of the node.
     * @throws IntrospectionException
     */
    public BeanNode(B bean, Children children, Lookup lkp, DataProvider dataProvider) throws IntrospectionException {
        // The bean is in the node's lookup, so DataProvider#addBeanToSelection finds its node.
        super(bean, children, lkp == null ? Lookups.singleton(bean) : new ProxyLookup(Lookups.singleton(bean), lkp));
        this.dataProvider = dataProvider;
        assert dataProvider != null;
        // A single cookie instance per node means the add and remove calls in fire always refer to
        // the same object.
        saveCookie = new BeanSaveCookie(bean);

        // The bean holds only a weak listener, so it does not keep this node reachable after the
        // node is discarded.
        bean.addPropertyChangeListener(WeakListeners.propertyChange(this, bean));
        // Edits on the bean go to the provider's undo/redo manager; a null dataProvider fails here
        // even when assertions are disabled.
        bean.addUndoableEditListener(dataProvider.getUndoredoManager());

    }

    /**
     * Calls {@link #BeanNode(Bean, Children, Lookup, DataProvider)} without a
     * lookup.
     *
     */
    public BeanNode(B bean, Children children, DataProviderImpl dataProvider) throws IntrospectionException {
        this(bean, children, null, dataProvider);
    }

    /**
     * Calls {@link #BeanNode(Bean, Children, Lookup, DataProvider)} without
     * children and without a lookup.
     *
     * @param bean Bean to map to the node.
     */
    public BeanNode(B bean, DataProviderImpl dataProvider) throws IntrospectionException {
        this(bean, null, null, dataProvider);
    }

    /**
     * Adds or removes the {@link SaveCookie} from {@link DataProvider} depending
     * on <code>fire</code>.
     *
     * @param fire true = {@link DataProvider#addSaveCookie(org.openide.cookies.SaveCookie)};
     * false = {@link DataProvider#removeSaveCookie(org.openide.cookies.SaveCookie)}.
     * @see SaveCookie
     */
    protected void fire(boolean fire) {
        if (fire) {
            dataProvider.addSaveCookie(saveCookie);
        } else {
            dataProvider.removeSaveCookie(saveCookie);
        }
    }

    /**
     * {@link #fire(boolean) Fires} and updates displayname if required.
     *
     * @param evt Event to receive.
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        if ("name".equals(evt.getPropertyName())) {//NOI18N
            // Passing null as the old name makes listeners fetch the current display name.
            fireDisplayNameChange(null, getDisplayName());
        }
        // Any property change, not just "name", registers the save cookie so the node shows as
        // modified.
        fire(true);
    }

    /**
     * Returns an Action to open and show the properties of this node.
     * <p>
     * Subclasses must overwrite this method to add actions.
     *
     * @param context Whether to find actions for context meaning or for the
     * node itself. Contextual actions may be different, e.g. an action for a
     * file's parent (a folder) might have text "Delete Folder" when performed
     * directly but "Delete Selected Folder" when done on the file.
     * @return Array of actions
     * @see #getContextActions
     */
    @Override
    public Action[] getActions(boolean context) {
        return new Action[]{new OpenPropertiesAction()};
    }

    /**
     * Opens the Property Viewer.
     *
     */
    public class OpenPropertiesAction extends AbstractAction {

        public OpenPropertiesAction() {
            super(NbBundle.getMessage(OpenPropertiesAction.class, "bean_node_action.openproperties"));
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            PropertyViewerTopComponent tc = PropertyViewerTopComponent.findInstance();
            // A missing viewer instance makes this action do nothing.
            if (null != tc) {
                tc.open();
                tc.requestActive();
            }
        }
    }

    /**
     * Private implementation of the {@link SaveCookie}.
     * <p>
     * This implementation just saves this node through the {@link DataProvider}
     *
     */
    private class BeanSaveCookie implements SaveCookie {

        private final Bean bean;

        public BeanSaveCookie(Bean bean) {
            this.bean = bean;
        }

        @Override
        public void save() throws IOException {
            dataProvider.save(bean);
            // The cookie is removed only after save returns, so an IOException leaves it
            // registered and the node stays marked as unsaved.
            fire(false);
        }
    }

    @Override
    public B getBean() {
        // The cast holds because every constructor takes a B.
        return (B) super.getBean();
    }
}
