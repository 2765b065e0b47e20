/*
 * Builds the node that lists a field's observations. Its children are the manager's observation
 * files for the field's URI, and each file is loaded into an observation for a leaf node. The
 * child factory listens to the manager's observation property and rebuilds the whole list on any
 * change, whichever field it concerns.
 */
package nl.selvatec.client.sensor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import nl.selvatec.client.field.model.Field;
import nl.selvatec.client.sensor.model.Observation;
import nl.selvatec.client.sensor.model.ObservationManager;

import org.openide.filesystems.FileObject;
import org.openide.nodes.AbstractNode;
import org.openide.nodes.ChildFactory;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.WeakListeners;
import org.openide.util.lookup.Lookups;

/**
 * The "Observations" node of a field: one node for each observation whose source is the field,
 * kept up to date with the observation manager.
 */
public final class ObservationNodeProvider {

    private ObservationNodeProvider() {
    }

    public static Node getObservationsNode(Field field) {
        // The true flag makes the keys load off the event thread. The field is placed in the
        // node's lookup.
        AbstractNode node = new AbstractNode(Children.create(new ObservationChildFactory(field), true), Lookups.singleton(field));
        // The programmatic name is the manager's observations folder name, while the displayed
        // name comes from the bundle.
        node.setName(ObservationManager.OBSERVATIONS_DIR);
        node.setDisplayName(NbBundle.getMessage(ObservationNodeProvider.class, "ObservationNodeProvider.observations"));
        node.setIconBaseWithExtension("org/openide/loaders/defaultFolder.gif");
        return node;
    }

    private static class ObservationChildFactory extends ChildFactory<FileObject> implements PropertyChangeListener {

        private final Field field;
        private final ObservationManager manager = Lookup.getDefault().lookup(ObservationManager.class);

        ObservationChildFactory(Field field) {
            this.field = field;
            // The weak wrapper means the manager holds only the wrapper, so this factory can be
            // collected while the manager lives on.
            manager.addPropertyChangeListener(ObservationManager.PROP_OBSERVATION,
                    WeakListeners.propertyChange(this, ObservationManager.PROP_OBSERVATION, manager));
        }

        @Override
        protected boolean createKeys(List<FileObject> toPopulate) {
            toPopulate.addAll(manager.getObservationFileObjectsForSource(field.getURI()));
            return true;
        }

        @Override
        protected Node createNodeForKey(FileObject file) {
            // Each file is loaded when its node is made. Both the observation and its file go into
            // the node's lookup.
            Observation observation = manager.load(file);
            AbstractNode node = new AbstractNode(Children.LEAF, Lookups.fixed(observation, file));
            node.setName(file.getName());
            node.setDisplayName(observation.getName());
            node.setIconBaseWithExtension("org/openide/loaders/defaultNode.png");
            return node;
        }

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            // Any observation change, for any field, rereads this field's list.
            refresh(false);
        }
    }
}
