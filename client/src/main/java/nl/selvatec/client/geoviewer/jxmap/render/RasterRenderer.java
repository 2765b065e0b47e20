package nl.selvatec.client.geoviewer.jxmap.render;

import java.awt.Graphics2D;

import nl.selvatec.client.geoviewer.Palette;

import org.jdesktop.swingx.JXMapViewer;
import org.opengis.coverage.Coverage;

/**
 * Java2d raster painter interface.
 *
 * @param <R> raster type
 */
public interface RasterRenderer<R extends Coverage> {

    /**
     * The palette sets the raster colors; a palette that is not a value range falls back to a
     * fixed color map.
     */
    void paint(R raster, JXMapViewer mapViewer, Graphics2D g, Palette palette);
}
