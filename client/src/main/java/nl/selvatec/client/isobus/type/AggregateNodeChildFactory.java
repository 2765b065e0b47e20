package nl.selvatec.client.isobus.type;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.List;

import org.openide.nodes.ChildFactory;
import org.openide.nodes.Children;
import org.openide.nodes.Node;

/**
 * One leaf per element of a group, named by its designator (or name, else id).
 */
public class AggregateNodeChildFactory<T> extends ChildFactory<T> {

    private final List<T> elements;

    public AggregateNodeChildFactory(List<T> elements) {
        this.elements = elements;
    }

    @Override
    protected boolean createKeys(List<T> toPopulate) {
        // Keys are the list's elements in order. The list is read when keys are built, not at
        // construction, so additions made before then are shown.
        toPopulate.addAll(elements);
        return true;
    }

    @Override
    protected Node createNodeForKey(T key) {
        return new IsobusCommonNode(Children.LEAF, key, "", displayName(key));
    }

    /**
     * The value of the element's designator or name property, else of its id property, else the
     * element type's name.
     */
    static String displayName(Object element) {
        String id = null;
        try {
            // Stopping at Object.class leaves out getClass, so only the element's own properties
            // are searched.
            final BeanInfo info = Introspector.getBeanInfo(element.getClass(), Object.class);
            for (PropertyDescriptor descriptor : info.getPropertyDescriptors()) {
                // Lowercasing lets both "taskDesignator" and "Name" match. Designator is matched
                // with contains but name with equals, so "fileName" does not count.
                final String name = descriptor.getName().toLowerCase();
                if (descriptor.getReadMethod() == null || descriptor.getPropertyType() != String.class) {
                    continue;
                }
                // An exception from a getter ends the search, but an id found before it is still
                // returned.
                final Object value = descriptor.getReadMethod().invoke(element);
                if (value != null && (name.contains("designator") || name.equals("name"))) {
                    return value.toString();
                }
                // endsWith("id") also matches names such as "valid". Only the first such value is
                // kept.
                if (value != null && name.endsWith("id") && id == null) {
                    id = value.toString();
                }
            }
        } catch (IntrospectionException | ReflectiveOperationException ex) {
            // named by its type below
        }
        return id != null ? id : element.getClass().getSimpleName();
    }
}
