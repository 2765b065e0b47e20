/*
 * Lets the user draw a cutting line over a node's geometry and splits that geometry with it. The
 * handler found in the node's lookup supplies the source geometry and receives the parts, and the
 * renderer shows the source outline under the line. Drawing ends only when the line yields two or
 * more parts and the handler accepts them.
 */
package nl.selvatec.client.geoviewer.jxmap.map;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.Polygon;
import com.vividsolutions.jts.operation.polygonize.Polygonizer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import nl.selvatec.client.geoviewer.SingleObjectLayer;
import nl.selvatec.client.geoviewer.SplitGeometryHandler;
import nl.selvatec.client.geoviewer.render.DrawingRenderer;

import org.jdesktop.swingx.JXMapViewer;
import org.openide.nodes.Node;

/**
 * Draws a line across the geometry of a node; finishing hands the parts the line cuts it into to
 * the node's {@link SplitGeometryHandler}.
 */
public class SplitPolygonDrawingContext extends AbstractLineDrawingContext {

    private final Node node;
    private final SplitGeometryHandler handler;

    public SplitPolygonDrawingContext(Node node, JXMapViewer mapViewer) {
        // The layer is given no object; it serves only as the base drawing context's layer, under
        // the node's name.
        super(new SingleObjectLayer(null, node.getDisplayName()), mapViewer);
        this.node = node;
        // May be null; the line can then never be finished and no outline is drawn.
        this.handler = node.getLookup().lookup(SplitGeometryHandler.class);
    }

    @Override
    public boolean canFinish() {
        return handler != null && split(handler.getSource(), coords).length >= 2;
    }

    @Override
    public boolean finish() {
        if (!canFinish()) {
            return false;
        }
        // The parts are computed again here rather than kept from canFinish. When the handler
        // returns false, the drawing stays open.
        if (handler.handle(split(handler.getSource(), coords), node)) {
            cleanup();
            return true;
        }
        return false;
    }

    /**
     * The polygons a line cuts a (multi)polygon into; one part, the polygon itself, when the line
     * does not cross it.
     */
    public static Geometry[] split(Geometry source, List<Coordinate> line) {
        if (source == null || line.size() < 2) {
            return new Geometry[0];
        }
        GeometryFactory factory = source.getFactory();
        Geometry cut = factory.createLineString(line.toArray(new Coordinate[0]));
        Polygonizer polygonizer = new Polygonizer();
        // The union nodes the boundary and the cut line where they cross, so the polygonizer can
        // build every face they enclose. A line that ends inside the polygon leaves dangling
        // edges, which the polygonizer does not turn into faces.
        polygonizer.add(source.getBoundary().union(cut));
        List<Geometry> parts = new ArrayList<Geometry>();
        for (Polygon polygon : (Collection<Polygon>) polygonizer.getPolygons()) {
            // Faces outside the source, such as one filling a hole, are dropped. A square crossed
            // fully by one line gives two kept faces, one on each side.
            if (source.contains(polygon.getInteriorPoint())) {
                parts.add(polygon);
            }
        }
        return parts.toArray(new Geometry[0]);
    }

    @Override
    public DrawingRenderer getRenderer() {
        return new LineDrawingRenderer(coords, false, handler != null ? handler.getSource() : null);
    }

    @Override
    public String getDescription() {
        return Bundle.SplitPolygonDrawingContext_description(node.getDisplayName());
    }
}
