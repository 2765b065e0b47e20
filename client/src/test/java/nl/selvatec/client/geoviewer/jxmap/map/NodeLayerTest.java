package nl.selvatec.client.geoviewer.jxmap.map;

import com.vividsolutions.jts.io.WKTReader;

import nl.selvatec.client.field.model.Field;
import nl.selvatec.client.model.AgroURI;

import org.junit.Test;
import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.lookup.Lookups;

import static org.junit.Assert.*;

/**
 * The layer of a dropped field's node: its object is the field, and selecting it on the map selects
 * the field's node in the layer's data provider, whose properties Window > Properties shows.
 */
public class NodeLayerTest {

    @Test
    public void fieldOfTheLayerIsSelectedWithItsProperties() throws Exception {
        // A field with a fixed URI and a square of 0.01 degrees, so no farm project is needed.
        Field field = new Field(new AgroURI("AGRONL/12345678/FLD/1"), "Akker");
        field.setGeometry(new WKTReader().read("POLYGON((5 52, 5.01 52, 5.01 52.01, 5 52.01, 5 52))"));
        // The node's lookup holds only the field.
        NodeLayer layer = new NodeLayer(new AbstractNode(Children.LEAF, Lookups.singleton(field)));
        assertTrue(layer.isInterActive());
        assertSame(field, layer.getObjects().get(0).getObject());

        // what a click on the field's widget does (LayerObjectWidget.notifyStateChanged)
        layer.getDataProvider().addBeanToSelection(layer.getObjects().get(0).getObject());
        Node[] selected = layer.getDataProvider().getExplorerManager().getSelectedNodes();
        assertEquals(1, selected.length);
        assertSame(field, selected[0].getLookup().lookup(Field.class));
        // Set once any property named "name" in the node's first property set holds the field's
        // name.
        boolean named = false;
        for (Node.Property<?> property : selected[0].getPropertySets()[0].getProperties()) {
            named |= "name".equals(property.getName()) && "Akker".equals(property.getValue());
        }
        assertTrue(named);
    }
}
