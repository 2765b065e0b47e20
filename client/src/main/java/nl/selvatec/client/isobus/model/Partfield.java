package nl.selvatec.client.isobus.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "lsg",
    "pln",
    "pnt"
})
@XmlRootElement(name = "PFD")
public class Partfield {

    // JAXB binds these fields directly because access is by field, and it never calls the getters
    // or setters below. The propOrder above names these three fields, so renaming one means
    // updating that list. Elements are written in that order: all LSG, then all PLN, then all PNT.
    @XmlElement(name = "LSG")
    protected List<LineString> lsg;
    @XmlElement(name = "PLN")
    protected List<IsobusPolygon> pln;
    @XmlElement(name = "PNT")
    protected List<Point> pnt;
    // Other elements point at this part field through IDREF attributes that carry this value. IDs
    // share one space across the whole document, so it must be unique among every @XmlID value,
    // not just among part fields. On reading, outer whitespace is trimmed and inner runs collapse,
    // so " X  1 " becomes "X 1".
    @XmlAttribute(name = "A", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String id;
    @XmlAttribute(name = "B")
    protected String code;
    @XmlAttribute(name = "C", required = true)
    protected String designator;
    // This is a primitive, so an absent D attribute leaves 0 rather than null. required = true
    // does not make JAXB reject a missing value unless schema validation is switched on.
    @XmlAttribute(name = "D", required = true)
    protected long area;
    // This holds the referenced object itself, not its ID string. Unmarshalling resolves the ID to
    // whichever object carries the matching @XmlID. Marshalling writes that object's ID, so
    // whatever is stored here needs one. The same rules apply to F through I.
    @XmlAttribute(name = "E")
    @XmlIDREF
    protected Object customerIdRef;
    @XmlAttribute(name = "F")
    @XmlIDREF
    protected Object farmIdRef;
    @XmlAttribute(name = "G")
    @XmlIDREF
    protected Object cropTypeIdRef;
    @XmlAttribute(name = "H")
    @XmlIDREF
    protected Object cropVarietyIdRef;
    @XmlAttribute(name = "I")
    @XmlIDREF
    protected Object fieldIdRef;

    /**
     * Gets the value of the lsg property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the lsg property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLSG().add(newItem);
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
     *     The value of the lsg property.
     */
    public List<LineString> getLSG() {
        // The list is created lazily so callers never get null and can add to it directly. The
        // field itself may still be null after unmarshalling when no LSG element was present. An
        // empty list writes no LSG elements.
        if (lsg == null) {
            lsg = new ArrayList<LineString>();
        }
        return this.lsg;
    }

    /**
     * Gets the value of the pln property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the pln property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPLN().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Polygon }
     * </p>
     * 
     * 
     * @return
     *     The value of the pln property.
     */
    public List<IsobusPolygon> getPLN() {
        // This follows the same lazy rule as getLSG, and an empty list writes no PLN elements.
        if (pln == null) {
            pln = new ArrayList<IsobusPolygon>();
        }
        return this.pln;
    }

    /**
     * Gets the value of the pnt property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the pnt property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPNT().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Point }
     * </p>
     * 
     * 
     * @return
     *     The value of the pnt property.
     */
    public List<Point> getPNT() {
        // This follows the same lazy rule as getLSG, and an empty list writes no PNT elements.
        if (pnt == null) {
            pnt = new ArrayList<Point>();
        }
        return this.pnt;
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
        // IDREF attributes elsewhere resolve by this value, so it must stay unique among all IDs
        // in the document before marshalling.
        this.id = value;
    }

    /**
     * Gets the value of the code property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCode() {
        return code;
    }

    /**
     * Sets the value of the code property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCode(String value) {
        this.code = value;
    }

    /**
     * Gets the value of the designator property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDesignator() {
        return designator;
    }

    /**
     * Sets the value of the designator property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDesignator(String value) {
        this.designator = value;
    }

    /**
     * Gets the value of the area property.
     * 
     */
    public long getArea() {
        return area;
    }

    /**
     * Sets the value of the area property.
     * 
     */
    public void setArea(long value) {
        this.area = value;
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
        this.customerIdRef = value;
    }

    /**
     * Gets the value of the farmIdRef property.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getFarmIdRef() {
        return farmIdRef;
    }

    /**
     * Sets the value of the farmIdRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setFarmIdRef(Object value) {
        this.farmIdRef = value;
    }

    /**
     * Gets the value of the cropTypeIdRef property.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getCropTypeIdRef() {
        return cropTypeIdRef;
    }

    /**
     * Sets the value of the cropTypeIdRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setCropTypeIdRef(Object value) {
        this.cropTypeIdRef = value;
    }

    /**
     * Gets the value of the cropVarietyIdRef property.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getCropVarietyIdRef() {
        return cropVarietyIdRef;
    }

    /**
     * Sets the value of the cropVarietyIdRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setCropVarietyIdRef(Object value) {
        this.cropVarietyIdRef = value;
    }

    /**
     * Gets the value of the fieldIdRef property.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getFieldIdRef() {
        return fieldIdRef;
    }

    /**
     * Sets the value of the fieldIdRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setFieldIdRef(Object value) {
        this.fieldIdRef = value;
    }

}
