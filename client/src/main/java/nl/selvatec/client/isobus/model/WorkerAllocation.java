package nl.selvatec.client.isobus.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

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
 *         &lt;element ref="{}ASP"/>
 *       &lt;/sequence>
 *       &lt;attribute name="A" use="required" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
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
            "allocationStamp"
        })
@XmlRootElement(name = "WAN")
public class WorkerAllocation
{

    // The schema requires exactly one ASP, but this field can still be null when it is missing.
    @XmlElement(name = "ASP")
    protected AllocationTime allocationStamp;
    // Required IDREF. On marshalling it must hold an object with an XmlID, such as a Worker,
    // otherwise JAXB cannot write the reference.
    @XmlAttribute(name = "A", required = true)
    @XmlIDREF
    protected Object workerIdRef;

    /**
     * Gets the value of the allocationStamp property.
     *
     * @return possible object is {@link AllocationTime }
     *
     */
    public AllocationTime getAllocationStamp()
    {
        return allocationStamp;
    }

    /**
     * Sets the value of the allocationStamp property.
     *
     * @param value allowed object is {@link AllocationTime }
     *
     */
    public void setAllocationStamp(AllocationTime value)
    {
        this.allocationStamp = value;
    }

    /**
     * Gets the value of the workerIdRef property.
     *
     * @return possible object is {@link Object }
     *
     */
    public Object getWorkerIdRef()
    {
        return workerIdRef;
    }

    /**
     * Sets the value of the workerIdRef property.
     *
     * @param value allowed object is {@link Object }
     *
     */
    public void setWorkerIdRef(Object value)
    {
        this.workerIdRef = value;
    }
}
