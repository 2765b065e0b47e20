package nl.selvatec.client.isobus.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "lineString"
})
@XmlRootElement(name = "PLN")
public class IsobusPolygon {

    // This is the only child element and is named in propOrder, so renaming the field requires
    // updating that list. An empty list writes no LSG elements.
    @XmlElement(name = "LSG")
    protected List<LineString> lineString;
    // required = true does not make JAXB reject a missing A attribute unless schema validation is
    // on, so polygonType can still read as null.
    @XmlAttribute(name = "A", required = true)
    protected PolygonTypeEnum polygonType;
    // There is no whitespace adapter here, unlike the ID attributes, so the designator text keeps
    // its spacing as read.
    @XmlAttribute(name = "B")
    protected String polygonDesignator;
    // These are boxed, so a missing C or D stays null and is left out again on writing. Callers
    // must check for null before unboxing.
    @XmlAttribute(name = "C")
    protected Long polygonArea;
    @XmlAttribute(name = "D")
    protected Short polygonColor;

    /**
     * Gets the value of the lineString property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the lineString property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLineString().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link LineString }
     * </p>
     * 
     * 
     * @return
     *     The value of the lineString property.
     */
    public List<LineString> getLineString() {
        // The list is created on first access so callers never see null and can add directly.
        // Unmarshalling an element with no LSG children may leave the field null until this is
        // called.
        if (lineString == null) {
            // ArrayList keeps insertion order, so LSG children are written in the order they were
            // added.
            lineString = new ArrayList<LineString>();
        }
        return this.lineString;
    }

    /**
     * Gets the value of the polygonType property.
     * 
     * @return
     *     possible object is
     *     {@link PolygonTypeEnum }
     *     
     */
    public PolygonTypeEnum getPolygonType() {
        // May be null, as the field note says; switching on a null enum throws
        // NullPointerException.
        return polygonType;
    }

    /**
     * Sets the value of the polygonType property.
     * 
     * @param value
     *     allowed object is
     *     {@link PolygonTypeEnum }
     *     
     */
    public void setPolygonType(PolygonTypeEnum value) {
        // Setting null leaves the required A out of the written element.
        this.polygonType = value;
    }

    /**
     * Gets the value of the polygonDesignator property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPolygonDesignator() {
        return polygonDesignator;
    }

    /**
     * Sets the value of the polygonDesignator property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPolygonDesignator(String value) {
        // Null leaves B out of the output, while an empty string writes B="".
        this.polygonDesignator = value;
    }

    /**
     * Gets the value of the polygonArea property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getPolygonArea() {
        // Null when C was absent; unboxing it to long then throws NullPointerException.
        return polygonArea;
    }

    /**
     * Sets the value of the polygonArea property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setPolygonArea(Long value) {
        this.polygonArea = value;
    }

    /**
     * Gets the value of the polygonColor property.
     * 
     * @return
     *     possible object is
     *     {@link Short }
     *     
     */
    public Short getPolygonColor() {
        // Null when D was absent, so check before unboxing to short.
        return polygonColor;
    }

    /**
     * Sets the value of the polygonColor property.
     * 
     * @param value
     *     allowed object is
     *     {@link Short }
     *     
     */
    public void setPolygonColor(Short value) {
        // Passing null drops D from the next output.
        this.polygonColor = value;
    }

}
