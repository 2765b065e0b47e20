package nl.selvatec.client.isobus.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.HexBinaryAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"allocationTimes"})
@XmlRootElement(name = "DAN")
public class DeviceAllocation {

    // Single optional child; null omits the ASP element when marshalling.
    @XmlElement(name = "ASP")
    protected AllocationTime allocationTimes;
    @XmlAttribute(name = "A", required = true)
    @XmlJavaTypeAdapter(HexBinaryAdapter.class)
    protected byte[] workingSetMasterName;
    // Optional hex-encoded mask that goes with the name above; null omits the attribute.
    @XmlAttribute(name = "B")
    @XmlJavaTypeAdapter(HexBinaryAdapter.class)
    protected byte[] workingSetMasterNameMask;
    // IDREF: resolves to the object whose @XmlID matches, such as Device.id. An unmatched value
    // leaves this null after unmarshalling.
    @XmlAttribute(name = "C")
    @XmlIDREF
    protected Object deviceId;

    /**
     * Gets the value of the allocationTimes property.
     *
     * @return possible object is {@link AllocationTime }
     *
     */
    public AllocationTime getAllocationTimes() {
        return allocationTimes;
    }

    /**
     * Sets the value of the allocationTimes property.
     *
     * @param value allowed object is {@link AllocationTime }
     *
     */
    public void setAllocationTimes(AllocationTime value) {
        this.allocationTimes = value;
    }

    /**
     * Gets the value of the workingSetMasterName property.
     *
     * @return possible object is {@link byte[] }
     *
     */
    public byte[] getWorkingSetMasterName() {
        return workingSetMasterName;
    }

    /**
     * Sets the value of the workingSetMasterName property.
     *
     * @param value allowed object is {@link byte[] }
     *
     */
    public void setWorkingSetMasterName(byte[] value) {
        // The cast is a no-op; the array is stored without copying.
        this.workingSetMasterName = ((byte[]) value);
    }

    /**
     * Gets the value of the workingSetMasterNameMask property.
     *
     * @return possible object is {@link byte[] }
     *
     */
    public byte[] getWorkingSetMasterNameMask() {
        return workingSetMasterNameMask;
    }

    /**
     * Sets the value of the workingSetMasterNameMask property.
     *
     * @param value allowed object is {@link byte[] }
     *
     */
    public void setWorkingSetMasterNameMask(byte[] value) {
        // Stored by reference like the name; callers should not reuse the array.
        this.workingSetMasterNameMask = ((byte[]) value);
    }

    /**
     * Gets the value of the deviceId property.
     *
     * @return possible object is {@link Object }
     *
     */
    public Object getDeviceId() {
        return deviceId;
    }

    /**
     * Sets the value of the deviceId property.
     *
     * @param value allowed object is {@link Object }
     *
     */
    public void setDeviceId(Object value) {
        this.deviceId = value;
    }

}
