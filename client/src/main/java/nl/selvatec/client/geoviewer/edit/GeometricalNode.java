/*
 * Wraps a Geometrical as a leaf bean node whose lookup holds the bean itself, so context actions
 * on the node can find it.
 */
package nl.selvatec.client.geoviewer.edit;

import java.beans.IntrospectionException;

import nl.selvatec.client.geoviewer.Geometrical;

import org.openide.nodes.BeanNode;
import org.openide.nodes.Children;
import org.openide.util.lookup.Lookups;

public class GeometricalNode extends BeanNode<Geometrical> {

    public GeometricalNode(Geometrical bean) throws IntrospectionException {
        super(bean, Children.LEAF, Lookups.fixed(bean));

    }

}
