package nl.selvatec.client.geoviewer.jxmap.render;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;

import java.awt.Rectangle;
import java.awt.geom.Point2D;

import nl.selvatec.client.geoviewer.render.GeoTranslator;

import org.jdesktop.swingx.JXMapViewer;
import org.jdesktop.swingx.mapviewer.GeoPosition;

/**
 * Translates between geographic positions (x = longitude, y = latitude) and pixels of a map viewer
 * component at its current zoom and viewport. The map decides the scale, so the client area and
 * envelope arguments are not used.
 */
public class JXMapGeoTranslator implements GeoTranslator {

    private final JXMapViewer mapViewer;

    /**
     * The viewer's zoom and viewport are read on every call, so results follow later panning and
     * zooming.
     */
    public JXMapGeoTranslator(JXMapViewer mapViewer) {
        this.mapViewer = mapViewer;
    }

    @Override
    public Point2D geoToPixel(Rectangle clientArea, Geometry envelope, Coordinate coord) {
        // GeoPosition takes latitude first, so coord.y goes in before coord.x.
        Point2D world = mapViewer.getTileFactory().geoToPixel(new GeoPosition(coord.y, coord.x), mapViewer.getZoom());
        Rectangle viewport = mapViewer.getViewportBounds();
        return new Point2D.Double(world.getX() - viewport.getX(), world.getY() - viewport.getY());
    }

    @Override
    public GeoPosition pixelToGeo(Rectangle clientArea, Geometry envelope, Point2D pixel) {
        Rectangle viewport = mapViewer.getViewportBounds();
        // This is the inverse of geoToPixel. For example, with the viewport at (1000, 500), pixel
        // (20, 30) becomes world pixel (1020, 530) before conversion.
        Point2D world = new Point2D.Double(pixel.getX() + viewport.getX(), pixel.getY() + viewport.getY());
        return mapViewer.getTileFactory().pixelToGeo(world, mapViewer.getZoom());
    }
}
