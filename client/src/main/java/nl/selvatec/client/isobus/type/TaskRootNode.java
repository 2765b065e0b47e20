/*
 * Wraps an existing node so that it keeps the original's own behaviour but shows task children
 * from TaskChildFactory, and exposes the IsobusTask model through its lookup.
 */
package nl.selvatec.client.isobus.type;

import nl.selvatec.client.isobus.model.IsobusTask;

import org.openide.nodes.FilterNode;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;
import org.openide.util.lookup.ProxyLookup;

public class TaskRootNode extends FilterNode {

    public TaskRootNode(IsobusTask isobusTask, Node original) {
        // The lookup searches the fixed task object before the original node's lookup.
        super(original, FilterNode.Children.create(new TaskChildFactory(isobusTask), true), new ProxyLookup(new Lookup[]{Lookups.fixed(new Object[]{isobusTask}), original.getLookup()}));
    }

    @Override
    public HelpCtx getHelpCtx() {
        return new HelpCtx("nl.selvatec.client.isobus.project.explorer"); //NOI18N
    }
}
