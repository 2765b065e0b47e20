package nl.selvatec.client.isobus.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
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
@XmlType(name = "")
@XmlRootElement(name = "DLT")
public class DataLog {

    /**
     * Hex-encoded in the XML attribute: bytes {0x01, 0x2F} marshal as "012F". Required, so
     * marshalling expects a non-null value here.
     */
    @XmlAttribute(name = "A", required = true)
    @XmlJavaTypeAdapter(HexBinaryAdapter.class)
    protected byte[] ddi;
    /**
     * Primitive short, so an unset value marshals as 0 rather than being omitted like the optional
     * boxed attributes below.
     */
    @XmlAttribute(name = "B", required = true)
    protected short method;
    @XmlAttribute(name = "C")
    protected Integer distanceInterval;
    @XmlAttribute(name = "D")
    protected Integer timeInterval;
    @XmlAttribute(name = "E")
    protected Integer thresholdMinimun;
    @XmlAttribute(name = "F")
    protected Integer thresholdMaximum;
    @XmlAttribute(name = "G")
    protected Integer thresholdChange;
    @XmlAttribute(name = "H")
    @XmlIDREF
    protected Object deviceElementId;
    @XmlAttribute(name = "I")
    @XmlIDREF
    protected Object valuePresentationId;
    @XmlAttribute(name = "J")
    protected Integer parameterGroup;
    /**
     * Boxed Short, so a start bit is only written when set; the start and end bits are independent
     * and neither is checked against the other.
     */
    @XmlAttribute(name = "K")
    protected Short parameterGroupStartBit;
    @XmlAttribute(name = "L")
    protected Short parameterGroupEndBit;

    /**
     * Gets the value of the dDI property.
     *
     * @return possible object is {@link byte[] }
     *
     */
    public byte[] getDDI() {
        // Returns the stored array itself, so changes to it alter what is marshalled.
        return ddi;
    }

    /**
     * Sets the value of the dDI property.
     *
     * @param value allowed object is {@link byte[] }
     *
     */
    public void setDDI(byte[] value) {
        // The cast is a no-op; the array is kept by reference, not copied, so later changes by the
        // caller show up here.
        this.ddi = ((byte[]) value);
    }

    /**
     * Gets the value of the method property.
     *
     */
    public short getMethod() {
        return method;
    }

    /**
     * Sets the value of the method property.
     *
     */
    public void setMethod(short value) {
        this.method = value;
    }

    /**
     * Gets the value of the distanceInterval property.
     *
     * @return possible object is {@link Integer }
     *
     */
    public Integer getDistanceInterval() {
        return distanceInterval;
    }

    /**
     * Sets the value of the distanceInterval property.
     *
     * @param value allowed object is {@link Integer }
     *
     */
    public void setDistanceInterval(Integer value) {
        this.distanceInterval = value;
    }

    /**
     * Gets the value of the timeInterval property.
     *
     * @return possible object is {@link Integer }
     *
     */
    public Integer getTimeInterval() {
        return timeInterval;
    }

    /**
     * Sets the value of the timeInterval property.
     *
     * @param value allowed object is {@link Integer }
     *
     */
    public void setTimeInterval(Integer value) {
        this.timeInterval = value;
    }

    /**
     * Gets the value of the thresholdMinimun property.
     *
     * @return possible object is {@link Integer }
     *
     */
    public Integer getThresholdMinimun() {
        return thresholdMinimun;
    }

    /**
     * Sets the value of the thresholdMinimun property.
     *
     * @param value allowed object is {@link Integer }
     *
     */
    public void setThresholdMinimun(Integer value) {
        this.thresholdMinimun = value;
    }

    /**
     * Gets the value of the thresholdMaximum property.
     *
     * @return possible object is {@link Integer }
     *
     */
    public Integer getThresholdMaximum() {
        return thresholdMaximum;
    }

    /**
     * Sets the value of the thresholdMaximum property.
     *
     * @param value allowed object is {@link Integer }
     *
     */
    public void setThresholdMaximum(Integer value) {
        this.thresholdMaximum = value;
    }

    /**
     * Gets the value of the thresholdChange property.
     *
     * @return possible object is {@link Integer }
     *
     */
    public Integer getThresholdChange() {
        return thresholdChange;
    }

    /**
     * Sets the value of the thresholdChange property.
     *
     * @param value allowed object is {@link Integer }
     *
     */
    public void setThresholdChange(Integer value) {
        this.thresholdChange = value;
    }

    /**
     * Gets the value of the deviceElementId property.
     *
     * @return possible object is {@link Object }
     *
     */
    public Object getDeviceElementId() {
        return deviceElementId;
    }

    /**
     * Sets the value of the deviceElementId property.
     *
     * @param value allowed object is {@link Object }
     *
     */
    public void setDeviceElementId(Object value) {
        this.deviceElementId = value;
    }

    /**
     * Gets the value of the valuePresentationId property.
     *
     * @return possible object is {@link Object }
     *
     */
    public Object getValuePresentationId() {
        return valuePresentationId;
    }

    /**
     * Sets the value of the valuePresentationId property.
     *
     * @param value allowed object is {@link Object }
     *
     */
    public void setValuePresentationId(Object value) {
        this.valuePresentationId = value;
    }

    /**
     * Gets the value of the parameterGroup property.
     *
     * @return possible object is {@link Integer }
     *
     */
    public Integer getParameterGroup() {
        return parameterGroup;
    }

    /**
     * Sets the value of the parameterGroup property.
     *
     * @param value allowed object is {@link Integer }
     *
     */
    public void setParameterGroup(Integer value) {
        this.parameterGroup = value;
    }

    /**
     * Gets the value of the parameterGroupStartBit property.
     *
     * @return possible object is {@link Short }
     *
     */
    public Short getParameterGroupStartBit() {
        return parameterGroupStartBit;
    }

    /**
     * Sets the value of the parameterGroupStartBit property.
     *
     * @param value allowed object is {@link Short }
     *
     */
    public void setParameterGroupStartBit(Short value) {
        this.parameterGroupStartBit = value;
    }

    /**
     * Gets the value of the parameterGroupEndBit property.
     *
     * @return possible object is {@link Short }
     *
     */
    public Short getParameterGroupEndBit() {
        return parameterGroupEndBit;
    }

    /**
     * Sets the value of the parameterGroupEndBit property.
     *
     * @param value allowed object is {@link Short }
     *
     */
    public void setParameterGroupEndBit(Short value) {
        this.parameterGroupEndBit = value;
    }

}
