/*
 * Maps between geographic coordinates and pixels by fitting an envelope into a client area with
 * one scale for both axes. Both directions share getScale, getLeft and getTop, so pixelToGeo
 * undoes geoToPixel for the same client area and envelope.
 */
package nl.selvatec.client.geoviewer.render;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Envelope;
import com.vividsolutions.jts.geom.Geometry;

import java.awt.Rectangle;
import java.awt.geom.Point2D;

import org.jdesktop.swingx.mapviewer.GeoPosition;

/**
 * Fits an envelope into a client area, keeping its aspect ratio and centring it, north up. Without an
 * envelope argument the translator's own extent is used.
 */
class PreviewGeoTranslator implements GeoTranslator {

    /**
     * Free pixels kept at each side of the client area.
     */
    private static final int MARGIN = 10;
    private Envelope extent = new Envelope();

    public void setExtent(Envelope extent) {
        this.extent = extent;
    }

    @Override
    public Point2D geoToPixel(Rectangle clientArea, Geometry envelope, Coordinate coord) {
        Envelope e = envelope != null ? envelope.getEnvelopeInternal() : extent;
        double scale = getScale(clientArea, e);
        // Example: client area 220 by 120 at the origin, envelope x 0 to 10 and y 0 to 5: scale is
        // min(200/10, 100/5) = 20, left and top are 10, and coordinate (5, 5) maps to (110, 10),
        // maxY going to the top.
        return new Point2D.Double(getLeft(clientArea, e, scale) + (coord.x - e.getMinX()) * scale,
                getTop(clientArea, e, scale) + (e.getMaxY() - coord.y) * scale);
    }

    @Override
    public GeoPosition pixelToGeo(Rectangle clientArea, Geometry envelope, Point2D pixel) {
        Envelope e = envelope != null ? envelope.getEnvelopeInternal() : extent;
        double scale = getScale(clientArea, e);
        double longitude = e.getMinX() + (pixel.getX() - getLeft(clientArea, e, scale)) / scale;
        double latitude = e.getMaxY() - (pixel.getY() - getTop(clientArea, e, scale)) / scale;
        // GeoPosition takes latitude first.
        return new GeoPosition(latitude, longitude);
    }

    /**
     * Pixels per coordinate unit; a point-sized envelope gets scale 1.
     */
    private double getScale(Rectangle clientArea, Envelope e) {
        // At least 1, so a client area smaller than the margins still gives a positive scale.
        double width = Math.max(1, clientArea.width - 2 * MARGIN);
        double height = Math.max(1, clientArea.height - 2 * MARGIN);
        if (e.getWidth() == 0 && e.getHeight() == 0) {
            return 1;
        }
        // A flat envelope is scaled by its other side only: width 10 and height 0 in a
        // 200-pixel-wide area give scale 20.
        return Math.min(e.getWidth() == 0 ? Double.MAX_VALUE : width / e.getWidth(),
                e.getHeight() == 0 ? Double.MAX_VALUE : height / e.getHeight());
    }

    private double getLeft(Rectangle clientArea, Envelope e, double scale) {
        return clientArea.x + (clientArea.width - e.getWidth() * scale) / 2;
    }

    private double getTop(Rectangle clientArea, Envelope e, double scale) {
        return clientArea.y + (clientArea.height - e.getHeight() * scale) / 2;
    }
}
