package nl.selvatec.client.cropprotection.clm;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Groups two required sections, openCultivation then horticulture, in that order. Each is a
 * separate object that stays null if its element is absent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EnvironmentalIssues", propOrder = {
    "openCultivation",
    "horticulture"
})
public class EnvironmentalIssues
        implements Serializable {

    private static final long serialVersionUID = 1L;
    @XmlElement(required = true)
    protected OpenCultivation openCultivation;
    @XmlElement(required = true)
    protected Horticulture horticulture;

    /**
     * Gets the value of the openCultivation property.
     *
     * @return
     *     possible object is
     *     {@link OpenCultivation }
     *     
     */
    public OpenCultivation getOpenCultivation() {
        // Returned as stored and may be null.
        return openCultivation;
    }

    /**
     * Sets the value of the openCultivation property.
     *
     * @param value
     *     allowed object is
     *     {@link OpenCultivation }
     *     
     */
    public void setOpenCultivation(OpenCultivation value) {
        this.openCultivation = value;
    }

    /**
     * Gets the value of the horticulture property.
     *
     * @return
     *     possible object is
     *     {@link Horticulture }
     *     
     */
    public Horticulture getHorticulture() {
        // Returned as stored and may be null when the horticulture element was missing.
        return horticulture;
    }

    /**
     * Sets the value of the horticulture property.
     *
     * @param value
     *     allowed object is
     *     {@link Horticulture }
     *     
     */
    public void setHorticulture(Horticulture value) {
        this.horticulture = value;
    }
}
