package nl.selvatec.client.isobus.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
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
@XmlRootElement(name = "DPD")
public class DeviceProcesData {

    @XmlAttribute(name = "A", required = true)
    protected int id;
    @XmlAttribute(name = "B", required = true)
    @XmlJavaTypeAdapter(HexBinaryAdapter.class)
    protected byte[] ddi;
    /**
     * Written as enum text, DEFAULT "1" and SETABLE "2"; unknown input text unmarshals to null.
     */
    @XmlAttribute(name = "C", required = true)
    protected DeviceProcesDataPropertyEnum property;
    /**
     * Primitive short; an unset value marshals as 0.
     */
    @XmlAttribute(name = "D", required = true)
    protected short triggerMethods;
    @XmlAttribute(name = "E")
    protected String designator;
    /**
     * Optional numeric reference to a DeviceValuePresentation id, kept as a plain integer with no
     * IDREF resolution.
     */
    @XmlAttribute(name = "F")
    protected Integer deviceValuePresentationObjectId;

    /**
     * Gets the value of the id property.
     *
     */
    public int getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     */
    public void setId(int value) {
        this.id = value;
    }

    /**
     * Gets the value of the dDI property.
     *
     * @return possible object is {@link byte[] }
     *
     */
    public byte[] getDDI() {
        return ddi;
    }

    /**
     * Sets the value of the dDI property.
     *
     * @param value allowed object is {@link byte[] }
     *
     */
    public void setDDI(byte[] value) {
        this.ddi = ((byte[]) value);
    }

    /**
     * Gets the value of the property property.
     *
     * @return possible object is {@link DeviceProcesDataPropertyEnum }
     *
     */
    public DeviceProcesDataPropertyEnum getProperty() {
        return property;
    }

    /**
     * Sets the value of the property property.
     *
     * @param value allowed object is {@link DeviceProcesDataPropertyEnum }
     *
     */
    public void setProperty(DeviceProcesDataPropertyEnum value) {
        this.property = value;
    }

    /**
     * Gets the value of the triggerMethods property.
     *
     */
    public short getTriggerMethods() {
        return triggerMethods;
    }

    /**
     * Sets the value of the triggerMethods property.
     *
     */
    public void setTriggerMethods(short value) {
        this.triggerMethods = value;
    }

    /**
     * Gets the value of the designator property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getDesignator() {
        return designator;
    }

    /**
     * Sets the value of the designator property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setDesignator(String value) {
        this.designator = value;
    }

    /**
     * Gets the value of the deviceValuePresentationObjectId property.
     *
     * @return possible object is {@link Integer }
     *
     */
    public Integer getDeviceValuePresentationObjectId() {
        return deviceValuePresentationObjectId;
    }

    /**
     * Sets the value of the deviceValuePresentationObjectId property.
     *
     * @param value allowed object is {@link Integer }
     *
     */
    public void setDeviceValuePresentationObjectId(Integer value) {
        this.deviceValuePresentationObjectId = value;
    }

}
