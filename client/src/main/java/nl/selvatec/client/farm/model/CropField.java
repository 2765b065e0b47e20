package nl.selvatec.client.farm.model;

import nl.selvatec.client.model.AbstractEntity;
import nl.selvatec.client.model.EnterpriseIdProvider;
import nl.selvatec.client.model.ItemIdType;

/**
 * A field, or part of one, on which a crop production unit is grown.
 */
public class CropField extends AbstractEntity {

    private static final long serialVersionUID = 1L;
    /**
     * Null until set. CropProductionUnit.getActualAreaInHectares counts a null area as 0.
     */
    private Double areaInHectares;

    public CropField(EnterpriseIdProvider eip) {
        super(eip, ItemIdType.CFD);
    }

    public Double getAreaInHectares() {
        return areaInHectares;
    }

    public void setAreaInHectares(Double areaInHectares) {
        this.areaInHectares = areaInHectares;
    }
}
