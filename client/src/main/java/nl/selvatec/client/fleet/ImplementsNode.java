/*
 * Wraps any node to show it with the Implements label and implement icon in both open and closed
 * states, passing all other behavior to the wrapped node.
 */
package nl.selvatec.client.fleet;

import java.awt.Image;

import org.openide.nodes.FilterNode;
import org.openide.nodes.Node;
import org.openide.util.ImageUtilities;

public class ImplementsNode extends FilterNode {

    public ImplementsNode(Node original) {
        super(original);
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
