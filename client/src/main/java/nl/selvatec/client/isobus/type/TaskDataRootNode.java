/*
 * Wraps an existing node so that it keeps the original's own behaviour but shows task-data
 * children built by TaskDataChildFactory, and exposes the IsobusTaskData model through its lookup.
 */
package nl.selvatec.client.isobus.type;

import nl.selvatec.client.isobus.model.IsobusTaskData;

import org.openide.nodes.FilterNode;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;
import org.openide.util.lookup.ProxyLookup;

public class TaskDataRootNode extends FilterNode {

    public TaskDataRootNode(IsobusTaskData isobusObj, Node original) {
        // The combined lookup puts the model first, ahead of the original node's lookup.
        super(original, FilterNode.Children.create(new TaskDataChildFactory(isobusObj), true), new ProxyLookup(new Lookup[]{Lookups.fixed(new Object[]{isobusObj}), original.getLookup()}));
    }

    @Override
    public HelpCtx getHelpCtx() {
        return new HelpCtx("nl.selvatec.client.isobus.project.explorer"); //NOI18N
    }
}
