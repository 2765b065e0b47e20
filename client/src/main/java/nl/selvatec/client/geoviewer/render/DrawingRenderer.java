package nl.selvatec.client.geoviewer.render;

import java.awt.Graphics2D;

/**
 * Paints what is being drawn on a map, placed by the map's translator.
 */
public interface DrawingRenderer {

    /**
     * The translator decides where geographic coordinates land on g, so implementations do not
     * compute pixels themselves.
     */
    void render(Graphics2D g, GeoTranslator translator);
}
