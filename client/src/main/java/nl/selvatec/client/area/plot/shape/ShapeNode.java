/*
 * Explorer node for one imported shape. The generic layer-object node is bound to any JTS
 * Geometry, a Shape bean and a ShapeLayerObject, and the constructor forwards its arguments
 * unchanged.
 */
package nl.selvatec.client.area.plot.shape;

import com.vividsolutions.jts.geom.Geometry;

import java.beans.IntrospectionException;

import nl.selvatec.client.area.plot.ShapeLayerObject;
import nl.selvatec.client.geoviewer.Layer;
import nl.selvatec.client.geoviewer.LayerObjectNode;
import nl.selvatec.client.model.DataProvider;
import nl.selvatec.client.model.Shape;

public class ShapeNode extends LayerObjectNode<Geometry, Shape, ShapeLayerObject> {

    public ShapeNode(Layer layer, ShapeLayerObject layerObject, DataProvider dataProvider) throws IntrospectionException {
        super(layer, layerObject, dataProvider);
    }
}
