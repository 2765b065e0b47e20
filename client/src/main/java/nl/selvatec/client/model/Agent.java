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
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Agent complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Agent", propOrder = {
    "name",
    "activeSubstance"
})
@Entity(name = "Agent")
@Table(name = "AGENT")
@Inheritance(strategy = InheritanceType.JOINED)
public class Agent
        extends Bean
        implements Serializable, nl.selvatec.client.model.Persistable {

    private final static long serialVersionUID = 1L;
    @Basic
    @Column(name = "NAME_", length = 255)
    
    @XmlElement(required = true)
    private String name;
    // Unidirectional one-to-many: the join column lives in the ACTIVESUBSTANCE table and holds
    // this agent's id. Cascade ALL carries persist, merge and remove to every substance in the
    // list.
    @OneToMany(targetEntity = ActiveSubstance.class, cascade = {javax.persistence.CascadeType.ALL})
    @JoinColumn(name = "ACTIVESUBSTANCE_AGENT_ID")
    
    @XmlElement(required = true)
    private List<ActiveSubstance> activeSubstance;
    @XmlAttribute(name = "Id")
    @Id
    @Column(name = "ID")
    @GeneratedValue(strategy = GenerationType.AUTO)
    private long id;

    /**
     * Gets the value of the name property.
     *
     * @return
     *         possible object is
     *         {@link String }
     *
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value
     *            allowed object is
     *            {@link String }
     *
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the activeSubstance property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getActiveSubstance().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link ActiveSubstance }
     *
     *
     */
    public List<ActiveSubstance> getActiveSubstance() {
        // Never returns null. A missing list, including one set to null through the setter, is
        // replaced by an empty ArrayList that is then kept.
        if (activeSubstance == null) {
            activeSubstance = new ArrayList<ActiveSubstance>();
        }
        return this.activeSubstance;
    }

    // Stores the caller's list itself, not a copy, so later changes to that list show up here.
    public void setActiveSubstance(List<ActiveSubstance> activeSubstance) {
        this.activeSubstance = activeSubstance;
    }

    @Override
    public long getId() {
        return id;
    }

    public void setId(Long value) {
        this.id = value;
    }

    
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
        final Agent other = (Agent) obj;
        if ((this.name == null) ? (other.name != null) : !this.name.equals(other.name)) {
            return false;
        }
        // Reads the field, not the getter, so a null list and an empty list compare as different.
        // List equality goes element by element and depends on order.
        if (this.activeSubstance != other.activeSubstance && (this.activeSubstance == null || !this.activeSubstance.equals(other.activeSubstance))) {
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
        hash = 89 * hash + (this.name != null ? this.name.hashCode() : 0);
        // A null list contributes 0 while an empty ArrayList contributes 1, matching the
        // distinction equals draws.
        hash = 89 * hash + (this.activeSubstance != null ? this.activeSubstance.hashCode() : 0);
        hash = 89 * hash + (int) (this.id ^ (this.id >>> 32));
        return hash;
    }

}
