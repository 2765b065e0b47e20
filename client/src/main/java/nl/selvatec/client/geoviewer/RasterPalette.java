/*
 * Leaves the value-to-colour mapping abstract, so every concrete raster palette must supply it.
 */
package nl.selvatec.client.geoviewer;

import java.awt.Color;

public abstract class RasterPalette implements Palette {

    @Override
    public abstract Color getColorForValue (Object value);

}
