/*
 * Registered as a GeoImportSupport service, it claims shapefile data objects and gives each a
 * ShapePreviewPanel over the shapes that the data object reports as valid.
 */
package nl.selvatec.client.geometry;

import nl.selvatec.client.field.shape.ShapeDataObject;

import org.openide.loaders.DataObject;
import org.openide.util.lookup.ServiceProvider;

/**
 * Import of the geometries of ESRI shapefiles.
 */
@ServiceProvider(service = GeoImportSupport.class)
public class ShapeGeoImportSupport implements GeoImportSupport {

    @Override
    public boolean supports(DataObject dataObject) {
        return dataObject instanceof ShapeDataObject;
    }

    @Override
    public PreviewPanel getPreviewPanel(DataObject dataObject) {
        // Callers must check supports first; any other DataObject fails the cast.
        return new ShapePreviewPanel(((ShapeDataObject) dataObject).getValidShapes());
    }
}
