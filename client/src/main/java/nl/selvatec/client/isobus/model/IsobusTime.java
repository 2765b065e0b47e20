package nl.selvatec.client.isobus.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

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
 * <p>
 * Java class for anonymous complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}DLV" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}PTN" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="A" type="{http://www.w3.org/2001/XMLSchema}dateTime" />
 *       &lt;attribute name="B" type="{http://www.w3.org/2001/XMLSchema}dateTime" />
 *       &lt;attribute name="C" type="{http://www.w3.org/2001/XMLSchema}long" />
 *       &lt;attribute name="D" use="required">
 *         &lt;simpleType>
 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *             &lt;enumeration value="1"/>
 *             &lt;enumeration value="2"/>
 *             &lt;enumeration value="3"/>
 *             &lt;enumeration value="4"/>
 *             &lt;enumeration value="5"/>
 *             &lt;enumeration value="6"/>
 *             &lt;enumeration value="7"/>
 *           &lt;/restriction>
 *         &lt;/simpleType>
 *       &lt;/attribute>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "",
        propOrder =
        {
            "dlv",
            "ptn"
        })
@XmlRootElement(name = "TIM")
public class IsobusTime
{

    // Same lazy live-list rule as getDLV below. DLV comes before PTN because of propOrder.
    @XmlElement(name = "DLV")
    protected List<DataLogValue> dlv;
    // At most one PTN is written, and only after every DLV element. Null leaves it out.
    @XmlElement(name = "PTN")
    protected Position ptn;
    // Adapter1 converts between the xs:dateTime text and Date. Null leaves the attribute out.
    @XmlAttribute(name = "A")
    @XmlJavaTypeAdapter(Adapter1.class)
    @XmlSchemaType(name = "dateTime")
    protected Date timeStart;
    // Nothing here checks that B falls after A or that C agrees with their difference. Each of the
    // three is set on its own.
    @XmlAttribute(name = "B")
    @XmlJavaTypeAdapter(Adapter1.class)
    @XmlSchemaType(name = "dateTime")
    protected Date timeStop;
    // A Long wrapper, so it is null when the attribute is absent.
    @XmlAttribute(name = "C")
    protected Long timeDuration;
    // Required, but it is only enforced when schema validation is on. Its values come from
    // TimeTypeEnum.
    @XmlAttribute(name = "D", required = true)
    protected TimeTypeEnum timeType;

    /**
     * Gets the value of the dlv property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the dlv property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDLV().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DataLogValue }
     *
     *
     */
    public List<DataLogValue> getDLV()
    {
        // Lazily creates and returns the live list, so it is never null.
        if (dlv == null)
        {
            // An empty list writes no DLV elements, so calling the getter only to read it leaves
            // the output unchanged.
            dlv = new ArrayList<DataLogValue>();
        }
        // The caller gets the field itself. Adds and removes on it are exactly what gets
        // marshalled.
        return this.dlv;
    }

    /**
     * Gets the value of the ptn property.
     *
     * @return possible object is {@link Position }
     *
     */
    public Position getPTN()
    {
        // Null when the element was absent from the input or was never set.
        return ptn;
    }

    /**
     * Sets the value of the ptn property.
     *
     * @param value allowed object is {@link Position }
     *
     */
    public void setPTN(Position value)
    {
        this.ptn = value;
    }

    /**
     * Gets the value of the timeStart property.
     *
     * @return possible object is {@link Date }
     *
     */
    public Date getTimeStart()
    {
        // Returns the stored Date itself, not a copy. Date is mutable, so changing the returned
        // object changes this element's start time.
        return timeStart;
    }

    /**
     * Sets the value of the timeStart property.
     *
     * @param value allowed object is {@link Date }
     *
     */
    public void setTimeStart(Date value)
    {
        // Keeps the caller's Date reference without copying it. Null leaves attribute A out.
        this.timeStart = value;
    }

    /**
     * Gets the value of the timeStop property.
     *
     * @return possible object is {@link Date }
     *
     */
    public Date getTimeStop()
    {
        return timeStop;
    }

    /**
     * Sets the value of the timeStop property.
     *
     * @param value allowed object is {@link Date }
     *
     */
    public void setTimeStop(Date value)
    {
        // Null leaves attribute B out. The same shared-reference rule as setTimeStart applies.
        this.timeStop = value;
    }

    /**
     * Gets the value of the timeDuration property.
     *
     * @return possible object is {@link Long }
     *
     */
    public Long getTimeDuration()
    {
        // Null when C was absent. Unboxing straight into a long then throws NullPointerException.
        return timeDuration;
    }

    /**
     * Sets the value of the timeDuration property.
     *
     * @param value allowed object is {@link Long }
     *
     */
    public void setTimeDuration(Long value)
    {
        this.timeDuration = value;
    }

    /**
     * Gets the value of the timeType property.
     *
     * @return possible object is {@link TimeTypeEnum }
     *
     */
    public TimeTypeEnum getTimeType()
    {
        // Can be null on a new instance, or after unmarshalling without schema validation, even
        // though D is required.
        return timeType;
    }

    /**
     * Sets the value of the timeType property.
     *
     * @param value allowed object is {@link TimeTypeEnum }
     *
     */
    public void setTimeType(TimeTypeEnum value)
    {
        // Null leaves D out of the output even though the attribute is required.
        this.timeType = value;
    }
}
