/*
 * Scene widget that shows one Geometrical on the map. It paints the geometry with the renderer
 * chosen for it, coloured by the palette for the widget's current state. It decides mouse hits by
 * testing the geometry itself, not just its screen box. Screen and geographic positions are
 * converted through the map viewer of the owning MapScene, so the widget only works inside one.
 */
package nl.selvatec.client.geoviewer.jxmap.map;

import com.vividsolutions.jts.geom.Geometry;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Point2D;

import nl.selvatec.client.geoviewer.Geometrical;
import nl.selvatec.client.geoviewer.Palette;
import nl.selvatec.client.geoviewer.jxmap.render.GeometryRenderer;
import nl.selvatec.client.geoviewer.jxmap.render.GeometryRendererFactory;
import nl.selvatec.client.util.GeometryUtil;

import org.jdesktop.swingx.JXMapViewer;
import org.jdesktop.swingx.mapviewer.GeoPosition;
import org.netbeans.api.visual.widget.Widget;

public class GeometricalWidget extends Widget {

    private static final int ICON_SIZE = 20;
    private String id;
    private final Geometrical geometrical;
    private final Palette palette;
    // tolerance used when hit testing the geometry
    private static final double DISTANCE = 0.00001;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    public GeometricalWidget(MapScene scene, Geometrical geometrical, Palette palette) {
        super(scene);
        // Painting and hit testing use the geometry without further checks, so a missing one is
        // rejected here.
        if (geometrical == null || geometrical.getGeometry() == null) {
            throw new IllegalArgumentException("argument geometrical or its geometry cannot be null");
        }

        this.palette = palette;
        this.geometrical = geometrical;
        // The id defaults to the Geometrical's numeric id as text, for example 42 becomes "42";
        // setId can replace it later.
        this.id = new Long(geometrical.getId()).toString();
        setPreferredSize(new Dimension(ICON_SIZE, ICON_SIZE));
        setToolTipText(geometrical.getTooltipText());
        // This sets only the starting colour; paintWidget looks the colour up again on every
        // paint, so state changes show without resetting it here.
        setForeground(this.palette.getColorForState(getState()));
    }

    private JXMapViewer getMapViewer() {
        return ((MapScene) getScene()).getMapViewer();
    }

    @Override
    protected void paintWidget() {
        // When the renderer can give the geometry's screen rectangle, it becomes the widget's
        // preferred bounds on each paint, so the widget follows map pans and zooms; otherwise the
        // default client area is used.
        Rectangle clientArea = GeometryRenderer.getViewport(geometrical.getGeometry(), getMapViewer());
        clientArea = clientArea != null ? clientArea : super.calculateClientArea();
        setPreferredBounds(clientArea);
        Graphics2D g = (Graphics2D) getGraphics().create();
        // Clipping to those bounds keeps the renderer from drawing outside the widget.
        g.clip(getPreferredBounds());
        g.setColor(this.palette.getColorForState(getState()));
        GeometryRenderer renderer = GeometryRendererFactory.getRenderer(geometrical.getGeometry());
        renderer.render(geometrical.getGeometry(), getMapViewer(), g);
        g.dispose();
    }

    @Override
    public boolean isHitAt(Point localLocation) {
        // The cheap bounds check comes first; only points inside it are converted and tested
        // against the geometry.
        if (isVisible() && getBounds().contains(localLocation)) {
            Geometry geometry = geometrical.getGeometry();
            GeoPosition geoPosition = convertToGeoPosition(localLocation, getMapViewer());
            com.vividsolutions.jts.geom.Point pnt = GeometryUtil.getPoint(geoPosition.getLongitude(), geoPosition.getLatitude());
            // A point is a hit if it lies on the geometry or within DISTANCE of it in longitude
            // and latitude units, which lets thin lines and single points be picked.
            return geometry.intersects(pnt) || geometry.isWithinDistance(pnt, DISTANCE);
        } else {
            return false;
        }
    }

    public static GeoPosition convertToGeoPosition(Point localLocation, JXMapViewer mapViewer) {

        Rectangle viewportBounds = mapViewer.getViewportBounds();

        // Adding the viewport origin reverses the subtraction the renderers use, turning a
        // panel-relative point into the world pixels that pixelToGeo expects.
        int mapX = (int) (viewportBounds.getX() + localLocation.getX());
        int mapY = (int) (viewportBounds.getY() + localLocation.getY());

        Point2D newPoint = new Point(mapX, mapY);
        return mapViewer.getTileFactory().pixelToGeo(newPoint, mapViewer.getZoom());
    }
}
