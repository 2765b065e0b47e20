package nl.selvatec.client.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import nl.selvatec.client.model.crop.Crop;

/**
 * <p>Java class for Authorization complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Authorization", propOrder = {
        "authorizationNumber",
        "agent",
        "crop",
        "applicationMethod",
        "safetyTerm",
        "entryDelay",
        "harvestDelay",
        "deterioration",
        "environmentalIssues"
})
@Entity(name = "Authorization")
@Table(name = "AUTHORIZATION_")
@Inheritance(strategy = InheritanceType.JOINED)
public class Authorization
        extends Bean
        implements Serializable, nl.selvatec.client.model.Persistable {

    private final static long serialVersionUID = 1L;
    // Like the other int columns here, this has no @XmlElement yet is still bound as an element
    // under FIELD access. It reads as 0 when absent or never set.
    @Basic
    @Column(name = "AUTHORIZATIONNUMBER", precision = 10, scale = 0)
    
    private int authorizationNumber;
    // Cascade ALL on a many-to-one carries persist, merge and remove from this authorization to
    // its agent, so removing the authorization also removes the referenced agent.
    @ManyToOne(targetEntity = Agent.class, cascade = {javax.persistence.CascadeType.ALL})
    @JoinColumn(name = "AGENT_AUTHORIZATION__ID")
    
    @XmlElement(required = true)
    private Agent agent;
    // Stored as a foreign key in CROP_AUTHORIZATION__ID, with the same cascade as the agent.
    @ManyToOne(targetEntity = Crop.class, cascade = {javax.persistence.CascadeType.ALL})
    @JoinColumn(name = "CROP_AUTHORIZATION__ID")
    
    @XmlElement(required = true)
    private Crop crop;
    @Basic
    @Column(name = "APPLICATIONMETHOD", length = 255)
    
    @XmlElement(required = true)
    private String applicationMethod;
    @Basic
    @Column(name = "SAFETYTERM", precision = 10, scale = 0)
    
    private int safetyTerm;
    @Basic
    @Column(name = "ENTRYDELAY", precision = 10, scale = 0)
    
    private int entryDelay;
    @Basic
    @Column(name = "HARVESTDELAY", precision = 10, scale = 0)
    
    private int harvestDelay;
    // The join column sits in the deterioration table and points back at this authorization.
    @OneToMany(targetEntity = Deterioration.class, cascade = {javax.persistence.CascadeType.ALL})
    @JoinColumn(name = "DETERIORATION_AUTHORIZATION__0")
    
    @XmlElement(required = true)
    private List<Deterioration> deterioration;
    // Same cascade as agent and crop: removing this authorization removes the referenced issues
    // entity too.
    @ManyToOne(targetEntity = EnvironmentalIssues.class, cascade = {javax.persistence.CascadeType.ALL})
    @JoinColumn(name = "ENVIRONMENTALISSUES_AUTHORIZ_0")
    
    @XmlElement(required = true)
    private EnvironmentalIssues environmentalIssues;
    // Mapped as the XML attribute Id rather than an element, which is why it does not appear in
    // propOrder.
    @Id
    @Column(name = "ID")
    @GeneratedValue(strategy = GenerationType.AUTO)
    @XmlAttribute(name = "Id")
    private long id;

    /**
     * Gets the value of the authorizationNumber property.
     *
     *
     */
    public int getAuthorizationNumber() {
        return authorizationNumber;
    }

    /**
     * Sets the value of the authorizationNumber property.
     *
     *
     */
    public void setAuthorizationNumber(int value) {
        this.authorizationNumber = value;
    }

    /**
     * Gets the value of the agent property.
     *
     * @return
     *         possible object is
     *         {@link Agent }
     *
     */
    public Agent getAgent() {
        return agent;
    }

    /**
     * Sets the value of the agent property.
     *
     * @param value
     *            allowed object is
     *            {@link Agent }
     *
     */
    public void setAgent(Agent value) {
        this.agent = value;
    }

    /**
     * Gets the value of the crop property.
     *
     * @return
     *         possible object is
     *         {@link Crop }
     *
     */
    public Crop getCrop() {
        return crop;
    }

    /**
     * Sets the value of the crop property.
     *
     * @param value
     *            allowed object is
     *            {@link Crop }
     *
     */
    public void setCrop(Crop value) {
        this.crop = value;
    }

    /**
     * Gets the value of the applicationMethod property.
     *
     * @return
     *         possible object is
     *         {@link String }
     *
     */
    public String getApplicationMethod() {
        return applicationMethod;
    }

    /**
     * Sets the value of the applicationMethod property.
     *
     * @param value
     *            allowed object is
     *            {@link String }
     *
     */
    public void setApplicationMethod(String value) {
        this.applicationMethod = value;
    }

    /**
     * Gets the value of the safetyTerm property.
     *
     *
     */
    public int getSafetyTerm() {
        return safetyTerm;
    }

    /**
     * Sets the value of the safetyTerm property.
     *
     *
     */
    public void setSafetyTerm(int value) {
        this.safetyTerm = value;
    }

    /**
     * Gets the value of the entryDelay property.
     *
     *
     */
    public int getEntryDelay() {
        return entryDelay;
    }

    /**
     * Sets the value of the entryDelay property.
     *
     *
     */
    public void setEntryDelay(int value) {
        this.entryDelay = value;
    }

    /**
     * Gets the value of the harvestDelay property.
     *
     *
     */
    public int getHarvestDelay() {
        return harvestDelay;
    }

    /**
     * Sets the value of the harvestDelay property.
     *
     *
     */
    public void setHarvestDelay(int value) {
        this.harvestDelay = value;
    }

    /**
     * Gets the value of the deterioration property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getDeterioration().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link Deterioration }
     *
     *
     */
    public List<Deterioration> getDeterioration() {
        // Never returns null. A missing list is replaced by an empty ArrayList that is then kept.
        if (deterioration == null) {
            deterioration = new ArrayList<Deterioration>();
        }
        return this.deterioration;
    }

    // Keeps the caller's list reference rather than a copy.
    public void setDeterioration(List<Deterioration> deterioration) {
        this.deterioration = deterioration;
    }

    /**
     * Gets the value of the environmentalIssues property.
     *
     * @return
     *         possible object is
     *         {@link EnvironmentalIssues }
     *
     */
    public EnvironmentalIssues getEnvironmentalIssues() {
        return environmentalIssues;
    }

    /**
     * Sets the value of the environmentalIssues property.
     *
     * @param value
     *            allowed object is
     *            {@link EnvironmentalIssues }
     *
     */
    public void setEnvironmentalIssues(EnvironmentalIssues value) {
        this.environmentalIssues = value;
    }

    @Override
    public long getId() {
        return id;
    }

    // Unboxes the argument, so null throws NullPointerException.
    public void setId(Long value) {
        this.id = value;
    }

    
    // Covers every field except the deterioration list, so two authorizations differing only there
    // are equal. The id makes equality change once the provider assigns it.
    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Authorization other = (Authorization) obj;
        if (this.authorizationNumber != other.authorizationNumber) {
            return false;
        }
        // Identity is checked first, then equals, so two null agents match and equals is never
        // called on a null.
        if (this.agent != other.agent && (this.agent == null || !this.agent.equals(other.agent))) {
            return false;
        }
        if (this.crop != other.crop && (this.crop == null || !this.crop.equals(other.crop))) {
            return false;
        }
        if ((this.applicationMethod == null) ? (other.applicationMethod != null) : !this.applicationMethod.equals(other.applicationMethod)) {
            return false;
        }
        if (this.safetyTerm != other.safetyTerm) {
            return false;
        }
        if (this.entryDelay != other.entryDelay) {
            return false;
        }
        if (this.harvestDelay != other.harvestDelay) {
            return false;
        }
        if (this.environmentalIssues != other.environmentalIssues && (this.environmentalIssues == null || !this.environmentalIssues.equals(other.environmentalIssues))) {
            return false;
        }
        if (this.id != other.id) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        // Each step multiplies by 83 and adds a field. Int arithmetic wraps on overflow, and the
        // result is still a consistent hash.
        hash = 83 * hash + this.authorizationNumber;
        hash = 83 * hash + (this.agent != null ? this.agent.hashCode() : 0);
        hash = 83 * hash + (this.crop != null ? this.crop.hashCode() : 0);
        hash = 83 * hash + (this.applicationMethod != null ? this.applicationMethod.hashCode() : 0);
        hash = 83 * hash + this.safetyTerm;
        hash = 83 * hash + this.entryDelay;
        hash = 83 * hash + this.harvestDelay;
        hash = 83 * hash + (this.environmentalIssues != null ? this.environmentalIssues.hashCode() : 0);
        // Folds the 64-bit id by XOR of its halves. For example, id 4294967297 contributes 1 ^ 1 =
        // 0.
        hash = 83 * hash + (int) (this.id ^ (this.id >>> 32));
        return hash;
    }

}
