/*
 * Builds an import layer with one shape through ImportDataProvider and checks that a ShapeRootNode
 * over that layer shows one child, a ShapeNode.
 */
package nl.selvatec.client.area.plot.shape;

import nl.selvatec.client.model.PlotFile;
import nl.selvatec.client.model.Shape;

import org.junit.Test;
import org.openide.nodes.Node;

import static org.junit.Assert.*;

public class ShapeRootNodeTest {

    @Test
    public void rootNodeOfAnImportLayerShowsItsShapes() throws Exception {
        PlotFile plotFile = new PlotFile();
        plotFile.setFileName("plots.shp");
        ImportDataProvider provider = new ImportDataProvider(plotFile);
        provider.addShape(new Shape("MULTIPOLYGON (((0 0, 10 0, 10 10, 0 0)))"));
        // The layer is taken only after finished(), so the shape added before it is the one the
        // root node is expected to show.
        provider.finished();

        // getNodes(true) asks for the complete child list rather than whatever has been computed
        // so far.
        Node[] shapes = new ShapeRootNode(provider.getLayer()).getChildren().getNodes(true);
        assertEquals(1, shapes.length);
        assertTrue(shapes[0] instanceof ShapeNode);
    }
}
