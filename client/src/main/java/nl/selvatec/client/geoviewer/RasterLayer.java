/*
 * A layer that carries one grid coverage, which setRaster replaces while firing a property event;
 * the layer is never interactive.
 */
package nl.selvatec.client.geoviewer;

import nl.selvatec.client.model.DataProvider;

import org.geotools.coverage.grid.GridCoverage2D;

public class RasterLayer extends BaseLayer implements Rastered {

    /**
     * Stays null after the four-argument constructor until setRaster is called.
     */
    private GridCoverage2D raster;
    public static final String PROPERTY_RASTER = "raster";

    public RasterLayer(Palette palette, Category category,
            String name, DataProvider dataProvider) {
        super(palette, category, name, dataProvider);
    }

    public RasterLayer(Palette palette, Category category, String name, DataProvider dataProvider,
            GridCoverage2D raster) {
        super(palette, category, name, dataProvider);
        this.raster = raster;
    }

    @Override
    public GridCoverage2D getRaster() {
        return raster;
    }

    public void setRaster(GridCoverage2D raster) {
        // Keeping the old coverage lets listeners receive both the previous and the new raster.
        GridCoverage2D old = this.raster;
        this.raster = raster;
        // The field is set before the event fires, so listeners calling getRaster see the new
        // coverage; an unchanged value fires nothing.
        getChangeSupport().firePropertyChange(PROPERTY_RASTER, old, raster);
    }

    @Override
    public boolean isInterActive() {
        // Fixed at false here, with no setter like the one ObjectLayer has.
        return false;
    }
}
