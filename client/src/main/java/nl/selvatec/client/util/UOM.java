/*
 * Each unit carries the short label shown beside a value, and toString returns that label, so a
 * Swing list or combo box that renders through toString shows, for example, "kg/ha" for KG_PER_HA
 * rather than the constant's name.
 */
package nl.selvatec.client.util;

/**
 * Units of measure, each with the label shown next to a value.
 */
public enum UOM {

    NOT_SPECIFIED("-"),
    COUNT("#"),
    /**
     * The unicode escapes in these labels are superscript two and three and the degree sign.
     */
    AMOUNT_PER_M2("#/m\u00b2"),
    AMOUNT_PER_SECOND("#/s"),
    ANGLE("\u00b0"),
    BODENPUNKTE("BP"),
    CEC_PERCENTAGE("% CEC"),
    SOIL_PERCENTAGE("%"),
    PARTS_PER_MILLION("ppm"),
    PH("pH"),
    GRAM("g"),
    KG("kg"),
    KG_PER_HA("kg/ha"),
    LITERS("l"),
    ML("ml"),
    ML_PER_M2("ml/m\u00b2"),
    ML_PER_SEC("ml/s"),
    M2("m\u00b2"),
    MM("mm"),
    MM2_PER_SECOND("mm\u00b2/s"),
    MM3_PER_KG("mm\u00b3/kg"),
    MM3_PER_M2("mm\u00b3/m\u00b2"),
    MM3_PER_M3("mm\u00b3/m\u00b3"),
    MM3_PER_SECOND("mm\u00b3/s"),
    MG_PER_100G("mg/100g"),
    MG_PER_KG("mg/kg"),
    MG_PER_L("mg/l"),
    MG_PER_M2("mg/m\u00b2"),
    MG_PER_SECOND("mg/s"),
    MMOL_PER_KG("mmol/kg"),
    MS("ms"),
    SECOND("s");

    private final String label;

    private UOM(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return label;
    }
}
