/*
 * A Visual Library widget that draws one layer object on the map and answers hit tests by the
 * object's geometry rather than by its rectangular bounds. Painting picks a geometry renderer for
 * the object and, for Rastered objects, paints the raster into the same area. The painted area is
 * stored as the preferred bounds, which isHitAt then uses as a quick first filter. Hover and
 * selection state changes recolor the widget and mirror selection into LayerDataManager, but only
 * while the controller is active and the layer is interactive.
 */
package nl.selvatec.client.geoviewer.jxmap.panels;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Point2D;

import nl.selvatec.client.geoviewer.Layer;
import nl.selvatec.client.geoviewer.LayerObject;
import nl.selvatec.client.geoviewer.Rastered;
import nl.selvatec.client.geoviewer.jxmap.render.GeometryRenderer;
import nl.selvatec.client.geoviewer.jxmap.render.GeometryRendererFactory;
import nl.selvatec.client.geoviewer.jxmap.render.RasterRenderer;
import nl.selvatec.client.geoviewer.jxmap.render.RasterRendererFactory;
import nl.selvatec.client.geoviewer.layers.LayerDataManager;

import org.jdesktop.swingx.JXMapViewer;
import org.jdesktop.swingx.mapviewer.GeoPosition;
import org.netbeans.api.visual.model.ObjectState;
import org.netbeans.api.visual.widget.Scene;
import org.netbeans.api.visual.widget.Widget;
import org.opengis.coverage.Coverage;

/**
 * Paints a representation of an object from a layer.
 * Determines if it is hit or not based on its geometry
 * and whether the mouse position lies on the same GeoPosition.
 */
public class LayerObjectWidget extends Widget {

    /**
     * Shared by all instances; it is used only to build the JTS point for hit tests.
     */
    private static GeometryFactory geometryFactory = new GeometryFactory();

    public void setId(String id) {
        this.id = id;
    }
    /**
     * Preferred size in pixels until the first paint sets the bounds to the rendered area.
     */
    int ICON_SIZE = 20;
    private String id;
    private final JXMapViewer mapViewer;
    private final LayerObject layerObject;
    private final Layer layer;
    private final RootMapPanelController controller;

    public String getId() {
        return id;
    }

    public LayerObjectWidget(Scene scene, LayerObject layerObject, Layer layer, RootMapPanelController controller) {
        super(scene);
        this.layer = layer;
        this.controller = controller;

        this.mapViewer = controller.getViewer();
        this.layerObject = layerObject;
        // The id defaults to the object's key; setId can replace it later.
        this.id = layerObject.getKey();

        setPreferredSize(new Dimension(ICON_SIZE, ICON_SIZE));
        setToolTipText(layerObject.getTooltipText());

        setForeground(this.layer.getPalette().getColorForValue(layerObject.getKeyAttributeValue()));
    }

    @Override
    protected void paintWidget() {
        GeometryRenderer renderer = GeometryRendererFactory.getRenderer(layerObject.getGeometry());
        getGraphics().setColor(getForeground());
        // Non-interactive layers ignore state colors and paint with the palette color for the key
        // attribute value.
        if (!layer.isInterActive()) {
            getGraphics().setColor(layer.getPalette().getColorForValue(layerObject.getKeyAttributeValue()));
        }
        Rectangle clientArea = renderer.paint(layerObject.getGeometry(), mapViewer, getGraphics());
        // If the renderer returns no area, the widget's own calculated client area is used for the
        // raster step and the bounds below.
        clientArea = (clientArea != null) ? clientArea : super.calculateClientArea();
        if (layerObject instanceof Rastered) {
            Coverage raster = ((Rastered) layerObject).getRaster();
            RasterRenderer rasterRenderer = RasterRendererFactory.getRenderer(raster);
            rasterRenderer.paint(clientArea, layerObject.getGeometry(), raster, mapViewer, getGraphics(), layer.getPalette());
        }

        // The bounds follow what was last painted, so they track zoom and pan only after a
        // repaint, and isHitAt relies on them.
        setPreferredBounds(clientArea);

    }

    @Override
    protected void notifyStateChanged(ObjectState previousState, ObjectState state) {
        if (controller.isActive() && layer.isInterActive()) {
            // The state color comes from the palette, so a hover or selection change recolors the
            // widget.
            if (!getForeground().equals(layer.getPalette().getColorForState(state))) {
                setForeground(layer.getPalette().getColorForState(state));
            }
            //add object to selected list in layerdatamanager
            if (!previousState.isSelected() && state.isSelected()) {
                // Only the transitions between unselected and selected touch LayerDataManager, so
                // repeated notifications with an unchanged selection state neither add nor remove
                // the object again.
                LayerDataManager.getInstance().addObjectToSelection(layerObject);

            }
            //remove object from selected list in layerdatamanager
            if (previousState.isSelected() && !state.isSelected()) {
                LayerDataManager.getInstance().removeObjectFromSelection(layerObject);

            }
        }
    }

    @Override
    public boolean isHitAt(Point localLocation) {
        if (isVisible()) {
            // The bounds check runs first; only points inside it are converted to geographic
            // coordinates.
            if (getBounds().contains(localLocation)) {
                Geometry geo = layerObject.getGeometry();

                Rectangle viewportBounds = mapViewer.getViewportBounds();

                // The local point is offset by the viewport origin to get a world pixel at the
                // current zoom. With the viewport at (1000,500), a point at (30,40) becomes
                // (1030,540). The casts truncate any fraction.
                int mapX = (int) (viewportBounds.getX() + localLocation.getX());
                int mapY = (int) (viewportBounds.getY() + localLocation.getY());

                Point2D newPoint = new Point(mapX, mapY);
                GeoPosition pos = mapViewer.getTileFactory().pixelToGeo(newPoint, mapViewer.getZoom());
                // JTS takes x as longitude and y as latitude, which is the reverse of
                // GeoPosition's latitude-first order.
                Coordinate coordinate = new Coordinate(pos.getLongitude(), pos.getLatitude());

                com.vividsolutions.jts.geom.Point pnt = geometryFactory.createPoint(coordinate);

                return geo.intersects(pnt);


            }
        }
        return false;
    }
}
