package nl.selvatec.client.geoviewer.jxmap.layerlist;

import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;

/**
 * <p>Root node for the layer list. This will
 * hold all the layers.</p>
 */
public class LayerListRootNode extends AbstractNode {

    private final LayerListChildFactory childFactory;

    /**
     * Creates a {@link LayerListRootNode} with the specified
     * {@link LayerListChildFactory child factory}.
     * @param childFactory the child factory which is used for this node to gather it's child nodes.
     */
    public LayerListRootNode(LayerListChildFactory childFactory) {
        // True makes the children compute on a background thread, so the list can be empty for a
        // moment.
        super(Children.create(childFactory, true));
        this.childFactory = childFactory;
    }

    /**
     * Refreshes this node by calling {@link LayerListChildFactory#refresh() } on
     * this nodes child factory.
     *
     * @see LayerListChildFactory#refresh()
     */
    public void refresh() {
        childFactory.refresh();
    }
}
