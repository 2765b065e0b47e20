/*
 * Wraps a category folder's node and puts a caller-supplied lookup in front of the folder's own
 * lookup. The display name and icons come from the MachineMetaInfo in that supplied lookup.
 * Renaming and deleting are refused, so the category folder cannot be changed from the tree.
 */
package nl.selvatec.client.fleet.machine.tree;

import java.awt.Image;

import nl.selvatec.client.fleet.model.Machine;

import org.netbeans.api.project.Project;
import org.openide.nodes.Children;
import org.openide.nodes.FilterNode;
import org.openide.nodes.Node;
import org.openide.util.ImageUtilities;
import org.openide.util.Lookup;
import org.openide.util.lookup.ProxyLookup;

/**
 * The node of a category of machines (a folder of the farm's Fleet folder): its name and icons come
 * from the {@link Machine.MachineMetaInfo} in the given lookup.
 */
public class MachineCategoryNode extends FilterNode {

    private final Project project;
    private final Machine.MachineMetaInfo metaInfo;

    public MachineCategoryNode(Node original, Children children, Project project, Lookup lookup) {
        // The supplied lookup comes first, so its instances come before the folder's in lookup
        // results.
        super(original, children, new ProxyLookup(lookup, original.getLookup()));
        this.project = project;
        // Read once here; a lookup without a MachineMetaInfo leaves this null, and getDisplayName
        // and getIcon then throw a NullPointerException.
        this.metaInfo = lookup.lookup(Machine.MachineMetaInfo.class);
    }

    public Project getProject() {
        return project;
    }

    @Override
    public String getDisplayName() {
        return metaInfo.getDisplayName();
    }

    @Override
    public Image getIcon(int type) {
        return ImageUtilities.loadImage(metaInfo.getSmallIconResource());
    }

    @Override
    public Image getOpenedIcon(int type) {
        // The same icon whether the folder is expanded or not.
        return getIcon(type);
    }

    @Override
    public boolean canRename() {
        return false;
    }

    @Override
    public boolean canDestroy() {
        return false;
    }
}
