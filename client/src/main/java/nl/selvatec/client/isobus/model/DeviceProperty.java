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
@XmlRootElement(name = "DPT")
public class DeviceProperty {

    @XmlAttribute(name = "A", required = true)
    protected int id;
    @XmlAttribute(name = "B", required = true)
    @XmlJavaTypeAdapter(HexBinaryAdapter.class)
    protected byte[] ddi;
    /**
     * Required primitive int; 0 when unset.
     */
    @XmlAttribute(name = "C", required = true)
    protected int value;
    @XmlAttribute(name = "D")
    protected String designator;
    /**
     * Optional plain-integer link to a DeviceValuePresentation id; null omits it and nothing
     * checks that the target exists.
     */
    @XmlAttribute(name = "E")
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
     * @return possible object is {@code byte[] }
     *
     */
    public byte[] getDDI() {
        return ddi;
    }

    /**
     * Sets the value of the dDI property.
     *
     * @param value allowed object is {@code byte[] }
     *
     */
    public void setDDI(byte[] value) {
        // The cast is a no-op; the array is shared with the caller.
        this.ddi = ((byte[]) value);
    }

    /**
     * Gets the value of the value property.
     *
     */
    public int getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     *
     */
    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Gets the value of the designator property.
     *
     * @return possible object is {@code String }
     *
     */
    public String getDesignator() {
        return designator;
    }

    /**
     * Sets the value of the designator property.
     *
     * @param value allowed object is {@code String }
     *
     */
    public void setDesignator(String value) {
        this.designator = value;
    }

    /**
     * Gets the value of the deviceValuePresentationObjectId property.
     *
     * @return possible object is {@code Integer }
     *
     */
    public Integer getDeviceValuePresentationObjectId() {
        return deviceValuePresentationObjectId;
    }

    /**
     * Sets the value of the deviceValuePresentationObjectId property.
     *
     * @param value allowed object is {@code Integer }
     *
     */
    public void setDeviceValuePresentationObjectId(Integer value) {
        this.deviceValuePresentationObjectId = value;
    }

}
