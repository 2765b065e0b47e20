/*
 * Wraps one task data element in an explorer node whose sheet is built on demand. The constructor
 * puts the element in the node's lookup and sets the name and icon. createSheet has a temporary
 * BeanNode introspect the element and copies each of its properties, except class, into the
 * default properties set. Each property is wrapped in ReadOnly, which reads the value through the
 * introspected property and offers no way to set it.
 */
package nl.selvatec.client.isobus.type;

import java.beans.IntrospectionException;
import java.lang.reflect.InvocationTargetException;

import org.openide.nodes.AbstractNode;
import org.openide.nodes.BeanNode;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.nodes.PropertySupport;
import org.openide.nodes.Sheet;
import org.openide.util.Exceptions;
import org.openide.util.lookup.Lookups;

/**
 * Node of one task data element: the element is in its lookup and its properties are shown
 * (read-only) in the property sheet. An empty icon base keeps the default icon.
 */
public class IsobusCommonNode extends AbstractNode {

    /**
     * The element shown by this node; createSheet introspects it each time the sheet is built.
     */
    private final Object bean;

    public IsobusCommonNode(Children children, Object bean, String iconBase, String displayName) {
        // Lookups.singleton makes the element findable by its class in the node's lookup, so code
        // acting on the selected node can reach it.
        super(children, Lookups.singleton(bean));
        this.bean = bean;
        setName(displayName);
        setDisplayName(displayName);
        // A null icon base is skipped just like an empty one.
        if (iconBase != null && !iconBase.isEmpty()) {
            setIconBaseWithExtension(iconBase);
        }
    }

    @Override
    protected Sheet createSheet() {
        final Sheet sheet = Sheet.createDefault();
        // Sheet.createDefault already holds the PROPERTIES set, so get returns that set and not
        // null.
        final Sheet.Set set = sheet.get(Sheet.PROPERTIES);
        try {
            // Properties from all of the bean's property sets are flattened into this one set;
            // Sheet.Set.put replaces a property with the same name, so the later one wins.
            for (Node.PropertySet beanSet : new BeanNode<>(bean).getPropertySets()) {
                for (Node.Property<?> property : beanSet.getProperties()) {
                    // getClass is a bean property of every object and says nothing about the
                    // element.
                    if (!"class".equals(property.getName())) {
                        set.put(new ReadOnly<>(property));
                    }
                }
            }
        } catch (IntrospectionException ex) {
            // A failed introspection is reported, and the node still gets a sheet with an empty
            // properties set.
            Exceptions.printStackTrace(ex);
        }
        return sheet;
    }

    /**
     * The task data is shown, not edited.
     */
    private static final class ReadOnly<T> extends PropertySupport.ReadOnly<T> {

        private final Node.Property<T> property;

        ReadOnly(Node.Property<T> property) {
            // Name, type and texts are copied so the sheet shows the same label, tooltip and value
            // editor as the bean property.
            super(property.getName(), property.getValueType(), property.getDisplayName(), property.getShortDescription());
            this.property = property;
        }

        @Override
        public T getValue() throws IllegalAccessException, InvocationTargetException {
            // Reads through to the bean on every call, so the sheet shows the current value.
            return property.getValue();
        }
    }
}
