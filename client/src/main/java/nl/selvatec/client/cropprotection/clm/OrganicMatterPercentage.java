package nl.selvatec.client.cropprotection.clm;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * One organic matter band. Its three risk values are child elements and its limits are XML
 * attributes. propOrder orders elements only, so the limits are not listed there.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrganicMatterPercentage", propOrder = {
    "riskSoilLife",
    "riskSpringLeaching",
    "riskAutumnLeaching"
})
public class OrganicMatterPercentage
        implements Serializable {

    private static final long serialVersionUID = 1L;
    protected int riskSoilLife;
    protected int riskSpringLeaching;
    protected int riskAutumnLeaching;
    // Boxed Float, so a missing attribute stays null, unlike the int elements, which default to 0.
    // For example, lowerLimit="2.5" upperLimit="5" reads as 2.5f and 5.0f.
    @XmlAttribute(name = "lowerLimit")
    protected Float lowerLimit;
    @XmlAttribute(name = "upperLimit")
    protected Float upperLimit;

    /**
     * Gets the value of the riskSoilLife property.
     *
     */
    public int getRiskSoilLife() {
        return riskSoilLife;
    }

    /**
     * Sets the value of the riskSoilLife property.
     *
     */
    public void setRiskSoilLife(int value) {
        this.riskSoilLife = value;
    }

    /**
     * Gets the value of the riskSpringLeaching property.
     *
     */
    public int getRiskSpringLeaching() {
        return riskSpringLeaching;
    }

    /**
     * Sets the value of the riskSpringLeaching property.
     *
     */
    public void setRiskSpringLeaching(int value) {
        this.riskSpringLeaching = value;
    }

    /**
     * Gets the value of the riskAutumnLeaching property.
     *
     */
    public int getRiskAutumnLeaching() {
        return riskAutumnLeaching;
    }

    /**
     * Sets the value of the riskAutumnLeaching property.
     *
     */
    public void setRiskAutumnLeaching(int value) {
        this.riskAutumnLeaching = value;
    }

    /**
     * Gets the value of the lowerLimit property.
     *
     * @return
     *     possible object is
     *     {@link Float }
     *     
     */
    public Float getLowerLimit() {
        // May return null when the lowerLimit attribute was not present.
        return lowerLimit;
    }

    /**
     * Sets the value of the lowerLimit property.
     *
     * @param value
     *     allowed object is
     *     {@link Float }
     *     
     */
    public void setLowerLimit(Float value) {
        this.lowerLimit = value;
    }

    /**
     * Gets the value of the upperLimit property.
     *
     * @return
     *     possible object is
     *     {@link Float }
     *     
     */
    public Float getUpperLimit() {
        return upperLimit;
    }

    /**
     * Sets the value of the upperLimit property.
     *
     * @param value
     *     allowed object is
     *     {@link Float }
     *     
     */
    public void setUpperLimit(Float value) {
        this.upperLimit = value;
    }
}
