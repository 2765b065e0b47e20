package nl.selvatec.client.stock.crop;

import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;

/**
 * The hidden root of the crop list: its children are the crop definitions.
 */
public class CropsRootNode extends AbstractNode {

    public CropsRootNode(CropsChildFactory cropsChildFactory) {
        // With false, the children are computed synchronously rather than in a background thread.
        super(Children.create(cropsChildFactory, false));
    }
}
