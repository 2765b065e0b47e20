package nl.selvatec.client.isobus.model;

import java.util.ArrayList;
import java.util.List;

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
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"deviceObjectReferences"})
@XmlRootElement(name = "DET")
public class DeviceElement {

    // Repeated DOR children; the only child element, as fixed by propOrder.
    @XmlElement(name = "DOR")
    protected List<DeviceObjectReference> deviceObjectReferences;
    // @XmlID key for IDREFs such as DataLog.deviceElementId; whitespace is collapsed, and it must
    // be unique across the document.
    @XmlAttribute(name = "A", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String id;
    // Primitive int; 0 when unset. Distinct from the string id above.
    @XmlAttribute(name = "B", required = true)
    protected int objectId;
    // Stored as the enum's @XmlEnumValue text, e.g. SECTION is written as "4". An unknown value in
    // the input leaves this null.
    @XmlAttribute(name = "C", required = true)
    protected DeviceElementTypeEnum type;
    @XmlAttribute(name = "D")
    protected String designator;
    @XmlAttribute(name = "E", required = true)
    protected int number;
    // Holds a numeric objectId of another element, not the string id; nothing here checks that the
    // target exists.
    @XmlAttribute(name = "F", required = true)
    protected int parentObjectId;

    /**
     * Gets the value of the deviceObjectReferences property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <code>set</code> method for the deviceObjectReferences property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDeviceObjectReferences().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DeviceObjectReference }
     *
     *
     */
    public List<DeviceObjectReference> getDeviceObjectReferences() {
        // Lazy creation so callers never see null; an empty list writes no DOR elements.
        if (deviceObjectReferences == null) {
            deviceObjectReferences = new ArrayList<DeviceObjectReference>();
        }
        return this.deviceObjectReferences;
    }

    /**
     * Gets the value of the id property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the objectId property.
     *
     */
    public int getObjectId() {
        return objectId;
    }

    /**
     * Sets the value of the objectId property.
     *
     */
    public void setObjectId(int value) {
        this.objectId = value;
    }

    /**
     * Gets the value of the type property.
     *
     * @return possible object is {@link DeviceElementTypeEnum }
     *
     */
    public DeviceElementTypeEnum getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value allowed object is {@link DeviceElementTypeEnum }
     *
     */
    public void setType(DeviceElementTypeEnum value) {
        this.type = value;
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
     * Gets the value of the number property.
     *
     */
    public int getNumber() {
        return number;
    }

    /**
     * Sets the value of the number property.
     *
     */
    public void setNumber(int value) {
        this.number = value;
    }

    /**
     * Gets the value of the parentObjectId property.
     *
     */
    public int getParentObjectId() {
        return parentObjectId;
    }

    /**
     * Sets the value of the parentObjectId property.
     *
     */
    public void setParentObjectId(int value) {
        this.parentObjectId = value;
    }

}
