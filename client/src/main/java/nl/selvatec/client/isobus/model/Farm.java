package nl.selvatec.client.isobus.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Boerderij en loonmaker bedrijven en andere samenwerkende partners
 * 
 *  Id (uniek)
 *  C Defines the farm or company name
 *  O Adress information
 *  C Reference to an exisiting customer
 * 
 *  [document] FRM  // Farm
 * - @A   // FarmId
 * - @B   // FarmDesignator  // Name
 * - @C   // FarmStreet
 * - @D   // FarmPOBox
 * - @E   // FarmPostalCode
 * - @F   // FarmCity
 * - @G   // FarmState
 * - @H   // FarmCountry
 * - @I     // CustomerId
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "FRM")
public class Farm {

    /**
     * CollapsedStringAdapter trims and collapses whitespace before the value becomes the XML ID.
     * IDREF attributes elsewhere in the document resolve against the collapsed form. The value has
     * to be unique among all ID values in one document, not just among farms.
     */
    @XmlAttribute(name = "A", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String id;

    /**
     * Marked required, but a null name is still accepted here and simply leaves the B attribute
     * out when marshalled.
     */
    @XmlAttribute(name = "B", required = true)
    protected String name;

    /**
     * The address attributes C to H are optional. A null field means the attribute is not written,
     * and an absent attribute reads back as null.
     */
    @XmlAttribute(name = "C")
    protected String street;

    @XmlAttribute(name = "D")
    protected String poBox;

    @XmlAttribute(name = "E")
    protected String postalCode;

    @XmlAttribute(name = "F")
    protected String city;

    @XmlAttribute(name = "G")
    protected String state;

    @XmlAttribute(name = "H")
    protected String country;

    @XmlAttribute(name = "I")
    @XmlIDREF
    protected Object customerIdRef;

    /**
     * Gets the value of the id property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setId(String value) {
        this.id = value;
    }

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
     * Gets the value of the street property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getStreet() {
        return street;
    }

    /**
     * Sets the value of the street property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setStreet(String value) {
        this.street = value;
    }

    /**
     * Gets the value of the poBox property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getPOBox() {
        return poBox;
    }

    /**
     * Sets the value of the poBox property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setPOBox(String value) {
        this.poBox = value;
    }

    /**
     * Gets the value of the postalCode property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getPostalCode() {
        return postalCode;
    }

    /**
     * Sets the value of the postalCode property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setPostalCode(String value) {
        this.postalCode = value;
    }

    /**
     * Gets the value of the city property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCity() {
        return city;
    }

    /**
     * Sets the value of the city property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCity(String value) {
        this.city = value;
    }

    /**
     * Gets the value of the state property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getState() {
        return state;
    }

    /**
     * Sets the value of the state property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setState(String value) {
        this.state = value;
    }

    /**
     * Gets the value of the country property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCountry() {
        return country;
    }

    /**
     * Sets the value of the country property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCountry(String value) {
        this.country = value;
    }

    /**
     * Gets the value of the customerIdRef property.
     *
     * @return
     *     possible object is
     *     {@link Object }
     *
     */
    public Object getCustomerIdRef() {
        // After unmarshalling this is the object whose ID matched attribute I. Use its own id
        // getter to get the string.
        return customerIdRef;
    }

    /**
     * Sets the value of the customerIdRef property.
     *
     * @param value
     *     allowed object is
     *     {@link Object }
     *
     */
    public void setCustomerIdRef(Object value) {
        // Pass the referenced object rather than an id string, so marshalling can write that
        // object's ID into attribute I.
        this.customerIdRef = value;
    }

}
