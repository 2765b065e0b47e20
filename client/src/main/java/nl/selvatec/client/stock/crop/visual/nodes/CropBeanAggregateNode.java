/*
 * Builds the children of the classification and variety group nodes. A factory reads the
 * definition's list that the property name selects, makes one leaf node per bean, and runs again
 * each time the definition fires that property. Each leaf offers a remove action that finds the
 * bean and its definition in the leaf's lookup.
 */
package nl.selvatec.client.stock.crop.visual.nodes;

import java.beans.IntrospectionException;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import javax.swing.Action;

import nl.selvatec.client.crop.model.CropBean;
import nl.selvatec.client.crop.model.CropDefinition;
import nl.selvatec.client.stock.crop.actions.RemoveAction;

import org.openide.nodes.AbstractNode;
import org.openide.nodes.BeanNode;
import org.openide.nodes.ChildFactory;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.Exceptions;
import org.openide.util.WeakListeners;
import org.openide.util.lookup.AbstractLookup;
import org.openide.util.lookup.InstanceContent;
import org.openide.util.lookup.Lookups;

/**
 * A group node under a crop definition node: the definition's classifications or its varieties,
 * refreshed when the definition fires the list's property. Its lookup holds the node itself, which
 * the add actions look for.
 */
abstract class CropBeanAggregateNode<T extends CropBean> extends AbstractNode {

    CropBeanAggregateNode(CropDefinition cropDefinition, String listProperty, InstanceContent content) {
        // Passing false to Children.create makes createKeys run on the calling thread instead of
        // in the background. The lookup is built over the content before the node exists, so the
        // node can only add itself once the super call has returned.
        super(Children.create(new BeansFactory<T>(cropDefinition, listProperty), false), new AbstractLookup(content));
        content.add(this);
    }

    private static final class BeansFactory<T extends CropBean> extends ChildFactory<T> implements PropertyChangeListener {

        private final CropDefinition cropDefinition;
        private final String listProperty;

        BeansFactory(CropDefinition cropDefinition, String listProperty) {
            this.cropDefinition = cropDefinition;
            this.listProperty = listProperty;
            // The listener is wrapped weakly with the definition as its source, so the definition
            // does not keep the factory alive, and the wrapper detaches itself once the factory is
            // collected.
            cropDefinition.addPropertyChangeListener(listProperty, WeakListeners.propertyChange(this, cropDefinition));
        }

        @Override
        @SuppressWarnings("unchecked")
        protected boolean createKeys(List<T> toPopulate) {
            // Any property name other than PROP_CLASSIFICATIONS gets the varieties. The unchecked
            // cast relies on the property matching T. Returning true tells the factory the key
            // list is complete after this one call.
            toPopulate.addAll((List<T>) (CropDefinition.PROP_CLASSIFICATIONS.equals(listProperty)
                    ? cropDefinition.getClassifications() : cropDefinition.getVarieties()));
            return true;
        }

        @Override
        protected Node createNodeForKey(T bean) {
            try {
                // A bean that cannot be introspected is reported, and returning null means that
                // key gets no node.
                return new CropBeanNode(bean, cropDefinition);
            } catch (IntrospectionException ex) {
                Exceptions.printStackTrace(ex);
                return null;
            }
        }

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            // Every event for the watched property rebuilds the keys from the current list,
            // whatever the event's old and new values are.
            refresh(false);
        }
    }

    /**
     * A classification or variety; its lookup holds the bean and its definition, which
     * {@link RemoveAction} needs both of.
     */
    private static final class CropBeanNode extends BeanNode<CropBean> {

        CropBeanNode(CropBean bean, CropDefinition cropDefinition) throws IntrospectionException {
            // Children.LEAF gives the node no children. The fixed lookup holds both the bean and
            // the definition, which is what the remove action reads.
            super(bean, Children.LEAF, Lookups.fixed(bean, cropDefinition));
        }

        @Override
        public Action[] getActions(boolean context) {
            return new Action[]{new RemoveAction(getLookup())};
        }
    }
}
