package nl.selvatec.client.isobus.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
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
 *       &lt;choice maxOccurs="unbounded" minOccurs="0">
 *         &lt;element ref="{http://dictionary.isobus.net/isodictionary/}ACF"/>
 *         &lt;element ref="{http://dictionary.isobus.net/isodictionary/}CVT"/>
 *       &lt;/choice>
 *       &lt;attribute name="A" use="required" type="{http://www.w3.org/2001/XMLSchema}token" />
 *       &lt;attribute name="B" use="required" type="{http://www.w3.org/2001/XMLSchema}token" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cropVarieties"
})
@XmlRootElement(name = "CTP")
public class CropType {

    // ACF and CVT children may appear interleaved in any order. The list keeps document order, and
    // on output each entry's element name is picked from its runtime class.
    @XmlElements({
        // Only ACF and CropVariety instances have an element name here, so entries of any other
        // type cannot be written.
        @XmlElement(name = "ACF", type = ACF.class),
        @XmlElement(name = "CVT", type = CropVariety.class)
    })
    protected List<Object> cropVarieties;
    // Attributes elsewhere refer to this value, so it must be unique among all IDs in one
    // document. Whitespace is collapsed only on reading.
    @XmlAttribute(name = "A", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String id;
    // The schema types this as a token, but no collapsing adapter is applied, so whitespace is
    // kept.
    @XmlAttribute(name = "B", required = true)
    protected String name;

    /**
     * Gets the value of the cropVarieties property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cropVarieties property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCropVarieties().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ACF }
     * {@link CropVariety }
     * 
     * 
     */
    public List<Object> getCropVarieties() {
        // The list is created on first access and never returned as null. Callers must check each
        // entry's type, since ACF and CropVariety items share the list.
        if (cropVarieties == null) {
            cropVarieties = new ArrayList<Object>();
        }
        return this.cropVarieties;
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

}
