/*
 * Lists the values of a coded comment as leaf nodes in a NetBeans node tree, one per value taken
 * from the Comment given at construction, each labelled by its designator.
 */
package nl.selvatec.client.isobus.type;

import java.util.List;

import nl.selvatec.client.isobus.model.Comment;
import nl.selvatec.client.isobus.model.CommentValue;

import org.openide.nodes.ChildFactory;
import org.openide.nodes.Children;
import org.openide.nodes.Node;

/**
 * The values of a coded comment.
 */
public class CommentChildFactory extends ChildFactory<CommentValue> {

    private final Comment comment;

    public CommentChildFactory(Comment comment) {
        this.comment = comment;
    }

    @Override
    protected boolean createKeys(List<CommentValue> toPopulate) {
        // Returning true tells ChildFactory that the key list is complete.
        toPopulate.addAll(comment.getCommentValues());
        return true;
    }

    @Override
    protected Node createNodeForKey(CommentValue value) {
        return new IsobusCommonNode(Children.LEAF, value, "", value.getDesignator());
    }
}
