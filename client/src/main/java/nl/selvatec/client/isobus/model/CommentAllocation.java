package nl.selvatec.client.isobus.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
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
 *       &lt;sequence>
 *         &lt;element ref="{http://dictionary.isobus.net/isodictionary/}ASP" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="A" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="B" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="C" type="{http://www.w3.org/2001/XMLSchema}token" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "allocationTime"
})
@XmlRootElement(name = "CAN")
public class CommentAllocation {

    // Optional ASP child; a null value means no allocation time is written.
    @XmlElement(name = "ASP")
    protected AllocationTime allocationTime;
    // This is a reference, not this element's own ID. It holds the object whose @XmlID matches
    // attribute A, and null leaves A out.
    @XmlAttribute(name = "A")
    @XmlIDREF
    protected Object id;
    // This optional reference is resolved the same way, so the field holds the target object
    // itself.
    @XmlAttribute(name = "B")
    @XmlIDREF
    protected Object commentValueId;
    // Plain text for attribute C with no whitespace collapsing. A null value leaves the attribute
    // out.
    @XmlAttribute(name = "C")
    protected String freeComment;

    /**
     * Gets the value of the allocationTime property.
     * 
     * @return
     *     possible object is
     *     {@link AllocationTime }
     *     
     */
    public AllocationTime getAllocationTime() {
        return allocationTime;
    }

    /**
     * Sets the value of the allocationTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link AllocationTime }
     *     
     */
    public void setAllocationTime(AllocationTime value) {
        this.allocationTime = value;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setId(Object value) {
        // Pass an object with an @XmlID property; its ID becomes the text of attribute A on
        // output.
        this.id = value;
    }

    /**
     * Gets the value of the commentValueId property.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getCommentValueId() {
        return commentValueId;
    }

    /**
     * Sets the value of the commentValueId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setCommentValueId(Object value) {
        // The same rule as setId applies: pass the referenced object, not its ID text.
        this.commentValueId = value;
    }

    /**
     * Gets the value of the freeComment property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFreeComment() {
        return freeComment;
    }

    /**
     * Sets the value of the freeComment property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFreeComment(String value) {
        this.freeComment = value;
    }

}
