/*
 * Decorates the Implements folder node so it shows the fixed label Implements and the implement
 * icon whether collapsed or expanded, passing all other behavior to the wrapped node.
 */
package nl.selvatec.client.fleet;

import java.awt.Image;

import org.openide.nodes.FilterNode;
import org.openide.nodes.Node;
import org.openide.util.ImageUtilities;

class ImplementProjectNode extends FilterNode {

    private ImplementProject project;

    public ImplementProjectNode(Node original, ImplementProject project) {
        super(original);
        this.project = project;
    }

    @Override
    public String getDisplayName() {
        return ImplementProjectFactory.IMPLEMENT_DIR;
    }

    @Override
    public Image getIcon(int type) {
        return ImageUtilities.loadImage(ImplementProjectFactory.ICON);
    }

    @Override
    public Image getOpenedIcon(int type) {
        return getIcon(type);
    }
}
