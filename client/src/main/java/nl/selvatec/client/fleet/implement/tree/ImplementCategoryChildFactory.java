/*
 * Builds the tree's child nodes for implement files, passing the "imt" extension and the folder to
 * the machine category factory and turning each file key into a leaf ImplementNode.
 */
package nl.selvatec.client.fleet.implement.tree;

import nl.selvatec.client.fleet.machine.tree.MachineCategoryChildFactory;
import nl.selvatec.client.fleet.model.Implement;
import nl.selvatec.client.fleet.model.ImplementManager;

import org.openide.filesystems.FileObject;
import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.Lookup;

public class ImplementCategoryChildFactory extends MachineCategoryChildFactory {

    public static final String IMPLEMENT_EXT = "imt";

    public ImplementCategoryChildFactory(FileObject implementDir) {
        super(IMPLEMENT_EXT, implementDir);
    }

    @Override
    protected Node createNodeForKey(FileObject fileObject) {
        Lookup lookup = Lookup.getDefault();
        ImplementManager implementManager = lookup.lookup(ImplementManager.class);
        // A file the ImplementManager cannot load gives null, and then no node is made for it, so
        // the tree skips it just as the service's list does.
        Implement implement = implementManager.load(fileObject);
        if (implement != null) {
            return new ImplementNode(new AbstractNode(Children.LEAF, createLookup(fileObject, implement)));
        } else {
            return null;
        }
    }
}
