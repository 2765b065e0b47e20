package nl.selvatec.client.isobus.model;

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
 *         &lt;element ref="{}ACF"/>
 *       &lt;/sequence>
 *       &lt;attribute name="A" use="required" type="{http://www.w3.org/2001/XMLSchema}ID" />
 *       &lt;attribute name="B" type="{http://www.w3.org/2001/XMLSchema}long" />
 *       &lt;attribute name="C" use="required">
 *         &lt;simpleType>
 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *             &lt;enumeration value="1"/>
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
            "acf"
        })
@XmlRootElement(name = "TLG")
public class TimeLog
{

    // The schema says exactly one ACF, but this is not checked here and the field can be null.
    @XmlElement(name = "ACF")
    protected ACF acf;
    // The XmlID of this entry, with whitespace collapsed on reading. References elsewhere resolve
    // to this object by this value.
    @XmlAttribute(name = "A", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String filename;
    @XmlAttribute(name = "B")
    protected Long filelength;
    // Takes TimeLogTypeEnum, which is a different type from TimeTypeEnum in Time even though the
    // field name is the same.
    @XmlAttribute(name = "C", required = true)
    protected TimeLogTypeEnum timeType;

    /**
     * Gets the value of the acf property.
     *
     * @return possible object is {@link ACF }
     *
     */
    public ACF getACF()
    {
        return acf;
    }

    /**
     * Sets the value of the acf property.
     *
     * @param value allowed object is {@link ACF }
     *
     */
    public void setACF(ACF value)
    {
        this.acf = value;
    }

    /**
     * Gets the value of the filename property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getFilename()
    {
        return filename;
    }

    /**
     * Sets the value of the filename property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setFilename(String value)
    {
        this.filename = value;
    }

    /**
     * Gets the value of the filelength property.
     *
     * @return possible object is {@link Long }
     *
     */
    public Long getFilelength()
    {
        return filelength;
    }

    /**
     * Sets the value of the filelength property.
     *
     * @param value allowed object is {@link Long }
     *
     */
    public void setFilelength(Long value)
    {
        this.filelength = value;
    }

    /**
     * Gets the value of the timeType property.
     *
     * @return possible object is {@link TimeLogTypeEnum }
     *
     */
    public TimeLogTypeEnum getTimeType()
    {
        return timeType;
    }

    /**
     * Sets the value of the timeType property.
     *
     * @param value allowed object is {@link TimeLogTypeEnum }
     *
     */
    public void setTimeType(TimeLogTypeEnum value)
    {
        this.timeType = value;
    }
}
