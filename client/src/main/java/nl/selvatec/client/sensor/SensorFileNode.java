package nl.selvatec.client.sensor;

import java.awt.Image;
import java.beans.BeanInfo;

import org.openide.nodes.FilterNode;
import org.openide.nodes.Node;

/**
 * The node of a sensor file: the data object's own node, with the icon that {@link #getIcon()}
 * gives.
 */
public class SensorFileNode extends FilterNode {

    public SensorFileNode(Node original) {
        super(original);
    }

    /**
     * Every icon request, of any type and opened or not, gets the original's 16x16 colour icon.
     */
    public Image getIcon() {
        return getOriginal().getIcon(BeanInfo.ICON_COLOR_16x16);
    }

    @Override
    public Image getIcon(int type) {
        return getIcon();
    }

    @Override
    public Image getOpenedIcon(int type) {
        return getIcon();
    }
}
