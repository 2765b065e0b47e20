/*
 * Visual Library widget that draws one layer object's geometry on the map viewer and ties the
 * widget's selection state to the layer's data provider. Painting picks a color and lets the
 * GeometryRenderer that the factory returns for the geometry draw it and report the area it
 * covered, which becomes the widget's bounds. State changes from the scene update the color and
 * add or remove the object's bean in the provider's selection. Hit testing maps a clicked pixel
 * back to a geographic point, so only clicks on the geometry itself count.
 */
package nl.selvatec.client.geoviewer.jxmap.map;

import com.vividsolutions.jts.geom.Geometry;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Point2D;

import nl.selvatec.client.geoviewer.Layer;
import nl.selvatec.client.geoviewer.LayerObject;
import nl.selvatec.client.geoviewer.jxmap.render.GeometryRenderer;
import nl.selvatec.client.geoviewer.jxmap.render.GeometryRendererFactory;
import nl.selvatec.client.model.BeanNotFoundException;
import nl.selvatec.client.util.GeometryUtil;

import org.jdesktop.swingx.JXMapViewer;
import org.jdesktop.swingx.mapviewer.GeoPosition;
import org.netbeans.api.visual.model.ObjectScene;
import org.netbeans.api.visual.model.ObjectState;
import org.netbeans.api.visual.widget.Widget;
import org.openide.util.Exceptions;

/**
 * Widget that paints the geometry of a single layer object on the map.
 *
 */
public class LayerObjectWidget extends Widget {

    private static final int ICON_SIZE = 20;
    private String id;
    private final JXMapViewer mapViewer;
    private final LayerObject layerObject;
    private final Layer layer;
    private final RootMapPanelController controller;

    /**
     * @param id the id to set
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return the id
     */
    public String getId() {
        return id;
    }

    public LayerObjectWidget(ObjectScene scene, LayerObject layerObject, Layer layer, RootMapPanelController controller) {
        super(scene);

        this.layer = layer;
        this.controller = controller;
        this.mapViewer = controller.getViewer();
        this.layerObject = layerObject;
        this.id = layerObject.getKey();
        // The preferred size starts at 20 by 20 pixels; paintWidget later replaces the bounds with
        // the area the renderer drew.
        setPreferredSize(new Dimension(ICON_SIZE, ICON_SIZE));
        setToolTipText(layerObject.getTooltipText());
        setForeground(this.layer.getPalette().getColorForValue(layerObject.getKeyAttributeValue()));
    }

    @Override
    protected void paintWidget() {

        GeometryRenderer renderer = GeometryRendererFactory.getRenderer(layerObject.getGeometry());

        getGraphics().setColor(getForeground());

        // Non-interactive layers always paint in the palette color for the key attribute value,
        // because notifyStateChanged never sets state colors for them.
        if (!layer.isInterActive()) {
            getGraphics().setColor(layer.getPalette().getColorForValue(layerObject.getKeyAttributeValue()));
        }


        Rectangle clientArea = renderer.paint(layerObject.getGeometry(), mapViewer, getGraphics(), getState().isSelected());
        // When the renderer reports no area, the widget falls back to its default calculated
        // client area so it still gets bounds.
        clientArea = clientArea != null ? clientArea : super.calculateClientArea();

        setPreferredBounds(clientArea);

    }

    @Override
    protected void notifyStateChanged(ObjectState previousState, ObjectState state) {
        //only react when the controller is active and the layer is interactive
        if (controller.isActive() && layer.isInterActive()) {
            if (!getForeground().equals(layer.getPalette().getColorForState(state))) {
                setForeground(layer.getPalette().getColorForState(state));
            }

            // Only real transitions touch the data provider: going from unselected to selected
            // adds the bean, the reverse removes it, and a failed bean lookup is only logged.
            if (!previousState.isSelected() && state.isSelected()) {
                try {
                    layer.getDataProvider().addBeanToSelection(layerObject.getObject());
                } catch (BeanNotFoundException ex) {
                    Exceptions.printStackTrace(ex);
                }

            }

            if (previousState.isSelected() && !state.isSelected()) {
                try {
                    layer.getDataProvider().removeBeanFromSelection(layerObject.getObject());
                } catch (BeanNotFoundException ex) {
                    Exceptions.printStackTrace(ex);
                }
            }
        }
    }

    @Override
    public boolean isHitAt(Point localLocation) {
        //only visible widgets can be hit
        if (isVisible() && getBounds().contains(localLocation)) {
            Geometry geo = layerObject.getGeometry();

            // Local coordinates are offset by the viewport origin to get a world pixel, e.g. a
            // viewport at (1000, 500) and a local point (10, 20) give (1010, 520). That pixel is
            // then converted to a position at the current zoom.
            Rectangle viewportBounds = mapViewer.getViewportBounds();
            int mapX = (int) (viewportBounds.getX() + localLocation.getX());
            int mapY = (int) (viewportBounds.getY() + localLocation.getY());

            Point2D newPoint = new Point(mapX, mapY);
            GeoPosition pos = mapViewer.getTileFactory().pixelToGeo(newPoint, mapViewer.getZoom());

            com.vividsolutions.jts.geom.Point pnt = GeometryUtil.getPoint(pos.getLongitude(), pos.getLatitude());
            //it is only a hit when the clicked point lies on the geometry
            return geo.intersects(pnt);
        } else {
            return false;
        }
    }
}
