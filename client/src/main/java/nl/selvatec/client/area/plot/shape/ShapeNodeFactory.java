/*
 * Builds one ShapeNode for each shape held by an ImportDataProvider, adding each shape's layer
 * object to the import layer as its node is made. setService must be called before the children
 * are computed.
 */
package nl.selvatec.client.area.plot.shape;

import java.beans.IntrospectionException;
import java.util.List;

import nl.selvatec.client.area.plot.ShapeLayerObject;
import nl.selvatec.client.model.Shape;

import org.openide.nodes.ChildFactory;
import org.openide.nodes.Node;
import org.openide.util.Exceptions;

public class ShapeNodeFactory extends ChildFactory<Shape> {

    private ImportDataProvider service;
    private final ImportLayer layer;

    public ShapeNodeFactory(ImportLayer layer) {
        this.layer = layer;
    }

    @Override
    protected Node createNodeForKey(Shape key) {
        try {
            ShapeLayerObject layerObject = new ShapeLayerObject(key);
            layer.addObject(layerObject);
            return new ShapeNode(layer, layerObject, service);
        } catch (IntrospectionException ex) {
            Exceptions.printStackTrace(ex);
            return null;
        }
    }

    @Override
    protected boolean createKeys(List<Shape> toPopulate) {
        // This check works only with assertions enabled; without them, a missing service fails on
        // the next line with a NullPointerException.
        assert service != null;
        toPopulate.addAll(service.getShapes());
        return true;
    }

    public void setService(ImportDataProvider service) {
        this.service = service;
    }
}
