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
 *       &lt;attribute name="A" use="required" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="B" use="required" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="C" use="required" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="D" use="required" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "CNN")
public class Connection {

    @XmlAttribute(name = "A", required = true)
    @XmlIDREF
    protected Object deviceId0;
    /**
     * This reference is resolved on its own. Nothing here checks that it relates to the object in
     * A.
     */
    @XmlAttribute(name = "B", required = true)
    @XmlIDREF
    protected Object deviceElementId0;
    /**
     * C and D mirror A and B for the second end, with suffix 1 instead of 0.
     */
    @XmlAttribute(name = "C", required = true)
    @XmlIDREF
    protected Object deviceId1;
    @XmlAttribute(name = "D", required = true)
    @XmlIDREF
    protected Object deviceElementId1;

    /**
     * Gets the value of the deviceId0 property.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getDeviceId0() {
        return deviceId0;
    }

    /**
     * Sets the value of the deviceId0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setDeviceId0(Object value) {
        // Pass an object with an @XmlID property; its ID becomes the text of attribute A.
        this.deviceId0 = value;
    }

    /**
     * Gets the value of the deviceElementId0 property.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getDeviceElementId0() {
        return deviceElementId0;
    }

    /**
     * Sets the value of the deviceElementId0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setDeviceElementId0(Object value) {
        this.deviceElementId0 = value;
    }

    /**
     * Gets the value of the deviceId1 property.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getDeviceId1() {
        return deviceId1;
    }

    /**
     * Sets the value of the deviceId1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setDeviceId1(Object value) {
        // The same rule as setDeviceId0 applies: pass the referenced object, never its ID string.
        this.deviceId1 = value;
    }

    /**
     * Gets the value of the deviceElementId1 property.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getDeviceElementId1() {
        return deviceElementId1;
    }

    /**
     * Sets the value of the deviceElementId1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setDeviceElementId1(Object value) {
        this.deviceElementId1 = value;
    }

}
