/*
 * Paints the map content attached to one tree node: the Geographical in the node's own lookup
 * first, then the Geographical of each direct child in child order. Geometrical objects go to a
 * GeometryRenderer chosen for their geometry. Any other Geographical is asked for an object
 * covering the visible map area, and only a GridCoverage2D result is drawn, through a
 * RasterRenderer that uses the palette of the node's Layer. Every object painted in one call draws
 * on the same copy of the caller's graphics.
 */
package nl.selvatec.client.geoviewer.jxmap.render;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Envelope;
import com.vividsolutions.jts.geom.Geometry;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.logging.Level;
import java.util.logging.Logger;

import nl.selvatec.client.geoviewer.Geographical;
import nl.selvatec.client.geoviewer.Geometrical;
import nl.selvatec.client.geoviewer.Layer;
import nl.selvatec.client.geoviewer.jxmap.map.LayerPanel;

import org.geotools.coverage.grid.GridCoverage2D;
import org.jdesktop.swingx.JXMapViewer;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.mapviewer.GeoPosition;
import org.jdesktop.swingx.painter.Painter;
import org.openide.nodes.Node;

/**
 * JXMap framework painter responsible for rendering geographical information
 * objects contained in the layer or children of the layer node
 */
public class LayerPainter implements Painter<JXPanel> {

    /**
     * Node whose lookup supplies the Geographical objects and the Layer palette; its children are
     * read again on each paint, so nodes added later are picked up.
     */
    private final Node layerNode;

    private static final Logger LOG = Logger.getLogger("nl.selvatec.client.geoviewer");

    public LayerPainter(Node layerNode) {
        this.layerNode = layerNode;
    }

    @Override
    public void paint(Graphics2D graphics, JXPanel panel, int width, int height) {
        // Renderers change colour, stroke and clip on the graphics they get, so they work on a
        // copy and the caller's graphics keeps its state.
        Graphics2D g = (Graphics2D) graphics.create();

        // Only a LayerPanel supplies the map viewer needed for coordinate conversion; any other
        // panel gets nothing painted.
        if (panel instanceof LayerPanel) {
            LayerPanel layerPanel = (LayerPanel) panel;
            JXMapViewer map = layerPanel.getMapViewer();

            Geographical geographical = layerNode.getLookup().lookup(Geographical.class);
            if (geographical != null) {
                LOG.finest("Painting geographical contained in parent node");
                paintGegraphical(geographical, map, g);
            }

            LOG.log(Level.FINEST, "Searching in {0} children for Geographical''s", layerNode.getChildren().getNodesCount());
            for (Node child : layerNode.getChildren().getNodes()) {
                Geographical chilGeographical = child.getLookup().lookup(Geographical.class);
                if (chilGeographical != null) {
                    paintGegraphical(chilGeographical, map, g);
                }
            }
        }
        // Only this method holds the copy, so it is released here after every object has been
        // drawn.
        g.dispose();
    }

    /**
     * Paints the provided Geographical object on the given JXMapViewer map
     * @param geographical The object to paint
     * @param map the target map
     * @param g graphics2D object for rendering
     */
    private void paintGegraphical(Geographical geographical, JXMapViewer map, Graphics2D g) {
        // The Layer always comes from the painter's own node, so rasters of child nodes are drawn
        // with the parent layer's palette.
        Layer layer = layerNode.getLookup().lookup(Layer.class);
        assert geographical != null : "Geographical should not be null";
        if (geographical instanceof Geometrical) {
            //a separate geometry renderer is used for geometrical objects
            Geometry geometry = ((Geometrical) geographical).getGeometry();
            if (geometry != null) {
                GeometryRenderer renderer = GeometryRendererFactory.getRenderer(geometry);
                renderer.render(geometry, map, g);
            } else {
                LOG.log(Level.WARNING, "Unrenderable object {0} geometry is null", geographical);
            }
        } else {
            //fetch current screen area so the geographical
            //returns what to render for that envelope
            Rectangle bounds = map.getViewportBounds();
            // Viewport bounds are in world pixels at the current zoom, so their top-left and
            // bottom-right corners convert straight to geographic positions.
            GeoPosition upLeft = map.getTileFactory().pixelToGeo(new Point(bounds.x, bounds.y), map.getZoom());
            GeoPosition downRight = map.getTileFactory().pixelToGeo(new Point(bounds.x + bounds.width, bounds.y + bounds.height), map.getZoom());

            Coordinate c1 = new Coordinate(upLeft.getLatitude(), upLeft.getLongitude());
            Coordinate c2 = new Coordinate(downRight.getLatitude(), downRight.getLongitude());
            Envelope envelope = new Envelope(c1, c2);

            // The visible area lets the object return only what is on screen; the type of the
            // result decides which renderer is used.
            Object objectToRender = geographical.getRenderObject(envelope);
            // Anything other than a GridCoverage2D, including null, is only logged.
            if (objectToRender instanceof GridCoverage2D) {
                GridCoverage2D raster = (GridCoverage2D) objectToRender;
                RasterRenderer rasterRenderer = RasterRendererFactory.getRenderer(raster);
                rasterRenderer.paint(raster, map, g, layer.getPalette());
            } else {
                LOG.log(Level.WARNING, "Unrenderable object {0},  unable to find suitable renderer", objectToRender);
            }
        }
    }
}
