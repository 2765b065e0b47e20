package nl.selvatec.client.isobus.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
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
 *       &lt;attribute name="A" use="required" type="{http://www.w3.org/2001/XMLSchema}ID" />
 *       &lt;attribute name="B" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="C" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="D" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="E" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="F" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="G" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="H" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="I" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="J" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="K" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="L" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="M" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "WKR")
public class Worker
{

    /**
     * The XmlID that WorkerAllocation.workerIdRef and Task.responsibleWorkerIdRef resolve to.
     * Whitespace is collapsed on reading.
     */
    @XmlAttribute(name = "A", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String workerId;
    /**
     * Required, but it is not enforced without schema validation and can be null. The remaining
     * attributes are optional strings and are null when absent.
     */
    @XmlAttribute(name = "B", required = true)
    protected String workerDesignator;
    @XmlAttribute(name = "C")
    protected String workerFirstName;
    @XmlAttribute(name = "D")
    protected String workerStreet;
    @XmlAttribute(name = "E")
    protected String workerPOBox;
    @XmlAttribute(name = "F")
    protected String workerPostalCode;
    @XmlAttribute(name = "G")
    protected String workerCity;
    @XmlAttribute(name = "H")
    protected String workerState;
    @XmlAttribute(name = "I")
    protected String workerCountry;
    @XmlAttribute(name = "J")
    protected String workerPhone;
    @XmlAttribute(name = "K")
    protected String workerMobile;
    @XmlAttribute(name = "L")
    protected String workerLicenseNumber;
    @XmlAttribute(name = "M")
    protected String workerEmail;

    /**
     * Gets the value of the workerId property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getWorkerId()
    {
        return workerId;
    }

    /**
     * Sets the value of the workerId property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setWorkerId(String value)
    {
        this.workerId = value;
    }

    /**
     * Gets the value of the workerDesignator property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getWorkerDesignator()
    {
        return workerDesignator;
    }

    /**
     * Sets the value of the workerDesignator property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setWorkerDesignator(String value)
    {
        this.workerDesignator = value;
    }

    /**
     * Gets the value of the workerFirstName property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getWorkerFirstName()
    {
        return workerFirstName;
    }

    /**
     * Sets the value of the workerFirstName property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setWorkerFirstName(String value)
    {
        this.workerFirstName = value;
    }

    /**
     * Gets the value of the workerStreet property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getWorkerStreet()
    {
        return workerStreet;
    }

    /**
     * Sets the value of the workerStreet property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setWorkerStreet(String value)
    {
        this.workerStreet = value;
    }

    /**
     * Gets the value of the workerPOBox property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getWorkerPOBox()
    {
        return workerPOBox;
    }

    /**
     * Sets the value of the workerPOBox property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setWorkerPOBox(String value)
    {
        this.workerPOBox = value;
    }

    /**
     * Gets the value of the workerPostalCode property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getWorkerPostalCode()
    {
        return workerPostalCode;
    }

    /**
     * Sets the value of the workerPostalCode property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setWorkerPostalCode(String value)
    {
        this.workerPostalCode = value;
    }

    /**
     * Gets the value of the workerCity property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getWorkerCity()
    {
        return workerCity;
    }

    /**
     * Sets the value of the workerCity property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setWorkerCity(String value)
    {
        this.workerCity = value;
    }

    /**
     * Gets the value of the workerState property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getWorkerState()
    {
        return workerState;
    }

    /**
     * Sets the value of the workerState property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setWorkerState(String value)
    {
        this.workerState = value;
    }

    /**
     * Gets the value of the workerCountry property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getWorkerCountry()
    {
        return workerCountry;
    }

    /**
     * Sets the value of the workerCountry property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setWorkerCountry(String value)
    {
        this.workerCountry = value;
    }

    /**
     * Gets the value of the workerPhone property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getWorkerPhone()
    {
        return workerPhone;
    }

    /**
     * Sets the value of the workerPhone property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setWorkerPhone(String value)
    {
        this.workerPhone = value;
    }

    /**
     * Gets the value of the workerMobile property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getWorkerMobile()
    {
        return workerMobile;
    }

    /**
     * Sets the value of the workerMobile property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setWorkerMobile(String value)
    {
        this.workerMobile = value;
    }

    /**
     * Gets the value of the workerLicenseNumber property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getWorkerLicenseNumber()
    {
        return workerLicenseNumber;
    }

    /**
     * Sets the value of the workerLicenseNumber property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setWorkerLicenseNumber(String value)
    {
        this.workerLicenseNumber = value;
    }

    /**
     * Gets the value of the workerEmail property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getWorkerEmail()
    {
        return workerEmail;
    }

    /**
     * Sets the value of the workerEmail property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setWorkerEmail(String value)
    {
        this.workerEmail = value;
    }
}
