package nl.selvatec.client.field.shape;

import org.openide.nodes.Node;

/**
 * Offered by a shapefile whose shapes can be imported as fields or treatment zones.
 */
public interface TreatmentZoneImportCookie extends Node.Cookie {

    /**
     * Returns the shapefile data object whose shapes are offered for import.
     */
    ShapeDataObject getShapeDataObject();
}
