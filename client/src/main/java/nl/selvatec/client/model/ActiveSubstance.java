/*
 * Maps an active substance, with a name, a whole-number percentage and a generated id, both to a
 * database table and to an XML type. Equality and hashing first defer to Bean, then compare the
 * same three fields.
 */
package nl.selvatec.client.model;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ActiveSubstance complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ActiveSubstance", propOrder = {
        "name",
        "percentage"
})
@Entity(name = "ActiveSubstance")
@Table(name = "ACTIVESUBSTANCE")
@Inheritance(strategy = InheritanceType.JOINED)
public class ActiveSubstance
        extends Bean
        implements Serializable, nl.selvatec.client.model.Persistable {

    private final static long serialVersionUID = 1L;
    @Basic
    @Column(name = "NAME_", length = 255)
    
    @XmlElement(required = true)
    private String name;
    // Stored with scale 0, so only whole-number percentages persist.
    @Basic
    @Column(name = "PERCENTAGE", precision = 10, scale = 0)
    
    private int percentage;
    // Exposed in XML as attribute "Id"; holds 0 until the persistence provider generates a value.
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
     * Gets the value of the percentage property.
     *
     *
     */
    public int getPercentage() {
        return percentage;
    }

    /**
     * Sets the value of the percentage property.
     *
     *
     */
    public void setPercentage(int value) {
        this.percentage = value;
    }

    @Override
    public long getId() {
        return id;
    }

    // The boxed Long is unboxed into the primitive field, so passing null throws
    // NullPointerException.
    public void setId(Long value) {
        this.id = value;
    }

    
    @Override
    public boolean equals(Object obj) {
        // Bean's equality is checked first; if it returns false, the field comparison below never
        // runs.
        if (!super.equals(obj)) {
            return false;
        }
        if (obj == null) {
            return false;
        }
        // Requires the exact same class, so a subclass instance never equals an ActiveSubstance,
        // even with identical fields.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ActiveSubstance other = (ActiveSubstance) obj;
        // Two null names count as equal.
        if ((this.name == null) ? (other.name != null) : !this.name.equals(other.name)) {
            return false;
        }
        if (this.percentage != other.percentage) {
            return false;
        }
        if (this.id != other.id) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, in the same order, with Bean's hash as the seed. For
        // example, with seed h, name null, percentage 5 and id 0: 79h, then 6241h+5, then
        // 493039h+395, with int overflow wrapping.
        int hash = super.hashCode();
        hash = 79 * hash + (this.name != null ? this.name.hashCode() : 0);
        hash = 79 * hash + this.percentage;
        // Folds the 64-bit id into 32 bits by XORing its high half into its low half.
        hash = 79 * hash + (int) (this.id ^ (this.id >>> 32));
        return hash;
    }

}
