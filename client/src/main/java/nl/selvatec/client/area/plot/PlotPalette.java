package nl.selvatec.client.area.plot;

import java.awt.Color;

import nl.selvatec.client.geoviewer.BasePalette;

/**
 * Plots and imported shapes are drawn in one green.
 */
public class PlotPalette extends BasePalette<Object> {

    public PlotPalette() {
        // The one fixed RGB color (0, 153, 51) is handed to BasePalette.
        super(new Color(0, 153, 51));
    }
}
