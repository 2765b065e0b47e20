/*
 * Lists one treatment zone's process data variables followed by its polygons, all as leaf nodes
 * with bundle labels, in the order the zone's lists return them.
 */
package nl.selvatec.client.isobus.type;

import java.util.List;

import nl.selvatec.client.isobus.model.IsobusPolygon;
import nl.selvatec.client.isobus.model.ProcessDataVariable;
import nl.selvatec.client.isobus.model.IsobusTreatmentZone;

import org.openide.nodes.ChildFactory;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.NbBundle;

public class TreatmentZoneChildFactory extends ChildFactory<Node> {

    private static final String DATALOGVALUE_NODE_ICON = ""; //NOI18N
    private static final String POLYGON_NODE_ICON = ""; //NOI18N
    private final IsobusTreatmentZone treatmentZone;

    public TreatmentZoneChildFactory(IsobusTreatmentZone treatmentZone) {
        this.treatmentZone = treatmentZone;
    }

    @Override
    protected boolean createKeys(List<Node> toPopulate) {

        // add ProcessDataVariable nodes
        for (ProcessDataVariable processDataVariable : treatmentZone.getPDV()) {
            // Process data variables come before polygons, and each label carries only the
            // variable's process data value as {0}.
            final String processDataValueMsg = NbBundle.getMessage(TreatmentZoneChildFactory.class, "isobus.project.taskdata.node.name.processdatavariable",
                    processDataVariable.getProcessDataValue()); // NOI18N
            toPopulate.add(new IsobusCommonNode(Children.LEAF, processDataVariable, DATALOGVALUE_NODE_ICON, processDataValueMsg));
        }

        // add Polygon nodes
        for (IsobusPolygon polygon : treatmentZone.getPLN()) {
            // Polygons are labelled by designator alone, and being leaves they show nothing
            // beneath them in the tree.
            final String polygonMsg = NbBundle.getMessage(TreatmentZoneChildFactory.class, "isobus.project.taskdata.node.name.polygon",
                    polygon.getPolygonDesignator()); // NOI18N
            toPopulate.add(new IsobusCommonNode(Children.LEAF, polygon, POLYGON_NODE_ICON, polygonMsg));
        }

        // Returning true ends key creation after this single pass.
        return true;
    }

    @Override
    protected Node createNodeForKey(Node key) {
        // Nodes built in createKeys are passed straight through.
        return key;
    }
}
