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
import javax.xml.bind.annotation.adapters.HexBinaryAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"det", "dpt", "dpd", "dvp"})
@XmlRootElement(name = "DVC")
public class Device {

    // propOrder fixes child output as DET, DPT, DPD, DVP; renaming a field means updating
    // propOrder or the JAXB context fails to build.
    @XmlElement(name = "DET")
    protected List<DeviceElement> det;
    @XmlElement(name = "DPT")
    protected List<DeviceProperty> dpt;
    // The element name "DPD" maps to DeviceProcesData, spelled that way throughout this package.
    @XmlElement(name = "DPD")
    protected List<DeviceProcesData> dpd;
    @XmlElement(name = "DVP")
    protected List<DeviceValuePresentation> dvp;
    // @XmlID makes this the key that IDREF fields elsewhere resolve against, so it must be unique
    // across the document. CollapsedStringAdapter trims it and collapses inner whitespace, so " D
    // 1 " reads as "D 1".
    @XmlAttribute(name = "A", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String id;
    @XmlAttribute(name = "B")
    protected String designator;
    @XmlAttribute(name = "C")
    protected String softwareVersion;
    // Required and hex-encoded; the byte array is stored by reference.
    @XmlAttribute(name = "D", required = true)
    @XmlJavaTypeAdapter(HexBinaryAdapter.class)
    protected byte[] workingSetMasterName;
    @XmlAttribute(name = "E")
    protected String serialNumber;
    // Required, yet a plain String; null is not rejected here and only shows up when the XML is
    // marshalled.
    @XmlAttribute(name = "F", required = true)
    protected String structureLabel;
    @XmlAttribute(name = "G", required = true)
    @XmlJavaTypeAdapter(HexBinaryAdapter.class)
    protected byte[] localizationLabel;

    /**
     * Gets the value of the det property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <code>set</code> method for the det property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDET().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DeviceElement }
     *
     *
     */
    public List<DeviceElement> getDET() {
        // Lazy creation: an absent DET list stays null after unmarshalling until first accessed,
        // and an empty list marshals to no DET elements at all.
        if (det == null) {
            det = new ArrayList<DeviceElement>();
        }
        return this.det;
    }

    /**
     * Gets the value of the dpt property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <code>set</code> method for the dpt property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDPT().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DeviceProperty }
     *
     *
     */
    public List<DeviceProperty> getDPT() {
        // Same lazy creation as getDET; callers never receive null.
        if (dpt == null) {
            dpt = new ArrayList<DeviceProperty>();
        }
        return this.dpt;
    }

    /**
     * Gets the value of the dpd property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <code>set</code> method for the dpd property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDPD().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DeviceProcesData }
     *
     *
     */
    public List<DeviceProcesData> getDPD() {
        // Same lazy creation; callers change the document by modifying the returned live list.
        if (dpd == null) {
            dpd = new ArrayList<DeviceProcesData>();
        }
        return this.dpd;
    }

    /**
     * Gets the value of the dvp property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <code>set</code> method for the dvp property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDVP().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DeviceValuePresentation }
     *
     *
     */
    public List<DeviceValuePresentation> getDVP() {
        // Same lazy creation; the list returned is the field itself, not a copy.
        if (dvp == null) {
            dvp = new ArrayList<DeviceValuePresentation>();
        }
        return this.dvp;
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
     * Gets the value of the softwareVersion property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getSoftwareVersion() {
        return softwareVersion;
    }

    /**
     * Sets the value of the softwareVersion property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setSoftwareVersion(String value) {
        this.softwareVersion = value;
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
        // The cast is a no-op; the array is kept by reference.
        this.workingSetMasterName = ((byte[]) value);
    }

    /**
     * Gets the value of the serialNumber property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * Sets the value of the serialNumber property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setSerialNumber(String value) {
        this.serialNumber = value;
    }

    /**
     * Gets the value of the structureLabel property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getStructureLabel() {
        return structureLabel;
    }

    /**
     * Sets the value of the structureLabel property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setStructureLabel(String value) {
        this.structureLabel = value;
    }

    /**
     * Gets the value of the localizationLabel property.
     *
     * @return possible object is {@link byte[] }
     *
     */
    public byte[] getLocalizationLabel() {
        return localizationLabel;
    }

    /**
     * Sets the value of the localizationLabel property.
     *
     * @param value allowed object is {@link byte[] }
     *
     */
    public void setLocalizationLabel(byte[] value) {
        this.localizationLabel = ((byte[]) value);
    }

}
