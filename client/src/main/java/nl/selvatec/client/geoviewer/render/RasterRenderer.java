package nl.selvatec.client.geoviewer.render;

import java.awt.Graphics2D;
import java.awt.Rectangle;

import nl.selvatec.client.geoviewer.Palette;

import org.opengis.coverage.Coverage;

/**
 * Generic interface for a raster renderer onto a {@link  Graphics2D} canvas.
 *
 */
public interface RasterRenderer<R extends Coverage> {

    /**
     * Paints the raster onto the graphics, offset by the viewport origin, with colors taken from
     * the palette.
     */
    public void paint(R raster, Rectangle viewport, Graphics2D graphics, Palette palette, GeoTranslator translator) ;
}
