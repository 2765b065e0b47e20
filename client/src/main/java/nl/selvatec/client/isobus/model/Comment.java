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
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://dictionary.isobus.net/isodictionary/}CCL" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="A" use="required" type="{http://www.w3.org/2001/XMLSchema}token" />
 *       &lt;attribute name="B" use="required" type="{http://www.w3.org/2001/XMLSchema}token" />
 *       &lt;attribute name="C" use="required">
 *         &lt;simpleType base="{http://www.w3.org/2001/XMLSchema}string">
 *           &lt;enumeration value="1"/>
 *           &lt;enumeration value="2"/>
 *           &lt;enumeration value="3"/>
 *         &lt;/simpleType>
 *       &lt;/attribute>
 *       &lt;attribute name="D" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "commentValues"
})
@XmlRootElement(name = "CCT")
public class Comment {

    // Zero or more CCL children, kept in document order.
    @XmlElement(name = "CCL")
    protected List<CommentValue> commentValues;
    // Attributes elsewhere refer to this value, so it must be unique among all IDs in one
    // document. Whitespace is collapsed only when reading; a value set through setId is written
    // unchanged.
    @XmlAttribute(name = "A", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String id;
    // The schema types this as a token, but unlike id no collapsing adapter is applied, so
    // surrounding whitespace is kept as read.
    @XmlAttribute(name = "B", required = true)
    protected String designator;
    // This holds the CommentScopeEnum for attribute C. Only the texts "1", "2" and "3" map to a
    // constant.
    @XmlAttribute(name = "C", required = true)
    protected CommentScopeEnum state;
    // This is an optional reference. The field holds the object whose @XmlID matches attribute D,
    // not the ID string, and null leaves D out.
    @XmlAttribute(name = "D")
    @XmlIDREF
    protected Object commentGroupId;

    /**
     * Gets the value of the commentValues property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the commentValues property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCommentValues().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CommentValue }
     * 
     * 
     */
    public List<CommentValue> getCommentValues() {
        // The list is created on first access, so callers never get null. The returned list is the
        // stored one.
        if (commentValues == null) {
            commentValues = new ArrayList<CommentValue>();
        }
        return this.commentValues;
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
     * Gets the value of the state property.
     * 
     * @return
     *     possible object is
     *     {@link CommentScopeEnum }
     *     
     */
    public CommentScopeEnum getState() {
        return state;
    }

    /**
     * Sets the value of the state property.
     * 
     * @param value
     *     allowed object is
     *     {@link CommentScopeEnum }
     *     
     */
    public void setState(CommentScopeEnum value) {
        this.state = value;
    }

    /**
     * Gets the value of the commentGroupId property.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getCommentGroupId() {
        return commentGroupId;
    }

    /**
     * Sets the value of the commentGroupId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setCommentGroupId(Object value) {
        // Pass an object with an @XmlID property; its ID is what gets written as attribute D.
        this.commentGroupId = value;
    }

}
