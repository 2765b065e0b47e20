/*
 * Wraps one plot's layer object in an explorer node. The generic layer-object node is bound to a
 * MultiPolygon geometry, a Plot bean and a PlotLayerObject, and the constructor passes its
 * arguments straight through.
 */
package nl.selvatec.client.area.plot.explorer;

import com.vividsolutions.jts.geom.MultiPolygon;

import java.beans.IntrospectionException;

import nl.selvatec.client.area.plot.PlotLayerObject;
import nl.selvatec.client.geoviewer.Layer;
import nl.selvatec.client.geoviewer.LayerObjectNode;
import nl.selvatec.client.model.DataProvider;
import nl.selvatec.client.model.Plot;

public class PlotNode extends LayerObjectNode<MultiPolygon, Plot, PlotLayerObject> {

    public PlotNode(Layer layer, PlotLayerObject layerObject, DataProvider dataProvider) throws IntrospectionException {
        super(layer, layerObject, dataProvider);
    }
}
