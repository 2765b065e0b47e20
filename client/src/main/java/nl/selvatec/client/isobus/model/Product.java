package nl.selvatec.client.isobus.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.HexBinaryAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "PDT")
public class Product {

    /**
     * Other elements point at this product through IDREF attributes that carry this value. It must
     * be unique across all IDs in the document, not only among products. Whitespace collapses on
     * reading, so " X  1 " becomes "X 1".
     */
    @XmlAttribute(name = "A", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String productId;
    @XmlAttribute(name = "B", required = true)
    protected String productDesigNator;
    @XmlAttribute(name = "C")
    @XmlIDREF
    protected Object productGroupId;
    @XmlAttribute(name = "D")
    @XmlIDREF
    protected Object valuePresentationIdRef;
    /**
     * This is hex text on the wire, so {0x01, 0xAB} is written as "01AB". It is optional, and null
     * leaves the attribute out.
     */
    @XmlAttribute(name = "E")
    @XmlJavaTypeAdapter(HexBinaryAdapter.class)
    protected byte[] amouNtDDI;

    /**
     * Gets the value of the productId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProductId() {
        return productId;
    }

    /**
     * Sets the value of the productId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProductId(String value) {
        this.productId = value;
    }

    /**
     * Gets the value of the productDesigNator property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProductDesigNator() {
        return productDesigNator;
    }

    /**
     * Sets the value of the productDesigNator property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProductDesigNator(String value) {
        this.productDesigNator = value;
    }

    /**
     * Gets the value of the productGroupId property.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getProductGroupId() {
        return productGroupId;
    }

    /**
     * Sets the value of the productGroupId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setProductGroupId(Object value) {
        this.productGroupId = value;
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

    /**
     * Gets the value of the amouNtDDI property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getAmouNtDDI() {
        return amouNtDDI;
    }

    /**
     * Sets the value of the amouNtDDI property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setAmouNtDDI(byte[] value) {
        // The caller's array is kept without copying, and the cast has no effect.
        this.amouNtDDI = ((byte[]) value);
    }

}
