/*
 * Root node for a plot layer whose children come from a PlotNodeFactory on that same layer and are
 * built asynchronously.
 */
package nl.selvatec.client.area.plot.explorer;

import java.beans.IntrospectionException;

import nl.selvatec.client.area.plot.PlotLayer;
import nl.selvatec.client.geoviewer.LayerNode;

import org.openide.nodes.Children;

public class PlotRootNode extends LayerNode {

    public PlotRootNode(PlotLayer plotLayer) throws IntrospectionException {
        super(plotLayer, Children.create(new PlotNodeFactory(plotLayer), true));
    }
}
