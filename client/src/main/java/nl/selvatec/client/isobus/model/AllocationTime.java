package nl.selvatec.client.isobus.model;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.w3._2001.xmlschema.Adapter1;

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
 *         &lt;element ref="{http://dictionary.isobus.net/isodictionary/}PTN" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="A" type="{http://www.w3.org/2001/XMLSchema}dateTime" />
 *       &lt;attribute name="B" type="{http://www.w3.org/2001/XMLSchema}dateTime" />
 *       &lt;attribute name="C" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
 *       &lt;attribute name="D" use="required" type="{http://www.w3.org/2001/XMLSchema}token" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "position"
})
@XmlRootElement(name = "ASP")
public class AllocationTime {

    // This is the only child element listed in propOrder and is optional. A null position means no
    // PTN element is written.
    @XmlElement(name = "PTN")
    protected Position position;
    // Adapter1 converts between the dateTime text and Date. A null value leaves attribute A out.
    @XmlAttribute(name = "A")
    @XmlJavaTypeAdapter(Adapter1 .class)
    @XmlSchemaType(name = "dateTime")
    protected Date startTime;
    // Nothing here checks that the end time is not before the start time.
    @XmlAttribute(name = "B")
    @XmlJavaTypeAdapter(Adapter1 .class)
    @XmlSchemaType(name = "dateTime")
    protected Date endTime;
    // This is a Long rather than an Integer because xs:unsignedInt reaches 4294967295, past
    // Integer.MAX_VALUE.
    @XmlAttribute(name = "C")
    protected Long duration;
    // The schema marks this required, but nothing in this class enforces it. A null state simply
    // leaves attribute D out on output.
    @XmlAttribute(name = "D", required = true)
    protected AllocationTimeStateEnum state;

    /**
     * Gets the value of the position property.
     * 
     * @return
     *     possible object is
     *     {@link Position }
     *     
     */
    public Position getPosition() {
        return position;
    }

    /**
     * Sets the value of the position property.
     * 
     * @param value
     *     allowed object is
     *     {@link Position }
     *     
     */
    public void setPosition(Position value) {
        this.position = value;
    }

    /**
     * Gets the value of the startTime property.
     * 
     * @return
     *     possible object is
     *     {@link Date }
     *     
     */
    public Date getStartTime() {
        return startTime;
    }

    /**
     * Sets the value of the startTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link Date }
     *     
     */
    public void setStartTime(Date value) {
        // The Date is stored as passed, not copied, so later changes to that Date object show up
        // here.
        this.startTime = value;
    }

    /**
     * Gets the value of the endTime property.
     * 
     * @return
     *     possible object is
     *     {@link Date }
     *     
     */
    public Date getEndTime() {
        return endTime;
    }

    /**
     * Sets the value of the endTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link Date }
     *     
     */
    public void setEndTime(Date value) {
        this.endTime = value;
    }

    /**
     * Gets the value of the duration property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getDuration() {
        return duration;
    }

    /**
     * Sets the value of the duration property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setDuration(Long value) {
        this.duration = value;
    }

    /**
     * Gets the value of the state property.
     * 
     * @return
     *     possible object is
     *     {@link AllocationTimeStateEnum }
     *     
     */
    public AllocationTimeStateEnum getState() {
        return state;
    }

    /**
     * Sets the value of the state property.
     * 
     * @param value
     *     allowed object is
     *     {@link AllocationTimeStateEnum }
     *     
     */
    public void setState(AllocationTimeStateEnum value) {
        this.state = value;
    }

}
