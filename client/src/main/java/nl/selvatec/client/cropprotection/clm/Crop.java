package nl.selvatec.client.cropprotection.clm;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field-bound JAXB type with two required string elements, name then sector, in that order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Crop", propOrder = {
    "name",
    "sector"
})
public class Crop
        implements Serializable {

    private static final long serialVersionUID = 1L;
    // The unmarshaller is given no schema, so a missing element is not rejected and simply leaves
    // this field null.
    @XmlElement(required = true)
    protected String name;
    @XmlElement(required = true)
    protected String sector;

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
     * Gets the value of the sector property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSector() {
        return sector;
    }

    /**
     * Sets the value of the sector property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSector(String value) {
        this.sector = value;
    }
}
