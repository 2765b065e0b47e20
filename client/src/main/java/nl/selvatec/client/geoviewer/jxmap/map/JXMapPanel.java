/*
 * A Swing map viewer that gets its tiles through an OfflineTileFactory and builds tile URLs from a
 * base URL set by a system property. When added to a container it restores its last center and
 * zoom from module preferences, and it saves them again when removed. In that same attached period
 * it listens to the shared ConnectionChecker and redraws when the checker reports online. The base
 * class's wheel zoom is switched off and replaced by zoomToMousePosition, which changes the zoom
 * level while keeping the geographic point under the cursor at the same screen spot.
 */
package nl.selvatec.client.geoviewer.jxmap.map;

import com.vividsolutions.jts.geom.Coordinate;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.geom.Point2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.prefs.Preferences;

import nl.selvatec.client.geoviewer.jxmap.map.cache.OfflineTileFactory;
import nl.selvatec.client.geoviewer.jxmap.render.JXMapGeoTranslator;
import nl.selvatec.client.util.connection.ConnectionChecker;

import org.jdesktop.swingx.JXMapViewer;
import org.jdesktop.swingx.mapviewer.GeoPosition;
import org.jdesktop.swingx.mapviewer.TileFactoryInfo;
import org.openide.util.NbPreferences;

public class JXMapPanel extends JXMapViewer {

    /**
     * Fallback center and zoom, used in the constructor and whenever no value has been saved in
     * preferences yet.
     */
    protected static double DEFAULT_LATITUDE = 52.155174, DEFAULT_LONGITUDE = 5.387206;
    protected static int DEFAULT_ZOOM_LEVEL = 11;
    private ConnectionChecker connectionChecker;
    private PropertyChangeListener connectionChangeListener;
    private static final String KEY_LATITUDE = "jxmap.lat";
    private static final String KEY_LONGITUDE = "jxmap.long";
    private static final String KEY_ZOOM = "jxmap.zoomlevel";
    /**
     * Gates only the custom wheel listener; the base class's own zoom flag is forced off in the
     * constructor and cannot be turned back on.
     */
    private boolean zoomEnabled;

    public JXMapPanel() {
        setOpaque(true);

        // Create a TileFactoryInfo for OpenStreetMap
        int max = 19;
        // The first three numbers set the zoom bounds that zoomToMousePosition checks (1 to 11)
        // and the total level count that getTileUrl uses. The base URL falls back to
        // ConnectionChecker.DEFAULT_URL when the system property is unset.
        TileFactoryInfo info = new TileFactoryInfo(1, 11, max,
                256, true, true, // tile size is 256 and x/y orientation is normal
                System.getProperty(ConnectionChecker.URL_PROPERTY, ConnectionChecker.DEFAULT_URL), // the location we're getting tiles from
                "x", "y", "z")
        {
            @Override
            public String getTileUrl(int x, int y, int zoom) {
                // the tile server counts zoom levels the other way round
                zoom = max - zoom;
                // With max 19, internal zoom 11 and tile x=3, y=5, the request goes to
                // baseURL/8/3/5.png.
                return this.baseURL + "/" + zoom + "/" + x + "/" + y + ".png";
            }
        };

        // Provisional view only; addNotify replaces it with the saved one before the panel is
        // shown.
        setAddressLocation(new GeoPosition(DEFAULT_LATITUDE, DEFAULT_LONGITUDE));
        setZoom(DEFAULT_ZOOM_LEVEL);

        setTileFactory(new OfflineTileFactory(info));

        putClientProperty("print.printable", true);

        //remove zoom function for this mousewheellistener.
        super.setZoomEnabled(false);

        // Wheel zooming now runs through ZoomMouseWheelListener, which honours zoomEnabled.
        addMouseWheelListener(new ZoomMouseWheelListener());
        zoomEnabled = true;
        connectionChecker = ConnectionChecker.getInstance();
        // The listener is only created here; addNotify registers it and removeNotify unregisters
        // it, so it reacts only while the panel is attached.
        initConnectionChangeListener();
    }

    private void initConnectionChangeListener() {
        connectionChangeListener = new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                // Changes that leave the checker offline cause no redraw.
                if (connectionChecker.isOnline()) {
                    refreshMap();
                }
            }
        };

    }

    private void refreshMap() {
        // Paints at once onto a copy of the component's graphics, clipped to its full bounds,
        // rather than queueing a repaint.
        Graphics g = getGraphics().create();
        g.setClip(0, 0, getWidth(), getHeight());
        paintComponent(g);
    }

    @Override
    public void addNotify() {
        // Values saved by the previous removeNotify; the DEFAULT_* constants apply on first use.
        Preferences preferences = NbPreferences.forModule(JXMapPanel.class);
        Double latitude = preferences.getDouble(KEY_LATITUDE, DEFAULT_LATITUDE);
        Double longitude = preferences.getDouble(KEY_LONGITUDE, DEFAULT_LONGITUDE);
        int zoomLevel = preferences.getInt(KEY_ZOOM, DEFAULT_ZOOM_LEVEL);
        setAddressLocation(new GeoPosition(latitude, longitude));
        setZoom(zoomLevel);
        connectionChecker.addPropertyChangeListener(connectionChangeListener);
        super.addNotify();

    }

    @Override
    public void removeNotify() {
        Preferences preferences = NbPreferences.forModule(JXMapPanel.class);
        // Saves the current view under the same keys that addNotify reads back.
        preferences.putDouble(KEY_LATITUDE, getCenterPosition().getLatitude());
        preferences.putDouble(KEY_LONGITUDE, getCenterPosition().getLongitude());
        preferences.putInt(KEY_ZOOM, getZoom());
        connectionChecker.removePropertyChangeListener(connectionChangeListener);
        super.removeNotify();
    }

    /**
     * @deprecated
     */
    @Deprecated()
    public final boolean isZoomEnabled() {
        // Always false, because wheel zoom is handled by isZoomToMousePositionEnabled and its flag
        // instead.
        return false;
    }

    /**
     * @deprecated
     */
    @Override
    @Deprecated()
    public final void setZoomEnabled(boolean zoomEnabled) {
    }

    /**
     * Reads the flag that ZoomMouseWheelListener checks before zooming.
     */
    public boolean isZoomToMousePositionEnabled() {
        return zoomEnabled;
    }

    public void setZoomToMousePositionEnabled(boolean enabled) {
        this.zoomEnabled = enabled;
    }

    /**
     * A zoom outside the factory's minimum and maximum is ignored with no change. If the factory
     * has no info, no bounds check is done.
     */
    public void zoomToMousePosition(int zoom, Point2D mousePosition) {
        TileFactoryInfo info = getTileFactory().getInfo();
        if (info != null && (zoom < info.getMinimumZoomLevel()
                || zoom > info.getMaximumZoomLevel())) {
            return;
        }
        // get our basis vars
        JXMapGeoTranslator geoTranslator = new JXMapGeoTranslator(this);
        GeoPosition geoCenter = getCenterPosition();
        // Coordinate takes x then y, so longitude comes first here, unlike GeoPosition.
        Point2D centerPoint = geoTranslator.geoToPixel(null, null, new Coordinate(geoCenter.getLongitude(), geoCenter.getLatitude()));

        // NOTE: will work off those basis geo pixels, but go back to geo coords
        // only at end (to maintain accuracy to the best of ability)
        Dimension oldMapSize = getTileFactory().getMapSize(getZoom());
        Dimension newMapSize = getTileFactory().getMapSize(zoom);
        // Ratio of old to new map size. For example, old width 4096 and new width 2048 gives 2.0,
        // so pixel distances from the center double.
        double scaleFactorX = oldMapSize.getWidth() / newMapSize.getWidth();
        double scaleFactorY = oldMapSize.getHeight() / newMapSize.getHeight();

        // Distance from the center to the mouse, measured at the old zoom and scaled to the new
        // one.
        Point2D offset = findOffset(new Point2D.Double(mousePosition.getX(), mousePosition.getY()), centerPoint, scaleFactorX, scaleFactorY);
        // find new center point so the point under the mouse stays in place
        GeoPosition newCenter = geoTranslator.pixelToGeo(null, null, new Point2D.Double(mousePosition.getX() - offset.getX(), mousePosition.getY() - offset.getY()));

        // actually change the zoom
        setZoom(zoom);

        // Comes after setZoom so this computed center is the one that remains, not whatever center
        // setZoom leaves.
        setCenterPosition(newCenter);

        repaint(); // work done, fire repaint
    }

    /**
     * PRE: stablePoint is in the geoPixel relative to top left / geoCenter is
     * in the geopixels relative to INITIAL top left (NOT UPDATED AS WE ONLY
     * WORK FROM INITIAL)
     */
    Point2D findOffset(Point2D stablePoint, Point2D centerPoint, double scaleFactorX, double scaleFactorY) {

        // Only differences from the center are scaled, so a point at the center gives a zero
        // offset at any scale.
        double x = (stablePoint.getX() - centerPoint.getX()) * scaleFactorX;
        double y = (stablePoint.getY() - centerPoint.getY()) * scaleFactorY;

        return new Point2D.Double(x, y);
    }

    private class ZoomMouseWheelListener implements MouseWheelListener {

        @Override
        public void mouseWheelMoved(MouseWheelEvent e) {
            if (zoomEnabled) {
                // Each wheel notch moves the zoom level by one; out-of-range results are dropped
                // by zoomToMousePosition.
                zoomToMousePosition(getZoom() + e.getWheelRotation(), new Point2D.Double(e.getX(), e.getY()));
            }
        }
    }
}
