package nl.selvatec.client.fleet.implement.tree;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import nl.selvatec.client.fleet.machine.tree.MachineNode;
import nl.selvatec.client.fleet.model.Implement;
import nl.selvatec.client.fleet.model.ImplementManager;
import nl.selvatec.client.fleet.model.Machine;

import org.openide.nodes.Node;
import org.openide.util.Lookup;

/**
 * The Implement node with implement name, icon and implement-specific actions.
 *
 */
public class ImplementNode extends MachineNode {

    /**
     * Gets a new instance of ImplementNode that wraps the {@link Implement} of
     * the filenode that it is passed. The Implement is looked up from the
     * original node.
     *
     * @param node the wrapped file node
     */
    public ImplementNode(Node node) {
        super(node);
        // The wrapped file node must carry an Implement in its lookup; with assertions disabled a
        // missing one fails on the listener line below.
        Implement implement = node.getLookup().lookup(Implement.class);
        assert implement != null : "ImplementNode should have a Implement instance in its lookup";

        implement.addPropertyChangeListener(new PropertyChangeListener() {
            //Rename node if implement name changes.
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                // Only name changes are mirrored; other property changes leave the node label
                // alone.
                if ("name".equals(evt.getPropertyName())) {
                    setName((String) evt.getNewValue());
                    // The display name is kept equal to the node name, so both follow the
                    // implement name.
                    setDisplayName(getName());
                }
            }
        });
    }

    @Override
    protected void saveMachine() {
        // Saving goes through the default lookup, so an ImplementManager must be registered or
        // this call fails.
        Lookup.getDefault().lookup(ImplementManager.class).save((Implement) getMachine());
    }

    /**
     * Returns the meta info for an implement
     *
     * @return info
     */
    @Override
    protected Machine.MachineMetaInfo getMetaInfo() {
        // A new info object is returned each time; it reads the name live from the machine, so
        // nothing goes stale.
        return new ImplementInfo();
    }

    /**
     * The meta info of the implement, contining the display name and paths to
     * the icons
     */
    public class ImplementInfo implements Machine.MachineMetaInfo {

        private final String ICON_SMALL = "nl/selvatec/client/fleet/implement/widgets16.png";
        private final String ICON_LARGE = "nl/selvatec/client/fleet/implement/widgets32.png";

        @Override
        public String getDisplayName() {
            return getMachine().getName();
        }

        @Override
        public String getSmallIconResource() {
            return ICON_SMALL;
        }

        @Override
        public String getLargeIconResource() {
            return ICON_LARGE;
        }
    }
}
