/*
 * Lists the kinds of soil measurement, each paired with a resource-bundle key and a unit of
 * measure from UOM. Only toString uses the key, returning the localized label, so a constant shown
 * in a list or combo box displays translated text instead of its constant name.
 */
package nl.selvatec.client.sensor.model;

import nl.selvatec.client.util.UOM;

import org.openide.util.NbBundle;

public enum MeasurementType {

    /*
     * Nutrition Supply
     */
    NITROGEN_TOTAL("NITROGEN_TOTAL", UOM.MG_PER_KG),
    NITROGEN_DELIVERY_CAPACITY("NITROGEN_DELIVERY_CAPACITY", UOM.KG_PER_HA),
    CARBON_NITROGEN_RATIO("CARBON_NITROGEN_RATIO", UOM.NOT_SPECIFIED),
    
    AVAILABLE_PHOSPHATE("AVAILABLE_PHOSPHATE", UOM.MG_PER_KG),
    PHOSPHATE_SOIL_SUPPLY_PAL("PHOSPHATE_SOIL_SUPPLY_PAL", UOM.MG_PER_100G),
    PHOSPHATE_SOIL_SUPPLY_PW("PHOSPHATE_SOIL_SUPPLY_PW", UOM.MG_PER_L),

    AVAILABLE_POTASSIUM("AVAILABLE_POTASSIUM", UOM.MG_PER_KG),
    POTASSIUM_SOIL_SUPPLY("POTASSIUM_SOIL_SUPPLY", UOM.NOT_SPECIFIED),

    SULFUR_TOTAL("SULFUR_TOTAL", UOM.MG_PER_KG),
    SULFUR_DELIVERY_CAPACITY("SULFUR_DELIVERY_CAPACITY", UOM.KG_PER_HA),
    SULFUR_DELIVERY("SULFUR_DELIVERY", UOM.KG_PER_HA),
    
    AVAILABLE_MAGNESIUM("AVAILABLE_MAGNESIUM", UOM.MG_PER_KG),
    AVAILABLE_SODIUM("AVAILABLE_SODIUM", UOM.MG_PER_KG),

    /*
     * Soil Characteristics
     */
    ACIDITY("ACIDITY", UOM.PH),
    ORGANIC_MATTER("ORGANIC_MATTER", UOM.SOIL_PERCENTAGE),

    /*
     * Soil Texture
     */
    CLAY("CLAY", UOM.SOIL_PERCENTAGE),
    CALCAREOUS_LIME("CALCAREOUS_LIME", UOM.SOIL_PERCENTAGE),
    
    CLAY_HUMUS("CLAY_HUMUS", UOM.MMOL_PER_KG),
    CALCIUM_OCCUPATION("CALCIUM_OCCUPATION", UOM.CEC_PERCENTAGE),
    SODIUM_OCCUPATION("SODIUM_OCCUPATION", UOM.CEC_PERCENTAGE),
    POTASSIUM_OCCUPATION("POTASSIUM_OCCUPATION", UOM.CEC_PERCENTAGE),

    SOIL_LIFE("SOIL_LIFE", UOM.MG_PER_KG),
    BODENPUNKTE("BODENPUNKTE", UOM.BODENPUNKTE);


    private String bundleKey;
    private UOM unitOfMeasure;

    /**
     * Every constant passes a key equal to its own name. A new constant needs a matching entry in
     * the package's Bundle properties, or toString will throw.
     */
    private MeasurementType(String bundleKey, UOM unitOfMeasure) {
        this.bundleKey = bundleKey;
        this.unitOfMeasure = unitOfMeasure;
    }

    public UOM getUnitOfMeasure() {
        return unitOfMeasure;
    }

    @Override
    public String toString() {
        // getClass() returns MeasurementType itself because no constant has a body, so the lookup
        // uses this package's bundle.
        return NbBundle.getMessage(getClass(), bundleKey);
    }
}
