package nl.selvatec.client.task.tree;

import org.netbeans.api.project.Project;
import org.openide.nodes.FilterNode;
import org.openide.nodes.Node;
import org.openide.util.lookup.Lookups;
import org.openide.util.lookup.ProxyLookup;

/**
 * A category of tasks under the farm's Tasks node: a storage folder's node shown under the name
 * that the subclass gives in {@link #getName()}; its lookup also holds the farm project.
 */
public class TaskCategoryNode extends FilterNode {

    /**
     * The project is put ahead of the original node's lookup, so a lookup for Project finds this
     * farm project first.
     */
    public TaskCategoryNode(Node original, org.openide.nodes.Children children, Project project) {
        super(original, children, new ProxyLookup(Lookups.singleton(project), original.getLookup()));
    }

    @Override
    public String getDisplayName() {
        return getName();
    }

    @Override
    public String getHtmlDisplayName() {
        // Null makes views show the plain display name, which is the name the subclass gives.
        return null;
    }
}
