package nl.selvatec.client.geoviewer.jxmap.render;

import java.awt.Graphics2D;

import nl.selvatec.client.geoviewer.Layer;
import nl.selvatec.client.geoviewer.LayerObject;
import nl.selvatec.client.geoviewer.ObjectLayer;
import nl.selvatec.client.geoviewer.Palette;
import nl.selvatec.client.geoviewer.RasterLayer;
import nl.selvatec.client.geoviewer.jxmap.map.LayerPanel;

import org.geotools.coverage.grid.GridCoverage2D;
import org.jdesktop.swingx.JXMapViewer;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.painter.Painter;
import org.netbeans.api.visual.model.ObjectState;

/**
 * Layer Painter for the JX mapviewer. This class can be registered on a
 * JXMapViewer instance and is called on a paining event
 *
 */
public class LayerPainter implements Painter<JXPanel> {

    private final Layer layer;

    /**
     * Construct new Layer painter with a reference to the layer for geometry
     * painting
     *
     * @param layer
     */
    public LayerPainter(Layer layer) {
        this.layer = layer;
    }

    @Override
    public void paint(Graphics2D graphics, JXPanel panel, int width, int height) {

        //create clone to prevent conflicts
        Graphics2D g = (Graphics2D) graphics.create();

        // Only LayerPanel hosts are painted; any other panel gets nothing.
        if (panel instanceof LayerPanel) {
            LayerPanel layerPanel = (LayerPanel) panel;
            JXMapViewer map = layerPanel.getMapViewer();
            Palette palette = layerPanel.getLayer().getPalette();

            //set paint color
            if (layerPanel.getLayer().isInterActive()) {
                // set palette color for object layers, with textlabel 
                g.setColor(palette.getColorForState(ObjectState.createNormal()));
            }

            // The layer given at construction decides what is painted, while interactivity and
            // palette come from the panel's layer.
            if (layer instanceof ObjectLayer) {
                for (LayerObject lo : ((ObjectLayer<?>) layer).getObjects()) {
                    if (!layerPanel.getLayer().isInterActive()) {
                        //construct Palette color on layer object value
                        g.setColor(palette.getColorForValue(lo.getKeyAttributeValue()));
                    }
                    // The renderer is chosen per object from its geometry type.
                    GeometryRenderer renderer = GeometryRendererFactory.getRenderer(lo.getGeometry());
                    // render geometry
                    renderer.paint(lo.getGeometry(), map, g, false);
                }
            }

            // Not exclusive with the object branch: a layer that is both gets objects and raster
            // painted.
            if (layer instanceof RasterLayer) {
                GridCoverage2D raster = ((RasterLayer) layer).getRaster();
                RasterRenderer rasterRenderer = RasterRendererFactory.getRenderer(raster);
                rasterRenderer.paint(raster, map, g, layer.getPalette());
            }
        }
    }
}
