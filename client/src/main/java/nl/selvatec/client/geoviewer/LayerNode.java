/*
 * Wraps a layer as a NetBeans bean node so it can appear in node views. Each node gets a fixed
 * icon, and dragging it hands over the layer itself as the transferred data.
 */
package nl.selvatec.client.geoviewer;

import java.awt.datatransfer.Transferable;
import java.beans.IntrospectionException;
import java.io.IOException;

import org.openide.nodes.BeanNode;
import org.openide.nodes.Children;
import org.openide.util.Lookup;

public class LayerNode extends BeanNode<Layer> {

    public LayerNode(Layer layer) throws IntrospectionException {
        super(layer);
        // Every constructor ends with init, so each node gets the same icon whichever form is
        // used.
        init();
    }

    public LayerNode(Layer bean, Children children, Lookup lkp) throws IntrospectionException {
        super(bean, children, lkp);
        init();
    }

    public LayerNode(Layer bean, Children children) throws IntrospectionException {
        super(bean, children);
        init();
    }

    public Layer getLayer() {
        return getBean();
    }

    private void init() {
        setIconBaseWithExtension("nl/selvatec/client/icon/Layers-icon-16.png");
    }

    @Override
    public Transferable drag() throws IOException {
        // Layer extends Transferable, so the wrapped layer serves directly as the dragged data.
        return getBean();
    }
}
