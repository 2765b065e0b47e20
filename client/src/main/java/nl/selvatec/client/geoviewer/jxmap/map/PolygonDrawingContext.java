/*
 * Lets the user click the corners of a polygon for a layer. The points collected by the base class
 * are shown as a closed outline, and finishing turns them into a polygon that becomes the layer's
 * geometry and ends the drawing.
 */
package nl.selvatec.client.geoviewer.jxmap.map;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Polygon;

import java.util.ArrayList;
import java.util.List;

import nl.selvatec.client.geoviewer.SingleObjectLayer;
import nl.selvatec.client.geoviewer.render.DrawingRenderer;

import org.jdesktop.swingx.JXMapViewer;

/**
 * Draws a polygon for a layer without geometry; finishing gives the layer the polygon.
 */
public class PolygonDrawingContext extends AbstractLineDrawingContext {

    public PolygonDrawingContext(SingleObjectLayer layer, JXMapViewer mapViewer) {
        super(layer, mapViewer);
    }

    @Override
    public boolean canFinish() {
        // The size check comes first because createPolygon needs at least one point, and JTS
        // rejects a ring of fewer than four coordinates. The validity check then refuses shapes
        // such as a crossing bow-tie outline.
        return coords.size() >= 3 && createPolygon().isValid();
    }

    @Override
    public boolean finish() {
        if (!canFinish()) {
            return false;
        }
        getLayer().setGeometry(createPolygon());
        cleanup();
        return true;
    }

    private Polygon createPolygon() {
        List<Coordinate> ring = new ArrayList<Coordinate>(coords);
        // Closes the ring by repeating the first point: clicks A, B, C give the ring A, B, C, A.
        ring.add(coords.get(0));
        return geometryFactory.createPolygon(geometryFactory.createLinearRing(ring.toArray(new Coordinate[0])), null);
    }

    @Override
    public DrawingRenderer getRenderer() {
        return new LineDrawingRenderer(coords, true, null);
    }

    @Override
    public String getDescription() {
        return Bundle.PolygonDrawingContext_description(getLayer().getName());
    }
}
