package nl.selvatec.client.isobus.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://dictionary.isobus.net/isodictionary/}CRG" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="A" use="required" type="{http://www.w3.org/2001/XMLSchema}token" />
 *       &lt;attribute name="B" type="{http://www.w3.org/2001/XMLSchema}unsignedShort" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "colorRange"
})
@XmlRootElement(name = "CLD")
public class IsobusColor {

    // Zero or more CRG children, read and written in list order.
    @XmlElement(name = "CRG")
    protected List<ColorRange> colorRange;
    // Attributes elsewhere refer to this value, so it must be unique among all IDs in one
    // document. Whitespace is collapsed only when reading, so a value set through setId is written
    // as given.
    @XmlAttribute(name = "A", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String id;
    // Optional; a null value leaves attribute B out.
    @XmlAttribute(name = "B")
    protected Short defaultColor;

    /**
     * Gets the value of the colorRange property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the colorRange property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getColorRange().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ColorRange }
     * 
     * 
     */
    public List<ColorRange> getColorRange() {
        // The list is created on first access, so this never returns null. A CLD without CRG
        // children gives an empty list.
        if (colorRange == null) {
            // ArrayList keeps insertion order, which is the order in which CRG children are
            // written.
            colorRange = new ArrayList<ColorRange>();
        }
        return this.colorRange;
    }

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
        // References elsewhere hold this object rather than its ID text, so a changed id is
        // written into them on output.
        this.id = value;
    }

    /**
     * Gets the value of the defaultColor property.
     * 
     * @return
     *     possible object is
     *     {@link Short }
     *     
     */
    public Short getDefaultColor() {
        // Null when attribute B was absent; unboxing it to short then throws NullPointerException.
        return defaultColor;
    }

    /**
     * Sets the value of the defaultColor property.
     * 
     * @param value
     *     allowed object is
     *     {@link Short }
     *     
     */
    public void setDefaultColor(Short value) {
        // Passing null removes attribute B from the next output.
        this.defaultColor = value;
    }

}
