/*
 * Gives static accessors that each return the localized display text for one soil measurement key,
 * looked up through NetBeans NbBundle in the resource bundle of this class's package. Each
 * accessor passes Bundle.class and a key that matches its own method name and a MeasurementType
 * constant name, so these texts line up with what MeasurementType.toString looks up. The methods
 * hold no state and may be called in any order.
 */
package nl.selvatec.client.sensor.model;

import org.openide.util.NbBundle;

@SuppressWarnings("ClassWithoutLogger")
class Bundle {

    /*
     * Soil Characteristics
     */
    static String ACIDITY() {
        // NbBundle looks the key up in the package's Bundle properties and picks the variant for
        // the current locale. If the key is absent from the bundle, the call throws
        // MissingResourceException rather than returning null.
        return NbBundle.getMessage(Bundle.class, "ACIDITY");
    }

    static String ORGANIC_MATTER() {
        return NbBundle.getMessage(Bundle.class, "ORGANIC_MATTER");
    }

    static String SOIL_LIFE() {
        return NbBundle.getMessage(Bundle.class, "SOIL_LIFE");
    }

    /**
     * The key BODENPUNKTE is used as it stands, spelled the same as the MeasurementType constant
     * and its unit.
     */
    static String BODENPUNKTE() {
        return NbBundle.getMessage(Bundle.class, "BODENPUNKTE");
    }

    /*
     * Nutrition Supply
     */
    static String NITROGEN_TOTAL() {
        return NbBundle.getMessage(Bundle.class, "NITROGEN_TOTAL");
    }

    static String NITROGEN_DELIVERY_CAPACITY() {
        return NbBundle.getMessage(Bundle.class, "NITROGEN_DELIVERY_CAPACITY");
    }

    static String CARBON_NITROGEN_RATIO() {
        return NbBundle.getMessage(Bundle.class, "CARBON_NITROGEN_RATIO");
    }

    static String AVAILABLE_PHOSPHATE() {
        return NbBundle.getMessage(Bundle.class, "AVAILABLE_PHOSPHATE");
    }

    static String PHOSPHATE_SOIL_SUPPLY_PAL() {
        return NbBundle.getMessage(Bundle.class, "PHOSPHATE_SOIL_SUPPLY_PAL");
    }

    static String PHOSPHATE_SOIL_SUPPLY_PW() {
        return NbBundle.getMessage(Bundle.class, "PHOSPHATE_SOIL_SUPPLY_PW");
    }

    static String AVAILABLE_POTASSIUM() {
        return NbBundle.getMessage(Bundle.class, "AVAILABLE_POTASSIUM");
    }

    static String POTASSIUM_SOIL_SUPPLY() {
        return NbBundle.getMessage(Bundle.class, "POTASSIUM_SOIL_SUPPLY");
    }

    static String SULFUR_TOTAL() {
        return NbBundle.getMessage(Bundle.class, "SULFUR_TOTAL");
    }

    static String SULFUR_DELIVERY_CAPACITY() {
        return NbBundle.getMessage(Bundle.class, "SULFUR_DELIVERY_CAPACITY");
    }

    static String SULFUR_DELIVERY() {
        return NbBundle.getMessage(Bundle.class, "SULFUR_DELIVERY");
    }

    static String AVAILABLE_MAGNESIUM() {
        return NbBundle.getMessage(Bundle.class, "AVAILABLE_MAGNESIUM");
    }

    static String AVAILABLE_SODIUM() {
        return NbBundle.getMessage(Bundle.class, "AVAILABLE_SODIUM");
    }

    /*
     * Soil Texture
     */
    static String CLAY() {
        // Keys are case-sensitive, so renaming a method or constant needs the same change in the
        // properties file.
        return NbBundle.getMessage(Bundle.class, "CLAY");
    }

    static String CALCAREOUS_LIME() {
        return NbBundle.getMessage(Bundle.class, "CALCAREOUS_LIME");
    }

    static String CLAY_HUMUS() {
        return NbBundle.getMessage(Bundle.class, "CLAY_HUMUS");
    }

    static String CALCIUM_OCCUPATION() {
        return NbBundle.getMessage(Bundle.class, "CALCIUM_OCCUPATION");
    }

    static String SODIUM_OCCUPATION() {
        return NbBundle.getMessage(Bundle.class, "SODIUM_OCCUPATION");
    }

    static String POTASSIUM_OCCUPATION() {
        return NbBundle.getMessage(Bundle.class, "POTASSIUM_OCCUPATION");
    }

    private void Bundle() {

    }
}
