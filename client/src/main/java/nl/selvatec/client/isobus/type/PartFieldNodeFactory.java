/*
 * Builds explorer children for a list of part fields. createKeys hands over the whole list as
 * keys, and createNodeForKey wraps each part field in an IsobusCommonNode with the part field icon
 * and its designator as name. The part field's PLN polygons become child nodes through an inner
 * ChildFactory, each named by a bundle message. A part field without polygons gets Children.LEAF,
 * so it shows no expand handle.
 */
package nl.selvatec.client.isobus.type;

import java.util.List;

import nl.selvatec.client.isobus.model.IsobusPolygon;
import nl.selvatec.client.isobus.model.Partfield;

import org.openide.nodes.ChildFactory;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.NbBundle;

/**
 * One node per part field, with its polygons as children.
 */
public class PartFieldNodeFactory extends ChildFactory<Partfield> {

    private static final String PARTFIELD_NODE_ICON = "nl/selvatec/client/isobus/type/isobus_taskdata_partfield.png"; //NOI18N
    private final List<Partfield> partfields;

    public PartFieldNodeFactory(List<Partfield> partfields) {
        this.partfields = partfields;
    }

    @Override
    protected boolean createKeys(List<Partfield> toPopulate) {
        // The list is read when keys are created, so this sees its contents at that moment.
        toPopulate.addAll(partfields);
        // true tells ChildFactory that the key list is complete, so createKeys is not called
        // again.
        return true;
    }

    @Override
    protected Node createNodeForKey(final Partfield partfield) {
        // The false argument creates the children synchronously, on the calling thread, rather
        // than in a background thread.
        final Children polygons = partfield.getPLN().isEmpty() ? Children.LEAF : Children.create(new ChildFactory<IsobusPolygon>() {
            @Override
            protected boolean createKeys(List<IsobusPolygon> toPopulate) {
                toPopulate.addAll(partfield.getPLN());
                return true;
            }

            @Override
            protected Node createNodeForKey(IsobusPolygon polygon) {
                // The polygon designator fills the message's first argument.
                return new IsobusCommonNode(Children.LEAF, polygon, "", NbBundle.getMessage(PartFieldNodeFactory.class,
                        "isobus.project.taskdata.node.name.polygon", polygon.getPolygonDesignator())); // NOI18N
            }
        }, false);
        return new IsobusCommonNode(polygons, partfield, PARTFIELD_NODE_ICON, partfield.getDesignator());
    }
}
