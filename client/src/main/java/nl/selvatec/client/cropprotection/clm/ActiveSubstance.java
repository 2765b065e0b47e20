package nl.selvatec.client.cropprotection.clm;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields, not the getters and setters, are bound to XML. propOrder fixes the element order as
 * name, then percentage.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ActiveSubstance", propOrder = {
    "name",
    "percentage"
})
public class ActiveSubstance
        implements Serializable {

    private static final long serialVersionUID = 1L;
    @XmlElement(required = true)
    protected String name;
    // Primitive int, so a missing element leaves it at 0. A supplied zero cannot be told apart
    // from an absent value.
    protected int percentage;

    /**
     * Gets the value of the name property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the percentage property.
     *
     */
    public int getPercentage() {
        return percentage;
    }

    /**
     * Sets the value of the percentage property.
     *
     */
    public void setPercentage(int value) {
        this.percentage = value;
    }

}
