/*
 * Shows a field task as a leaf node that filters an underlying node but takes its name and display
 * name from the task rather than the original. Renaming writes the new text to the task and copies
 * it to the original's display name, so the two stay in step. Context actions put those registered
 * under the exportable task path ahead of the inherited ones. Copy, cut and drag all produce the
 * same copy transfer.
 */
package nl.selvatec.client.task.field.tree;

import java.awt.Image;
import java.awt.datatransfer.Transferable;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Action;

import nl.selvatec.client.task.field.FieldTask;

import org.openide.nodes.FilterNode;
import org.openide.nodes.Node;
import org.openide.nodes.NodeTransfer;
import org.openide.util.ImageUtilities;
import org.openide.util.Utilities;

public class FieldTaskNode extends FilterNode implements Serializable {

    private static final String ICON_PATH = "nl/selvatec/client/task/field/to_do_list_checked_1.png";
    private static final String EXPORTABLE_TASK_ACTION_PATH = "Actions/ExportableTask";
    private FieldTask task;
    private Node original;

    public FieldTaskNode(Node original, FieldTask task) {
        super(original, Children.LEAF);
        this.task = task;
        this.original = original;
        // Name calls are handled here and not passed to the original, so the task stays the only
        // source of the name.
        disableDelegation(DELEGATE_SET_NAME);
        disableDelegation(DELEGATE_GET_NAME);
    }

    @Override
    public void setName(String s) {
        task.setName(s);
        original.setDisplayName(s);
    }

    @Override
    public String getName() {
        return task.getName();
    }

    @Override
    public String getDisplayName() {
        return task.getName();
    }

    @Override
    public java.awt.Image getIcon(int type) {
        return ImageUtilities.loadImage(ICON_PATH);
    }

    @Override
    public java.awt.Image getOpenedIcon(int type) {
        return getIcon(type);
    }

    @Override
    public Action[] getActions(boolean context) {
        // Layer actions come first, then the filtered node's; they are copied into a new list so
        // the inherited ones can be appended.
        List<Action> actions = new ArrayList<Action>(Utilities.actionsForPath(EXPORTABLE_TASK_ACTION_PATH));
        actions.addAll(Arrays.asList(super.getActions(context)));
        return actions.toArray(new Action[0]);
    }

    @Override
    public Transferable clipboardCopy() throws IOException {
        return NodeTransfer.transferable(this, NodeTransfer.COPY);
    }

    @Override
    public Transferable clipboardCut() throws IOException {
        // Cut hands out the same copy-mode transfer, so receivers see a copy rather than a move.
        return clipboardCopy();
    }

    @Override
    public Transferable drag() throws IOException {
        return clipboardCopy();
    }
}
