package nl.selvatec.client.cropprotection.clm;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Field-bound JAXB type for one authorization record. propOrder must list every bound field, so a
 * new field has to be added here too, or creating the JAXBContext fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CropProtection", propOrder = {
    "authorizationNumber",
    "expirationDate",
    "useUpDate",
    "agent",
    "crop",
    "safetyTerm",
    "entryDelay",
    "harvestDelay",
    "applicationMethod",
    "deteriorations",
    "environmentalIssues"
})
public class CropProtection
        implements Serializable {

    private static final long serialVersionUID = 1L;
    // Primitive int, so an absent element leaves 0.
    protected int authorizationNumber;
    // Bound to xs:date, so only year, month, day and an optional timezone are filled in. The time
    // fields stay undefined.
    @XmlElement(required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar expirationDate;
    @XmlElement(required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar useUpDate;
    // CropProtectionClmService reads this field directly, not through the getter, and needs it to
    // be non-null.
    @XmlElement(required = true)
    protected Agent agent;
    @XmlElement(required = true)
    protected Crop crop;
    // These three primitives default to 0 when their elements are missing. A zero term or delay
    // therefore looks the same as an absent one.
    protected int safetyTerm;
    protected int entryDelay;
    protected int harvestDelay;
    // CropProtectionClmService reads this field directly, so logic added to the getter would not
    // be seen there.
    @XmlElement(required = true)
    protected String applicationMethod;
    // Wrapper objects that stay null when their elements are absent, since required is not
    // enforced without schema validation.
    @XmlElement(required = true)
    protected Deteriorations deteriorations;
    @XmlElement(required = true)
    protected EnvironmentalIssues environmentalIssues;

    /**
     * Gets the value of the authorizationNumber property.
     *
     */
    public int getAuthorizationNumber() {
        return authorizationNumber;
    }

    /**
     * Sets the value of the authorizationNumber property.
     *
     */
    public void setAuthorizationNumber(int value) {
        this.authorizationNumber = value;
    }

    /**
     * Gets the value of the expirationDate property.
     *
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getExpirationDate() {
        // Returns the stored calendar itself. XMLGregorianCalendar is mutable, so changes made by
        // the caller also change this record.
        return expirationDate;
    }

    /**
     * Sets the value of the expirationDate property.
     *
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setExpirationDate(XMLGregorianCalendar value) {
        this.expirationDate = value;
    }

    /**
     * Gets the value of the useUpDate property.
     *
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getUseUpDate() {
        return useUpDate;
    }

    /**
     * Sets the value of the useUpDate property.
     *
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setUseUpDate(XMLGregorianCalendar value) {
        this.useUpDate = value;
    }

    /**
     * Gets the value of the agent property.
     *
     * @return
     *     possible object is
     *     {@link Agent }
     *     
     */
    public Agent getAgent() {
        return agent;
    }

    /**
     * Sets the value of the agent property.
     *
     * @param value
     *     allowed object is
     *     {@link Agent }
     *     
     */
    public void setAgent(Agent value) {
        this.agent = value;
    }

    /**
     * Gets the value of the crop property.
     *
     * @return
     *     possible object is
     *     {@link Crop }
     *     
     */
    public Crop getCrop() {
        return crop;
    }

    /**
     * Sets the value of the crop property.
     *
     * @param value
     *     allowed object is
     *     {@link Crop }
     *     
     */
    public void setCrop(Crop value) {
        this.crop = value;
    }

    /**
     * Gets the value of the safetyTerm property.
     *
     */
    public int getSafetyTerm() {
        return safetyTerm;
    }

    /**
     * Sets the value of the safetyTerm property.
     *
     */
    public void setSafetyTerm(int value) {
        this.safetyTerm = value;
    }

    /**
     * Gets the value of the entryDelay property.
     *
     */
    public int getEntryDelay() {
        return entryDelay;
    }

    /**
     * Sets the value of the entryDelay property.
     *
     */
    public void setEntryDelay(int value) {
        this.entryDelay = value;
    }

    /**
     * Gets the value of the harvestDelay property.
     *
     */
    public int getHarvestDelay() {
        return harvestDelay;
    }

    /**
     * Sets the value of the harvestDelay property.
     *
     */
    public void setHarvestDelay(int value) {
        this.harvestDelay = value;
    }

    /**
     * Gets the value of the applicationMethod property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getApplicationMethod() {
        return applicationMethod;
    }

    /**
     * Sets the value of the applicationMethod property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setApplicationMethod(String value) {
        this.applicationMethod = value;
    }

    /**
     * Gets the value of the deteriorations property.
     *
     * @return
     *     possible object is
     *     {@link Deteriorations }
     *     
     */
    public Deteriorations getDeteriorations() {
        return deteriorations;
    }

    /**
     * Sets the value of the deteriorations property.
     *
     * @param value
     *     allowed object is
     *     {@link Deteriorations }
     *     
     */
    public void setDeteriorations(Deteriorations value) {
        this.deteriorations = value;
    }

    /**
     * Gets the value of the environmentalIssues property.
     *
     * @return
     *     possible object is
     *     {@link EnvironmentalIssues }
     *     
     */
    public EnvironmentalIssues getEnvironmentalIssues() {
        return environmentalIssues;
    }

    /**
     * Sets the value of the environmentalIssues property.
     *
     * @param value
     *     allowed object is
     *     {@link EnvironmentalIssues }
     *     
     */
    public void setEnvironmentalIssues(EnvironmentalIssues value) {
        this.environmentalIssues = value;
    }
}
