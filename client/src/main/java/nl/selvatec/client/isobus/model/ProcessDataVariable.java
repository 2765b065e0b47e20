package nl.selvatec.client.isobus.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.HexBinaryAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "pdv"
})
@XmlRootElement(name = "PDV")
public class ProcessDataVariable {

    // The type nests itself: each PDV may hold child PDV elements to any depth, so code walking it
    // must recurse. This list is the only entry in propOrder.
    @XmlElement(name = "PDV")
    protected List<ProcessDataVariable> pdv;
    // HexBinaryAdapter writes these bytes as hex text, so bytes {0x01, 0xAB} become "01AB", and
    // reading "01AB" gives those two bytes back. An odd number of hex digits cannot be parsed.
    @XmlAttribute(name = "A", required = true)
    @XmlJavaTypeAdapter(HexBinaryAdapter.class)
    protected byte[] processDataDDI;
    // This is a primitive int, so a missing B attribute reads as 0 and cannot be told apart from
    // an explicit 0.
    @XmlAttribute(name = "B", required = true)
    protected int processDataValue;
    // These fields hold the referenced objects, not ID strings. Marshalling writes each object's
    // @XmlID value, so only objects that have one should be stored here. D and E follow the same
    // rule.
    @XmlAttribute(name = "C")
    @XmlIDREF
    protected Object productIdRef;
    @XmlAttribute(name = "D")
    @XmlIDREF
    protected Object deviceElementIdRef;
    @XmlAttribute(name = "E")
    @XmlIDREF
    protected Object valuePresentationIdRef;

    /**
     * Gets the value of the pdv property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the pdv property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPDV().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ProcessDataVariable }
     * </p>
     * 
     * 
     * @return
     *     The value of the pdv property.
     */
    public List<ProcessDataVariable> getPDV() {
        if (pdv == null) {
            pdv = new ArrayList<ProcessDataVariable>();
        }
        return this.pdv;
    }

    /**
     * Gets the value of the processDataDDI property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getProcessDataDDI() {
        return processDataDDI;
    }

    /**
     * Sets the value of the processDataDDI property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setProcessDataDDI(byte[] value) {
        // The cast has no effect and the array is stored as given. Later changes to the caller's
        // array therefore show up here, and getProcessDataDDI hands out the same array.
        this.processDataDDI = ((byte[]) value);
    }

    /**
     * Gets the value of the processDataValue property.
     * 
     */
    public int getProcessDataValue() {
        return processDataValue;
    }

    /**
     * Sets the value of the processDataValue property.
     * 
     */
    public void setProcessDataValue(int value) {
        this.processDataValue = value;
    }

    /**
     * Gets the value of the productIdRef property.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getProductIdRef() {
        return productIdRef;
    }

    /**
     * Sets the value of the productIdRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setProductIdRef(Object value) {
        this.productIdRef = value;
    }

    /**
     * Gets the value of the deviceElementIdRef property.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getDeviceElementIdRef() {
        return deviceElementIdRef;
    }

    /**
     * Sets the value of the deviceElementIdRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setDeviceElementIdRef(Object value) {
        this.deviceElementIdRef = value;
    }

    /**
     * Gets the value of the valuePresentationIdRef property.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getValuePresentationIdRef() {
        return valuePresentationIdRef;
    }

    /**
     * Sets the value of the valuePresentationIdRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setValuePresentationIdRef(Object value) {
        this.valuePresentationIdRef = value;
    }

}
