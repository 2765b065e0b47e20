/*
 * Builds the child nodes of a colour legend in a NetBeans node tree. createKeys takes every range
 * from the IsobusColor given at construction, and createNodeForKey makes one labelled leaf node
 * per range.
 */
package nl.selvatec.client.isobus.type;

import java.util.List;

import nl.selvatec.client.isobus.model.ColorRange;
import nl.selvatec.client.isobus.model.IsobusColor;

import org.openide.nodes.ChildFactory;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.NbBundle;

/**
 * The ranges of a colour legend.
 */
public class ColorChildFactory extends ChildFactory<ColorRange> {

    private final IsobusColor color;

    public ColorChildFactory(IsobusColor color) {
        this.color = color;
    }

    @Override
    protected boolean createKeys(List<ColorRange> toPopulate) {
        // The range list is read each time keys are created, not at construction.
        toPopulate.addAll(color.getColorRange());
        return true;
    }

    @Override
    protected Node createNodeForKey(ColorRange range) {
        // The label comes from the bundle key, with the range's minimum, maximum and value as its
        // three arguments in that order.
        return new IsobusCommonNode(Children.LEAF, range, "", NbBundle.getMessage(ColorChildFactory.class,
                "isobus.project.taskdata.node.name.colorrange", range.getMinimum(), range.getMaximum(), range.getValue())); // NOI18N
    }
}
