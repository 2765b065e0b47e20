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
 *         &lt;element ref="{}CNN" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}DAN" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}DLT" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}GRD" minOccurs="0"/>
 *         &lt;element ref="{}OTP" minOccurs="0"/>
 *         &lt;element ref="{}PAN" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}TIM" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}TLG" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}TZN" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}WAN" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}CAN" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="A" use="required" type="{http://www.w3.org/2001/XMLSchema}ID" />
 *       &lt;attribute name="B" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="C" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="D" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="E" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="F" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="G" use="required" type="{}TaskStatusEnum" />
 *       &lt;attribute name="H" type="{http://www.w3.org/2001/XMLSchema}short" />
 *       &lt;attribute name="I" type="{http://www.w3.org/2001/XMLSchema}short" />
 *       &lt;attribute name="J" type="{http://www.w3.org/2001/XMLSchema}short" />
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
            "cnn",
            "dan",
            "dlt",
            "grd",
            "otp",
            "pan",
            "tim",
            "tlg",
            "tzn",
            "wan",
            "can"
        })
@XmlRootElement(name = "TSK")
public class IsobusTask
{

    // JAXB reads and writes these fields directly because access type is FIELD, so renaming a
    // field changes nothing in the XML, but its name must still match an entry in propOrder or the
    // context fails to build.
    @XmlElement(name = "CNN")
    protected List<Connection> cnn;
    @XmlElement(name = "DAN")
    protected List<DeviceAllocation> dan;
    @XmlElement(name = "DLT")
    protected List<DataLog> dlt;
    @XmlElement(name = "GRD")
    protected IsobusGrid grd;
    @XmlElement(name = "OTP")
    protected OperationTechniquePractice otp;
    @XmlElement(name = "PAN")
    protected List<ProductAllocation> pan;
    @XmlElement(name = "TIM")
    protected List<IsobusTime> tim;
    @XmlElement(name = "TLG")
    protected List<TimeLog> tlg;
    @XmlElement(name = "TZN")
    protected List<IsobusTreatmentZone> tzn;
    @XmlElement(name = "WAN")
    protected List<WorkerAllocation> wan;
    @XmlElement(name = "CAN")
    protected List<CommentAllocation> can;
    // Required ID attribute. The CollapsedStringAdapter trims the value and collapses inner
    // whitespace when it is read, so " T1 " and "T1" both resolve to the same ID key.
    @XmlAttribute(name = "A", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String taskId;
    // B has no adapter, unlike A, so its whitespace is written and read back unchanged. Null
    // leaves B out.
    @XmlAttribute(name = "B")
    protected String taskDesignator;
    // With IDREF on an Object field, JAXB resolves the attribute to whichever object in the same
    // document declares a matching XmlID. When writing, the referenced object must carry an XmlID
    // value or marshalling fails.
    @XmlAttribute(name = "C")
    @XmlIDREF
    protected Object customerIdRef;
    // Same IDREF rule as above. The value is the referenced object, not its ID string.
    @XmlAttribute(name = "D")
    @XmlIDREF
    protected Object farmIdRef;
    // Same IDREF rule as above. A setter given a plain String here would not be written as a
    // reference.
    @XmlAttribute(name = "E")
    @XmlIDREF
    protected Object partfieldIdRef;
    // Same IDREF rule as above, and the target must be an object with an XmlID.
    @XmlAttribute(name = "F")
    @XmlIDREF
    protected Object responsibleWorkerIdRef;
    // Required by the schema, but JAXB does not enforce required on unmarshal unless schema
    // validation is switched on, so this can still be null after reading.
    @XmlAttribute(name = "G", required = true)
    protected TaskStatusEnum taskStatus;
    // The wrapper type Short keeps the attribute absent when it is null. Compare these values with
    // TreatmentZone.getTreatmentZoneCode by value, not by reference.
    @XmlAttribute(name = "H")
    protected Short defaultTreatmentZoneCode;
    // Same Short rules as H. Null omits I.
    @XmlAttribute(name = "I")
    protected Short positionLostTreatmentZoneCode;
    // Same Short rules as H. Null omits J.
    @XmlAttribute(name = "J")
    protected Short outOfFieldTreatmentZoneCode;

    /**
     * Gets the value of the cnn property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the cnn property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCNN().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Connection }
     *
     *
     */
    public List<Connection> getCNN()
    {
        // Lazy creation: an element with no CNN children leaves the field null after reading, and
        // this returns an empty live list instead. An empty list writes no elements.
        if (cnn == null)
        {
            // Calling a getter only to check for emptiness turns a null field into an empty list.
            // The output stays the same, but code that reads the field directly can no longer
            // treat null as a sign that nothing was read.
            cnn = new ArrayList<Connection>();
        }
        return this.cnn;
    }

    /**
     * Gets the value of the dan property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the dan property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDAN().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DeviceAllocation }
     *
     *
     */
    public List<DeviceAllocation> getDAN()
    {
        // Same lazy live-list rule as getCNN.
        if (dan == null)
        {
            dan = new ArrayList<DeviceAllocation>();
        }
        return this.dan;
    }

    /**
     * Gets the value of the dlt property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the dlt property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDLT().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DataLog }
     *
     *
     */
    public List<DataLog> getDLT()
    {
        // Same lazy live-list rule as getCNN.
        if (dlt == null)
        {
            dlt = new ArrayList<DataLog>();
        }
        return this.dlt;
    }

    /**
     * Gets the value of the grd property.
     *
     * @return possible object is {@link Grid }
     *
     */
    public IsobusGrid getGRD()
    {
        // Can be null because GRD is optional.
        return grd;
    }

    /**
     * Sets the value of the grd property.
     *
     * @param value allowed object is {@link Grid }
     *
     */
    public void setGRD(IsobusGrid value)
    {
        // A task holds at most one grid. Setting a new one replaces the old one, and null drops
        // the GRD element on the next write.
        this.grd = value;
    }

    /**
     * Gets the value of the otp property.
     *
     * @return possible object is {@link OperationTechniquePractice }
     *
     */
    public OperationTechniquePractice getOTP()
    {
        // Can be null because OTP is optional.
        return otp;
    }

    /**
     * Sets the value of the otp property.
     *
     * @param value allowed object is {@link OperationTechniquePractice }
     *
     */
    public void setOTP(OperationTechniquePractice value)
    {
        // At most one OTP. Null drops the element on the next write.
        this.otp = value;
    }

    /**
     * Gets the value of the pan property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the pan property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPAN().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ProductAllocation }
     *
     *
     */
    public List<ProductAllocation> getPAN()
    {
        // Same lazy live-list rule as getCNN.
        if (pan == null)
        {
            pan = new ArrayList<ProductAllocation>();
        }
        return this.pan;
    }

    /**
     * Gets the value of the tim property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the tim property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTIM().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Time }
     *
     *
     */
    public List<IsobusTime> getTIM()
    {
        // Same lazy live-list rule as getCNN.
        if (tim == null)
        {
            tim = new ArrayList<IsobusTime>();
        }
        return this.tim;
    }

    /**
     * Gets the value of the tlg property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the tlg property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTLG().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TimeLog }
     *
     *
     */
    public List<TimeLog> getTLG()
    {
        // Same lazy live-list rule as getCNN.
        if (tlg == null)
        {
            tlg = new ArrayList<TimeLog>();
        }
        return this.tlg;
    }

    /**
     * Gets the value of the tzn property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the tzn property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTZN().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TreatmentZone }
     *
     *
     */
    public List<IsobusTreatmentZone> getTZN()
    {
        // Same lazy live-list rule as getCNN.
        if (tzn == null)
        {
            tzn = new ArrayList<IsobusTreatmentZone>();
        }
        return this.tzn;
    }

    /**
     * Gets the value of the wan property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the wan property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getWAN().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link WorkerAllocation }
     *
     *
     */
    public List<WorkerAllocation> getWAN()
    {
        // Same lazy live-list rule as getCNN.
        if (wan == null)
        {
            wan = new ArrayList<WorkerAllocation>();
        }
        return this.wan;
    }

    /**
     * Gets the value of the can property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the can property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCAN().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CommentAllocation }
     *
     *
     */
    public List<CommentAllocation> getCAN()
    {
        // Same lazy live-list rule as getCNN. CAN is last in propOrder, so these are written after
        // the WAN elements.
        if (can == null)
        {
            can = new ArrayList<CommentAllocation>();
        }
        return this.can;
    }

    /**
     * Gets the value of the taskId property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getTaskId()
    {
        // The schema types A as xs:ID. The value must therefore be an XML name, so one starting
        // with a digit is invalid, and it must be unique among all IDs in the document, not just
        // among tasks. Nothing in this class checks either rule, and a null here writes a TSK with
        // no A.
        return taskId;
    }

    /**
     * Sets the value of the taskId property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setTaskId(String value)
    {
        // This is the XmlID key that the IDREF fields on other objects resolve against. Changing
        // it after references are built does not update them; they still point to the object, not
        // to the string.
        this.taskId = value;
    }

    /**
     * Gets the value of the taskDesignator property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getTaskDesignator()
    {
        return taskDesignator;
    }

    /**
     * Sets the value of the taskDesignator property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setTaskDesignator(String value)
    {
        this.taskDesignator = value;
    }

    /**
     * Gets the value of the customerIdRef property.
     *
     * @return possible object is {@link Object }
     *
     */
    public Object getCustomerIdRef()
    {
        // The IDREF is resolved by ID alone, across every element type in the document. After
        // reading, this holds whichever object declared the matching ID, and that object need not
        // be a customer. Test the type with instanceof before casting, because a plain cast throws
        // ClassCastException when the document points C at another kind of element.
        return customerIdRef;
    }

    /**
     * Sets the value of the customerIdRef property.
     *
     * @param value allowed object is {@link Object }
     *
     */
    public void setCustomerIdRef(Object value)
    {
        // Nothing checks the value here, so a wrong one only fails when the task is marshalled,
        // away from this call. Passing null leaves the C attribute out.
        this.customerIdRef = value;
    }

    /**
     * Gets the value of the farmIdRef property.
     *
     * @return possible object is {@link Object }
     *
     */
    public Object getFarmIdRef()
    {
        // Same rule as the customer getter: the result is whichever object owned the ID, so check
        // its type before casting.
        return farmIdRef;
    }

    /**
     * Sets the value of the farmIdRef property.
     *
     * @param value allowed object is {@link Object }
     *
     */
    public void setFarmIdRef(Object value)
    {
        // Null leaves the D attribute out on write.
        this.farmIdRef = value;
    }

    /**
     * Gets the value of the partfieldIdRef property.
     *
     * @return possible object is {@link Object }
     *
     */
    public Object getPartfieldIdRef()
    {
        // The result type depends on which element declared the ID, so check it before casting.
        return partfieldIdRef;
    }

    /**
     * Sets the value of the partfieldIdRef property.
     *
     * @param value allowed object is {@link Object }
     *
     */
    public void setPartfieldIdRef(Object value)
    {
        // Null leaves the E attribute out on write.
        this.partfieldIdRef = value;
    }

    /**
     * Gets the value of the responsibleWorkerIdRef property.
     *
     * @return possible object is {@link Object }
     *
     */
    public Object getResponsibleWorkerIdRef()
    {
        // Same type check as the other reference getters before any cast.
        return responsibleWorkerIdRef;
    }

    /**
     * Sets the value of the responsibleWorkerIdRef property.
     *
     * @param value allowed object is {@link Object }
     *
     */
    public void setResponsibleWorkerIdRef(Object value)
    {
        // Null leaves the F attribute out on write.
        this.responsibleWorkerIdRef = value;
    }

    /**
     * Gets the value of the taskStatus property.
     *
     * @return possible object is {@link TaskStatusEnum }
     *
     */
    public TaskStatusEnum getTaskStatus()
    {
        // Null when G was absent from the input. A switch on a null enum throws
        // NullPointerException, so test for null first.
        return taskStatus;
    }

    /**
     * Sets the value of the taskStatus property.
     *
     * @param value allowed object is {@link TaskStatusEnum }
     *
     */
    public void setTaskStatus(TaskStatusEnum value)
    {
        // Null omits G on write. Nothing here stops that, even though the attribute is required.
        this.taskStatus = value;
    }

    /**
     * Gets the value of the defaultTreatmentZoneCode property.
     *
     * @return possible object is {@link Short }
     *
     */
    public Short getDefaultTreatmentZoneCode()
    {
        // Boxed Short values are shared only from -128 to 127. Two codes of 5 compared with ==
        // usually match, but two codes of 300 can be separate objects and compare false, so a
        // reference check can pass on small test codes and fail on larger ones. Unboxing a null
        // result into a short throws NullPointerException.
        return defaultTreatmentZoneCode;
    }

    /**
     * Sets the value of the defaultTreatmentZoneCode property.
     *
     * @param value allowed object is {@link Short }
     *
     */
    public void setDefaultTreatmentZoneCode(Short value)
    {
        this.defaultTreatmentZoneCode = value;
    }

    /**
     * Gets the value of the positionLostTreatmentZoneCode property.
     *
     * @return possible object is {@link Short }
     *
     */
    public Short getPositionLostTreatmentZoneCode()
    {
        return positionLostTreatmentZoneCode;
    }

    /**
     * Sets the value of the positionLostTreatmentZoneCode property.
     *
     * @param value allowed object is {@link Short }
     *
     */
    public void setPositionLostTreatmentZoneCode(Short value)
    {
        this.positionLostTreatmentZoneCode = value;
    }

    /**
     * Gets the value of the outOfFieldTreatmentZoneCode property.
     *
     * @return possible object is {@link Short }
     *
     */
    public Short getOutOfFieldTreatmentZoneCode()
    {
        return outOfFieldTreatmentZoneCode;
    }

    /**
     * Sets the value of the outOfFieldTreatmentZoneCode property.
     *
     * @param value allowed object is {@link Short }
     *
     */
    public void setOutOfFieldTreatmentZoneCode(Short value)
    {
        this.outOfFieldTreatmentZoneCode = value;
    }
}
