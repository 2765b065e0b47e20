package nl.selvatec.client.sensor;

import nl.selvatec.client.geoviewer.LayerProvider;
import nl.selvatec.client.geoviewer.Palette;

/**
 * A provider of sensor layers, whose palette the user can change for all of them at once.
 */
public interface SensorDataLayerProvider extends LayerProvider {

    /**
     * Sets the palette on every layer this provider has supplied.
     */
    void changePalette(Palette palette);
}
