/*
 * Wraps a field's node so that its name stays in step with the Field both ways, and lists under it
 * a node for each of the field's activity fields plus one observations node, which is rebuilt
 * whenever the field reports an "ActivityFields" change. Copy, cut and drag all give the normal
 * node-copy transfer with the live Field object added under Field.DATA_FLAVOR, so drop targets can
 * read the model directly. Its context actions extend the original node's actions with one that
 * creates a new activity field for this field.
 */
package nl.selvatec.client.field.type;

import java.awt.datatransfer.Transferable;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;

import nl.selvatec.client.field.model.ActivityField;
import nl.selvatec.client.field.model.Field;
import nl.selvatec.client.field.type.wizard.NewActivityFieldAction;
import nl.selvatec.client.sensor.ObservationNodeProvider;

import org.openide.nodes.ChildFactory;
import org.openide.nodes.FilterNode;
import org.openide.nodes.Node;
import org.openide.nodes.NodeTransfer;
import org.openide.util.datatransfer.ExTransferable;
import org.openide.util.datatransfer.PasteType;

final class FieldNode extends FilterNode {

    private static final Logger LOGGER = Logger.getLogger(FieldNode.class.getName());
    private final Field field;
    // false while the name is updated from the field itself
    private boolean userChange = true;

    public FieldNode(Node oFieldNode, Field field) {
        // The true argument makes the children load asynchronously, so activity-field and
        // observation nodes are built off the calling thread.
        super(oFieldNode, Children.create(new FieldNodeChildFactory(field), true));
        LOGGER.log(Level.FINEST, "created new field node with field {0}", System.identityHashCode(field));
        this.field = field;
        // Turning off name set/get delegation keeps the name in this node rather than the original
        // node, which the overridden setName relies on.
        disableDelegation(1);
        disableDelegation(2);
        setName(field.getName());
        setDisplayName(getName());
        field.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                if ("name".equals(evt.getPropertyName())) {
                    // Clearing the flag stops setName from writing the same name back into the
                    // field, which would start another round of name change events.
                    userChange = false;
                    setName((String) evt.getNewValue());
                    setDisplayName(getName());
                    userChange = true;
                }
            }
        });
    }

    @Override
    public void setName(String name) {
        super.setName(name);
        if (userChange) {
            field.setName(name);
        }
    }

    @Override
    public PasteType getDropType(Transferable t, int action, int index) {
        return super.getDropType(t, action, index);
    }

    @Override
    public Action[] getActions(boolean context) {
        List<Action> actions = new ArrayList<>(Arrays.asList(super.getActions(context)));
        actions.add(new NewActivityFieldAction(field));
        return actions.toArray(new Action[actions.size()]);
    }

    @Override
    public Transferable clipboardCopy() throws IOException {
        Transferable deflt = NodeTransfer.transferable(this,
                NodeTransfer.COPY);
        ExTransferable added = ExTransferable.create(deflt);
        // getData returns the field instance itself, so a paste works on the same object as this
        // node.
        ExTransferable.Single single = new ExTransferable.Single(Field.DATA_FLAVOR) {
            @Override
            protected Field getData() {
                return field;
            }
        };
        added.put(single);
        return added;
    }

    @Override
    public Transferable clipboardCut() throws IOException {
        return clipboardCopy();
    }

    @Override
    public Transferable drag() throws IOException {
        return clipboardCopy();
    }

    private static final class FieldNodeChildFactory extends ChildFactory<Node> {

        private final Field field;

        public FieldNodeChildFactory(Field field) {
            this.field = field;
            field.addPropertyChangeListener(new PropertyChangeListener() {
                @Override
                public void propertyChange(PropertyChangeEvent evt) {
                    if ("ActivityFields".equals(evt.getPropertyName())) {
                        refresh(true);
                    }
                }
            });
        }

        @Override
        protected boolean createKeys(List<Node> toPopulate) {
            for (ActivityField activityField : field.getActivityFields()) {
                toPopulate.add(new ActivityFieldNode(activityField));
            }
            // include observations
            toPopulate.add(ObservationNodeProvider.getObservationsNode(field));

            return true;
        }

        @Override
        protected Node createNodeForKey(Node key) {
            return key;
        }

    }
}
