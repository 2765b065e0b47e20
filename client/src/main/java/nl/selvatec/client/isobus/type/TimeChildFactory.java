/*
 * Lists the contents of one IsobusTime as leaf nodes: an optional position node followed by one
 * node per data log value, each labelled from the bundle.
 */
package nl.selvatec.client.isobus.type;

import java.util.List;

import nl.selvatec.client.isobus.model.DataLogValue;
import nl.selvatec.client.isobus.model.IsobusTime;
import nl.selvatec.client.isobus.model.Position;

import org.openide.nodes.ChildFactory;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.NbBundle;

public class TimeChildFactory extends ChildFactory<Node> {

    private static final String POSITION_NODE_ICON = ""; //NOI18N
    private static final String DATALOGVALUE_NODE_ICON = ""; //NOI18N
    private final IsobusTime time;

    public TimeChildFactory(IsobusTime time) {
        this.time = time;
    }

    @Override
    protected boolean createKeys(List<Node> toPopulate) {
        // add Position node
        Position position = time.getPTN();
        // A time without a position gets no position node. East fills {0} and north fills {1} in
        // the label pattern.
        if (position != null) {
            final String positionMsg = NbBundle.getMessage(TimeChildFactory.class, "isobus.project.taskdata.node.name.position",
                    position.getPositionEast(), position.getPositionNorth()); // NOI18N
            toPopulate.add(new IsobusCommonNode(Children.LEAF, position, POSITION_NODE_ICON, positionMsg));
        }

        // add DataLogValue nodes
        for (DataLogValue dataLogValue : time.getDLV()) {
            // Each data log value is labelled by its process data value alone, so two entries with
            // equal values get identical labels.
            final String dataLogValueMsg = NbBundle.getMessage(TimeChildFactory.class, "isobus.project.taskdata.node.name.datalogvalue",
                    dataLogValue.getProcessDataValue()); // NOI18N
            toPopulate.add(new IsobusCommonNode(Children.LEAF, dataLogValue, DATALOGVALUE_NODE_ICON, dataLogValueMsg));
        }

        // True marks the key list as complete after this single pass.
        return true;
    }

    @Override
    protected Node createNodeForKey(Node key) {
        return key;
    }
}
