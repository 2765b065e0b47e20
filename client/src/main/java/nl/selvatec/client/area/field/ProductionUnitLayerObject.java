/*
 * Presents a ProductionUnit as a map layer object whose key, id and tooltip come from the unit's
 * id and name. An AreaService can be injected through the setter; when none is set, the getter
 * falls back to the default Lookup.
 */
package nl.selvatec.client.area.field;

import com.vividsolutions.jts.geom.MultiPolygon;

import java.awt.Color;

import nl.selvatec.client.area.AreaService;
import nl.selvatec.client.geoviewer.LayerObject;
import nl.selvatec.client.geoviewer.LayerObjectAction;
import nl.selvatec.client.model.ProductionUnit;

import org.openide.util.Lookup;

public class ProductionUnitLayerObject implements LayerObject<MultiPolygon, ProductionUnit> {

    private final ProductionUnit productionUnit;
    /**
     * Stays null until setFieldAreaService is called.
     */
    private AreaService service;

    public ProductionUnitLayerObject(ProductionUnit productionUnit) {
        this.productionUnit = productionUnit;
    }

    public String getKey() {
        return Long.toString(productionUnit.getId());
    }

    public String getTooltipText() {
        // For example, id 7 with name "East" gives "7 East".
        return Long.toString(productionUnit.getId()) + " " + productionUnit.getName();
    }

    @Override
    public Long getKeyAttributeValue() {
        return productionUnit.getId();
    }

    public long getId() {
        return productionUnit.getId();
    }

    @Override
    public ProductionUnit getObject() {
        return productionUnit;
    }

    public LayerObjectAction[] getActions() {
        return null;
    }

    public void save() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public MultiPolygon getGeometry() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    protected final AreaService getFieldAreaService() {
        // With no injected service, every call runs a new Lookup query and the result is not
        // stored. The call returns null when no AreaService is registered.
        return this.service == null ? Lookup.getDefault().lookup(AreaService.class) : this.service;
    }

    protected final void setFieldAreaService(FieldAreaService service) {
        // Takes a FieldAreaService but stores it as an AreaService; passing null brings back the
        // Lookup fallback.
        this.service = service;
    }

    @Override
    public Color getObjectColor() {
        return null;
    }
}
