package nl.selvatec.client.cropprotection.clm;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Four integer risk values, followed by a required wrapper of organic matter percentage bands, in
 * that order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OpenCultivation", propOrder = {
    "riskAquaticLife",
    "riskPollinators",
    "riskFighters",
    "riskApplicant",
    "organicMatterPercentages"
})
public class OpenCultivation
        implements Serializable {

    private static final long serialVersionUID = 1L;
    // Primitive ints, so a missing element leaves 0 and absence looks the same as a supplied zero.
    protected int riskAquaticLife;
    protected int riskPollinators;
    protected int riskFighters;
    protected int riskApplicant;
    // Holds the wrapper, which stays null if the element is absent. The inner list is created by
    // the wrapper on first access.
    @XmlElement(required = true)
    protected OrganicMatterPercentages organicMatterPercentages;

    /**
     * Gets the value of the riskAquaticLife property.
     *
     */
    public int getRiskAquaticLife() {
        return riskAquaticLife;
    }

    /**
     * Sets the value of the riskAquaticLife property.
     *
     */
    public void setRiskAquaticLife(int value) {
        this.riskAquaticLife = value;
    }

    /**
     * Gets the value of the riskPollinators property.
     *
     */
    public int getRiskPollinators() {
        return riskPollinators;
    }

    /**
     * Sets the value of the riskPollinators property.
     *
     */
    public void setRiskPollinators(int value) {
        this.riskPollinators = value;
    }

    /**
     * Gets the value of the riskFighters property.
     *
     */
    public int getRiskFighters() {
        return riskFighters;
    }

    /**
     * Sets the value of the riskFighters property.
     *
     */
    public void setRiskFighters(int value) {
        this.riskFighters = value;
    }

    /**
     * Gets the value of the riskApplicant property.
     *
     */
    public int getRiskApplicant() {
        return riskApplicant;
    }

    /**
     * Sets the value of the riskApplicant property.
     *
     */
    public void setRiskApplicant(int value) {
        this.riskApplicant = value;
    }

    /**
     * Gets the value of the organicMatterPercentages property.
     *
     * @return
     *     possible object is
     *     {@link OrganicMatterPercentages }
     *     
     */
    public OrganicMatterPercentages getOrganicMatterPercentages() {
        // May return null. Check it before calling getOrganicMatterPercentage.
        return organicMatterPercentages;
    }

    /**
     * Sets the value of the organicMatterPercentages property.
     *
     * @param value
     *     allowed object is
     *     {@link OrganicMatterPercentages }
     *     
     */
    public void setOrganicMatterPercentages(OrganicMatterPercentages value) {
        this.organicMatterPercentages = value;
    }
}
