package nl.selvatec.client.isobus.type;

import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;

/**
 * Heading node of one group of task data elements. An empty icon base keeps the default icon.
 */
public class IsobusAggregateNode extends AbstractNode {

    public IsobusAggregateNode(Children children, String iconBase, String displayName) {
        super(children);
        // Name and display name are the same text, so the node shows the localized group heading.
        setName(displayName);
        setDisplayName(displayName);
        if (iconBase != null && !iconBase.isEmpty()) {
            setIconBaseWithExtension(iconBase);
        }
    }
}
