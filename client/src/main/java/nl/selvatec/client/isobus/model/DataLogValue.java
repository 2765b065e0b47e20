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
@XmlRootElement(name = "DLV")
public class DataLogValue {

    /**
     * Written as hex text in the XML; required, so it must be set before marshalling.
     */
    @XmlAttribute(name = "A", required = true)
    @XmlJavaTypeAdapter(HexBinaryAdapter.class)
    protected byte[] processDataDDI;
    /**
     * Primitive int: required, and an unset value marshals as 0.
     */
    @XmlAttribute(name = "B", required = true)
    protected int processDataValue;
    @XmlAttribute(name = "C", required = true)
    @XmlIDREF
    protected Object deviceElementIdRef;
    /**
     * Optional; null leaves the attribute out of the output.
     */
    @XmlAttribute(name = "D")
    protected Integer dataLogParameterGroup;
    @XmlAttribute(name = "E")
    protected Short parameterGroupStartBit;
    @XmlAttribute(name = "F")
    protected Short parameterGroupEndBit;

    /**
     * Gets the value of the processDataDDI property.
     *
     * @return possible object is {@link byte[] }
     *
     */
    public byte[] getProcessDataDDI() {
        return processDataDDI;
    }

    /**
     * Sets the value of the processDataDDI property.
     *
     * @param value allowed object is {@link byte[] }
     *
     */
    public void setProcessDataDDI(byte[] value) {
        // The cast is a no-op; the array is shared with the caller, not copied.
        this.processDataDDI = ((byte[]) value);
    }

    /**
     * Gets the value of the processDataValue property.
     *
     */
    public int getProcessDataValue() {
        return processDataValue;
    }

    /**
     * Sets the value of the processDataValue property.
     *
     */
    public void setProcessDataValue(int value) {
        this.processDataValue = value;
    }

    /**
     * Gets the value of the deviceElementIdRef property.
     *
     * @return possible object is {@link Object }
     *
     */
    public Object getDeviceElementIdRef() {
        return deviceElementIdRef;
    }

    /**
     * Sets the value of the deviceElementIdRef property.
     *
     * @param value allowed object is {@link Object }
     *
     */
    public void setDeviceElementIdRef(Object value) {
        this.deviceElementIdRef = value;
    }

    /**
     * Gets the value of the dataLogParameterGroup property.
     *
     * @return possible object is {@link Integer }
     *
     */
    public Integer getDataLogParameterGroup() {
        return dataLogParameterGroup;
    }

    /**
     * Sets the value of the dataLogParameterGroup property.
     *
     * @param value allowed object is {@link Integer }
     *
     */
    public void setDataLogParameterGroup(Integer value) {
        this.dataLogParameterGroup = value;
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
