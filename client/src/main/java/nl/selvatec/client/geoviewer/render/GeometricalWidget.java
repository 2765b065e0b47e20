/*
 * Draws one geometrical's geometry as a scene widget and tests whether a pixel hits it. Painting
 * asks GeometryRenderer for the on-screen box, makes it the widget's preferred bounds, then paints
 * with the renderer the factory picks for the geometry type. The colour comes from the palette for
 * the widget's object state and is refreshed on each state change. Hit tests turn the pixel back
 * into a geo point with the same translator and shared envelope used for painting.
 */
package nl.selvatec.client.geoviewer.render;

import com.vividsolutions.jts.geom.Geometry;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;

import nl.selvatec.client.geoviewer.Geometrical;
import nl.selvatec.client.geoviewer.Palette;
import nl.selvatec.client.util.GeometryUtil;

import org.jdesktop.swingx.mapviewer.GeoPosition;
import org.netbeans.api.visual.model.ObjectScene;
import org.netbeans.api.visual.model.ObjectState;
import org.netbeans.api.visual.widget.Widget;

/**
 * Widget that renders the geometry of a {@link Geometrical} and detects hits on that geometry.
 *
 */
public class GeometricalWidget extends Widget {

    private static final int ICON_SIZE = 20;
    private final Geometrical geometrical;
    private final Palette palette;
    /**
     * Tolerance in coordinate units for hit tests, so a pixel just beside a thin line or a point
     * still counts as a hit.
     */
    private static final double DISTANCE = 0.00001;
    private final Geometry envelope;
    private final GeoTranslator geoTranslator;

    public Palette getPalette() {
        return palette;
    }

    public GeometricalWidget(ObjectScene scene, GeoTranslator geoTranslator, Geometrical geometrical, Palette palette,
            Geometry envelope) {
        super(scene);
        // Checked here because painting and hit tests call getGeometry without further null
        // checks.
        if (geometrical == null || geometrical.getGeometry() == null) {
            throw new IllegalArgumentException("argument geometrical or its geometry cannot be null");
        }

        this.palette = palette;
        this.geometrical = geometrical;

        this.envelope = envelope;
        this.geoTranslator = geoTranslator;

        setPreferredSize(new Dimension(ICON_SIZE, ICON_SIZE));
        setToolTipText(geometrical.getTooltipText());
        setForeground(this.palette.getColorForState(getState()));
    }

    @Override
    protected void paintWidget() {

        // An empty geometry gives a null viewport, and the default client area is used instead.
        Rectangle clientArea = GeometryRenderer.getViewport(geometrical.getGeometry(), envelope, getScene().getClientArea(),
                geoTranslator);
        clientArea = clientArea != null ? clientArea : super.calculateClientArea();
        setPreferredBounds(clientArea);

        // Works on a copy of the Graphics so the clip and colour set here stay off other widgets;
        // the copy is disposed at the end.
        Graphics2D g = (Graphics2D) getGraphics().create();
        g.clip(getPreferredBounds());

        g.setColor(getForeground());
        GeometryRenderer renderer = GeometryRendererFactory.getRenderer(geometrical.getGeometry());
        renderer.render(geometrical.getGeometry(), envelope, getScene().getClientArea(), geoTranslator, g);

        g.dispose();
    }

    @Override
    protected void notifyStateChanged(ObjectState previousState, ObjectState state) {
        setForeground(palette.getColorForState(getState()));
        repaint();
    }

    @Override
    public boolean isHitAt(Point localLocation) {
        if (!isVisible()) {
            return false;
        }

        if (!getBounds().contains(localLocation)) {
            return false;
        }

        Geometry geometry = geometrical.getGeometry();
        // Same translator and envelope as painting, so the geo point lies where this pixel was
        // drawn.
        GeoPosition geoPosition = geoTranslator.pixelToGeo(getScene().getClientArea(), envelope, localLocation);
        com.vividsolutions.jts.geom.Point pnt = GeometryUtil.getPoint(geoPosition.getLongitude(), geoPosition.getLatitude());
        return geometry.intersects(pnt) || geometry.isWithinDistance(pnt, DISTANCE);

    }
}
