package nl.selvatec.client.area.plot.shape;

import java.beans.IntrospectionException;

import nl.selvatec.client.geoviewer.LayerNode;

import org.openide.nodes.Children;

public class ShapeRootNode extends LayerNode {

    public ShapeRootNode(ImportLayer importLayer) throws IntrospectionException {
        // Children are created on a background thread by a factory on the same import layer,
        // which reads its shapes from the layer's import provider.
        super(importLayer, Children.create(factoryFor(importLayer), true));
    }

    private static ShapeNodeFactory factoryFor(ImportLayer importLayer) {
        ShapeNodeFactory factory = new ShapeNodeFactory(importLayer);
        factory.setService((ImportDataProvider) importLayer.getDataProvider());
        return factory;
    }
}
