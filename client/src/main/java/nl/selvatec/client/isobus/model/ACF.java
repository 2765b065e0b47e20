package nl.selvatec.client.isobus.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="A" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="B" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="C" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="D" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "ACF")
public class ACF {

    @XmlAttribute(name = "A")
    @XmlIDREF
    protected Object first;
    @XmlAttribute(name = "B")
    @XmlIDREF
    protected Object second;
    @XmlAttribute(name = "C")
    @XmlIDREF
    protected Object third;
    @XmlAttribute(name = "D")
    @XmlIDREF
    protected Object fourth;

    /**
     * Gets the value of the first property.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getA() {
        // Binding goes through the fields, not these accessors, so the getter names A to D need
        // not match the field names.
        return first;
    }

    /**
     * Sets the value of the first property.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setA(Object value) {
        // The value must be an object with an @XmlID property, because only its ID can be written
        // as the reference. A plain ID string cannot stand in for it.
        this.first = value;
    }

    /**
     * Gets the value of the second property.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getB() {
        return second;
    }

    /**
     * Sets the value of the second property.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setB(Object value) {
        // The same rule holds as for setA: pass the referenced object, not its ID text.
        this.second = value;
    }

    /**
     * Gets the value of the third property.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getC() {
        return third;
    }

    /**
     * Sets the value of the third property.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setC(Object value) {
        this.third = value;
    }

    /**
     * Gets the value of the fourth property.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getD() {
        return fourth;
    }

    /**
     * Sets the value of the fourth property.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setD(Object value) {
        this.fourth = value;
    }

}
