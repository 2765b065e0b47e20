/*
 * Feeds a NetBeans node tree one child node per task from the list given at construction.
 * createKeys copies every task as a key, and createNodeForKey wraps each task in a TaskRootNode
 * around a leaf labelled with the task's name.
 */
package nl.selvatec.client.isobus.type;

import java.util.List;

import nl.selvatec.client.isobus.model.IsobusTask;

import org.openide.nodes.ChildFactory;
import org.openide.nodes.Children;
import org.openide.nodes.Node;

/**
 * One node per task, with the task's elements below it.
 */
public class AggregateTaskChildFactory extends ChildFactory<IsobusTask> {

    private final List<IsobusTask> tasks;

    public AggregateTaskChildFactory(List<IsobusTask> tasks) {
        this.tasks = tasks;
    }

    @Override
    protected boolean createKeys(List<IsobusTask> toPopulate) {
        toPopulate.addAll(tasks);
        return true;
    }

    @Override
    protected Node createNodeForKey(IsobusTask task) {
        // A task without a designator is labelled by its id, which may itself be null.
        final String name = task.getTaskDesignator() != null ? task.getTaskDesignator() : task.getTaskId();
        return new TaskRootNode(task, new IsobusCommonNode(Children.LEAF, task, "", name));
    }
}
