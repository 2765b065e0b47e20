/*
 * Tree node for one spray task that wraps another node, shows no children, and takes its name,
 * display name and icon from the task instead of the wrapped node. A rename goes to the task and
 * is copied to the wrapped node's display name. Cut, copy and drag all hand out the same copy
 * transferable.
 */
package nl.selvatec.client.spray.tree;

import java.awt.Image;
import java.awt.datatransfer.Transferable;
import java.io.IOException;
import java.io.Serializable;

import javax.swing.Action;

import nl.selvatec.client.spray.SprayTask;

import org.openide.nodes.FilterNode;
import org.openide.nodes.Node;
import org.openide.nodes.NodeTransfer;
import org.openide.util.ImageUtilities;

public class SprayTaskNode extends FilterNode implements Serializable {

    private static final String ICON_PATH
            = "nl/selvatec/client/spray/to_do_list_checked_1.png";
    private SprayTask task;
    private Node original;

    /**
     * Constructor for creating new SprayTaskNode
     *
     * @param original
     * @param task
     */
    public SprayTaskNode(Node original, SprayTask task) {
        super(original, FilterNode.Children.LEAF);
        this.task = task;
        this.original = original;
        // Without these two calls FilterNode would pass get and set name on to the original node
        // and bypass the overrides below.
        disableDelegation(FilterNode.DELEGATE_SET_NAME);
        disableDelegation(FilterNode.DELEGATE_GET_NAME);
    }

    @Override
    public void setName(String name) {
        task.setName(name);
        original.setDisplayName(name);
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
    public Image getIcon(int type) {
        // The same image is returned for every icon type.
        return ImageUtilities.loadImage(ICON_PATH);
    }

    @Override
    public Image getOpenedIcon(int type) {
        return getIcon(type);
    }

    @Override
    public Action[] getActions(boolean context) {
        return super.getActions(context);
    }

    @Override
    public Transferable clipboardCopy() throws IOException {
        return NodeTransfer.transferable(this, NodeTransfer.CLIPBOARD_COPY);
    }

    @Override
    public Transferable clipboardCut() throws IOException {
        // A cut is given a copy transferable, so pasting it acts as a copy.
        return clipboardCopy();
    }

    @Override
    public Transferable drag() throws IOException {
        return clipboardCopy();
    }
}
