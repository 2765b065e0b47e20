package nl.selvatec.client.isobus.model;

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
    "allocationTimeStamp"
})
@XmlRootElement(name = "PAN")
public class ProductAllocation {

    // There is at most one ASP child, and it is the only element in propOrder. Null writes no ASP
    // element, and renaming this field requires updating propOrder.
    @XmlElement(name = "ASP")
    protected AllocationTime allocationTimeStamp;
    // This holds the referenced object, not its ID. On writing, that object's @XmlID value is
    // emitted, so it must have one. On reading, the ID is resolved against the whole document.
    // JAXB does not reject a missing A attribute without schema validation.
    @XmlAttribute(name = "A", required = true)
    @XmlIDREF
    protected Object productIdRef;
    // HexBinaryAdapter reads "01AB" as the two bytes {0x01, 0xAB}. Nothing in this class requires
    // amountDDI and amountValue to be set together, so either may be null without the other.
    @XmlAttribute(name = "B")
    @XmlJavaTypeAdapter(HexBinaryAdapter.class)
    protected byte[] amountDDI;
    // This is boxed so an absent C stays null rather than 0.
    @XmlAttribute(name = "C")
    protected Integer amountValue;
    @XmlAttribute(name = "D")
    protected TransferModeEnum transferMode;
    // E and F follow the same IDREF rules as productIdRef, and both may be null.
    @XmlAttribute(name = "E")
    @XmlIDREF
    protected Object deviceElementIdRef;
    @XmlAttribute(name = "F")
    @XmlIDREF
    protected Object valuePresentationIdRef;

    /**
     * Gets the value of the allocationTimeStamp property.
     * 
     * @return
     *     possible object is
     *     {@link AllocationTime }
     *     
     */
    public AllocationTime getAllocationTimeStamp() {
        return allocationTimeStamp;
    }

    /**
     * Sets the value of the allocationTimeStamp property.
     * 
     * @param value
     *     allowed object is
     *     {@link AllocationTime }
     *     
     */
    public void setAllocationTimeStamp(AllocationTime value) {
        this.allocationTimeStamp = value;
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
     * Gets the value of the amountDDI property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getAmountDDI() {
        return amountDDI;
    }

    /**
     * Sets the value of the amountDDI property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setAmountDDI(byte[] value) {
        // The array is kept as given, not copied.
        this.amountDDI = ((byte[]) value);
    }

    /**
     * Gets the value of the amountValue property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getAmountValue() {
        return amountValue;
    }

    /**
     * Sets the value of the amountValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setAmountValue(Integer value) {
        this.amountValue = value;
    }

    /**
     * Gets the value of the transferMode property.
     * 
     * @return
     *     possible object is
     *     {@link TransferModeEnum }
     *     
     */
    public TransferModeEnum getTransferMode() {
        return transferMode;
    }

    /**
     * Sets the value of the transferMode property.
     * 
     * @param value
     *     allowed object is
     *     {@link TransferModeEnum }
     *     
     */
    public void setTransferMode(TransferModeEnum value) {
        this.transferMode = value;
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
