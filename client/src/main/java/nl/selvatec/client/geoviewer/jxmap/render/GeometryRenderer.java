package nl.selvatec.client.geoviewer.jxmap.render;

import com.vividsolutions.jts.geom.Geometry;

import java.awt.Graphics2D;
import java.awt.Rectangle;

import org.jdesktop.swingx.JXMapViewer;

/**
 * Java2d geometry painter interface.
 *
 * @param <G> geometry type
 */
public interface GeometryRenderer<G extends Geometry> {

    /**
     * Returns the screen area painted, or null when nothing was drawn, for example a geometry
     * outside the viewport.
     */
    public Rectangle paint(G geometry, JXMapViewer mapViewer, Graphics2D g, boolean selected);
}
