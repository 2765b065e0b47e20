/*
 * Reuses CropProductionUnitDetailsPanel to edit the unit it is given, and overrides getName to
 * return the fixed label "Step #1" instead of any name set on the component.
 */
package nl.selvatec.client.productionunit.wizard;

import nl.selvatec.client.farm.model.CropProductionUnit;
import nl.selvatec.client.productionunit.CropProductionUnitDetailsPanel;

public final class CropProductionUnitInputPanelVisual extends CropProductionUnitDetailsPanel {

    public CropProductionUnitInputPanelVisual(CropProductionUnit cropProductionUnit) {
        super(cropProductionUnit);
    }

    @Override
    public String getName() {
        return "Step #1";
    }
}
