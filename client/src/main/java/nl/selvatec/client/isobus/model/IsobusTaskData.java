package nl.selvatec.client.isobus.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * ISO 11783-10
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "ccg",
    "cct",
    "cld",
    "cpc",
    "ctp",
    "ctr",
    "dvc",
    "frm",
    "otq",
    "pdt",
    "pfd",
    "pgp",
    "tsk",
    "vpn",
    "wkr",
    "xfr"
})
@XmlRootElement(name = "ISO11783_TaskData")
public class IsobusTaskData {

    // propOrder on the class fixes the order on output: all CCG elements first, then CCT, and so
    // on down to XFR. Every mapped list field must appear in propOrder, or building the JAXB
    // context fails. Field access means JAXB reads and writes these fields directly, bypassing the
    // getters.
    @XmlElement(name = "CCG")
    protected List<CommentGroup> ccg;
    @XmlElement(name = "CCT")
    protected List<Comment> cct;
    @XmlElement(name = "CLD")
    protected List<IsobusColor> cld;
    @XmlElement(name = "CPC")
    protected List<CulturalPractice> cpc;
    @XmlElement(name = "CTP")
    protected List<CropType> ctp;
    @XmlElement(name = "CTR")
    protected List<Customer> ctr;
    @XmlElement(name = "DVC")
    protected List<Device> dvc;
    // Farms written here are what IDREF attributes pointing at a farm resolve to when the document
    // is read back. A reference to a farm that is not written anywhere in the document cannot be
    // resolved.
    @XmlElement(name = "FRM")
    protected List<Farm> frm;
    @XmlElement(name = "OTQ")
    protected List<OperationTechnique> otq;
    @XmlElement(name = "PDT")
    protected List<Product> pdt;
    @XmlElement(name = "PFD")
    protected List<Partfield> pfd;
    @XmlElement(name = "PGP")
    protected List<ProductGroup> pgp;
    // Tasks are kept as TSK children in insertion order, inside the position propOrder gives them.
    @XmlElement(name = "TSK")
    protected List<IsobusTask> tsk;
    @XmlElement(name = "VPN")
    protected List<ValuePresentation> vpn;
    @XmlElement(name = "WKR")
    protected List<Worker> wkr;
    // External file references come last of all child elements on output.
    @XmlElement(name = "XFR")
    protected List<ExternalFileReference> xfr;
    // The version attributes are collapsed strings, so leading and trailing whitespace is stripped
    // when read.
    @XmlAttribute(name = "VersionMajor", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String versionMajor;
    // Both version attributes are required. Null values are dropped silently on write, and the
    // result no longer matches the schema.
    @XmlAttribute(name = "VersionMinor", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String versionMinor;
    // Not collapsed: whitespace in the manufacturer name is kept as written.
    @XmlAttribute(name = "ManagementSoftwareManufacturer", required = true)
    protected String managementSoftwareManufacturer;
    @XmlAttribute(name = "ManagementSoftwareVersion", required = true)
    protected String managementSoftwareVersion;
    // The two task controller attributes are optional; null omits them.
    @XmlAttribute(name = "TaskControllerManufacturer")
    protected String taskControllerManufacturer;
    @XmlAttribute(name = "TaskControllerVersion")
    protected String taskControllerVersion;
    // Required and whitespace-collapsed, like the version numbers.
    @XmlAttribute(name = "DataTransferOrigin", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String dataTransferOrigin;

    /**
     * Gets the value of the ccg property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ccg property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCCG().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CommentGroup }
     * 
     * 
     */
    public List<CommentGroup> getCCG() {
        // The list is created on first access, so this getter never returns null. Calling it
        // allocates, and an empty list writes no CCG elements, so an empty list and a null field
        // give the same XML.
        if (ccg == null) {
            ccg = new ArrayList<CommentGroup>();
        }
        return this.ccg;
    }

    /**
     * Gets the value of the cct property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cct property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCCT().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Comment }
     * 
     * 
     */
    public List<Comment> getCCT() {
        // Same lazy creation as getCCG. Adding to the returned list changes this object directly.
        if (cct == null) {
            cct = new ArrayList<Comment>();
        }
        return this.cct;
    }

    /**
     * Gets the value of the cld property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cld property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCLD().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Color }
     * 
     * 
     */
    public List<IsobusColor> getCLD() {
        // Lazily created, as above; there is no setter, so replace contents through the returned
        // list.
        if (cld == null) {
            cld = new ArrayList<IsobusColor>();
        }
        return this.cld;
    }

    /**
     * Gets the value of the cpc property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cpc property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCPC().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CulturalPractice }
     * 
     * 
     */
    public List<CulturalPractice> getCPC() {
        // Same live-list pattern; clearing the returned list removes every CPC element from the
        // output.
        if (cpc == null) {
            cpc = new ArrayList<CulturalPractice>();
        }
        return this.cpc;
    }

    /**
     * Gets the value of the ctp property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ctp property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCTP().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CropType }
     * 
     * 
     */
    public List<CropType> getCTP() {
        // Lazily created live list, as for the other child collections.
        if (ctp == null) {
            ctp = new ArrayList<CropType>();
        }
        return this.ctp;
    }

    /**
     * Gets the value of the ctr property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ctr property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCTR().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Customer }
     * 
     * 
     */
    public List<Customer> getCTR() {
        // Customers added here are the objects customer references elsewhere point to, so they
        // must be present for those references to resolve on read.
        if (ctr == null) {
            ctr = new ArrayList<Customer>();
        }
        return this.ctr;
    }

    /**
     * Gets the value of the dvc property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the dvc property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDVC().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Device }
     * 
     * 
     */
    public List<Device> getDVC() {
        // Same live-list behaviour; DVC elements are written in the order added.
        if (dvc == null) {
            dvc = new ArrayList<Device>();
        }
        return this.dvc;
    }

    /**
     * Gets the value of the frm property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the frm property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFRM().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Farm }
     * 
     * 
     */
    public List<Farm> getFRM() {
        // Never null after this call; Farm objects added here are marshalled as FRM elements.
        if (frm == null) {
            frm = new ArrayList<Farm>();
        }
        // Removing a farm from this list while a task still references it leaves a dangling ID in
        // the written document. The same holds for any other list whose items are targets of
        // references.
        return this.frm;
    }

    /**
     * Gets the value of the otq property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the otq property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getOTQ().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link OperationTechnique }
     * 
     * 
     */
    public List<OperationTechnique> getOTQ() {
        // Operation techniques listed here are the targets of OTR and OTP references when the
        // document is read back.
        if (otq == null) {
            otq = new ArrayList<OperationTechnique>();
        }
        return this.otq;
    }

    /**
     * Gets the value of the pdt property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the pdt property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPDT().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Product }
     * 
     * 
     */
    public List<Product> getPDT() {
        // Lazily created live list, as for the others.
        if (pdt == null) {
            pdt = new ArrayList<Product>();
        }
        return this.pdt;
    }

    /**
     * Gets the value of the pfd property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the pfd property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPFD().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Partfield }
     * 
     * 
     */
    public List<Partfield> getPFD() {
        // Same pattern; partfields are written in insertion order after PDT elements.
        if (pfd == null) {
            pfd = new ArrayList<Partfield>();
        }
        return this.pfd;
    }

    /**
     * Gets the value of the pgp property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the pgp property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPGP().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ProductGroup }
     * 
     * 
     */
    public List<ProductGroup> getPGP() {
        // Live list, lazily created.
        if (pgp == null) {
            pgp = new ArrayList<ProductGroup>();
        }
        return this.pgp;
    }

    /**
     * Gets the value of the tsk property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tsk property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTSK().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Task }
     * 
     * 
     */
    public List<IsobusTask> getTSK() {
        // Live list, lazily created; tasks follow product groups in the output order.
        if (tsk == null) {
            // Under xs:ID, all IDs in one document share one space. Each task's A must differ from
            // every other task's and from every other ID in the document, and nothing here checks
            // this before writing.
            tsk = new ArrayList<IsobusTask>();
        }
        // If a task's C, D, E or F points at an object that is not written anywhere in this
        // document, the output holds an ID that no element declares. That reference cannot be
        // resolved when the document is read back.
        return this.tsk;
    }

    /**
     * Gets the value of the vpn property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the vpn property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getVPN().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ValuePresentation }
     * 
     * 
     */
    public List<ValuePresentation> getVPN() {
        // Same live-list behaviour as the other collections.
        if (vpn == null) {
            vpn = new ArrayList<ValuePresentation>();
        }
        return this.vpn;
    }

    /**
     * Gets the value of the wkr property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the wkr property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getWKR().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Worker }
     * 
     * 
     */
    public List<Worker> getWKR() {
        // Lazily created; workers come just before external file references on output.
        if (wkr == null) {
            wkr = new ArrayList<Worker>();
        }
        return this.wkr;
    }

    /**
     * Gets the value of the xfr property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the xfr property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getXFR().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ExternalFileReference }
     * 
     * 
     */
    public List<ExternalFileReference> getXFR() {
        // Last of the lazily created lists; XFR elements end the document's children.
        if (xfr == null) {
            xfr = new ArrayList<ExternalFileReference>();
        }
        return this.xfr;
    }

    /**
     * Gets the value of the versionMajor property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVersionMajor() {
        // Returns the collapsed string as read, or null if never set.
        return versionMajor;
    }

    /**
     * Sets the value of the versionMajor property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVersionMajor(String value) {
        // The value is written as given and collapsed only when read. Setting " 4 " writes " 4 "
        // but reads back as "4", so a round trip need not return an equal string.
        this.versionMajor = value;
    }

    /**
     * Gets the value of the versionMinor property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVersionMinor() {
        // Versions are text, so compareTo orders "10" before "4". Parse them to integers before
        // comparing. Null means the attribute was missing from the input or was never set.
        return versionMinor;
    }

    /**
     * Sets the value of the versionMinor property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVersionMinor(String value) {
        // Null omits VersionMinor on write, even though the attribute is required. Nothing here
        // checks it.
        this.versionMinor = value;
    }

    /**
     * Gets the value of the managementSoftwareManufacturer property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getManagementSoftwareManufacturer() {
        return managementSoftwareManufacturer;
    }

    /**
     * Sets the value of the managementSoftwareManufacturer property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setManagementSoftwareManufacturer(String value) {
        // No trimming happens on set; whitespace is kept in the output as given.
        this.managementSoftwareManufacturer = value;
    }

    /**
     * Gets the value of the managementSoftwareVersion property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getManagementSoftwareVersion() {
        return managementSoftwareVersion;
    }

    /**
     * Sets the value of the managementSoftwareVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setManagementSoftwareVersion(String value) {
        // Not collapsed, unlike the version numbers, so surrounding spaces survive both write and
        // read. Null omits this required attribute without any error.
        this.managementSoftwareVersion = value;
    }

    /**
     * Gets the value of the taskControllerManufacturer property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTaskControllerManufacturer() {
        // Null whenever the input had no such attribute, since it is optional.
        return taskControllerManufacturer;
    }

    /**
     * Sets the value of the taskControllerManufacturer property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTaskControllerManufacturer(String value) {
        this.taskControllerManufacturer = value;
    }

    /**
     * Gets the value of the taskControllerVersion property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTaskControllerVersion() {
        // Kept exactly as written, with no whitespace collapsing on read.
        return taskControllerVersion;
    }

    /**
     * Sets the value of the taskControllerVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTaskControllerVersion(String value) {
        this.taskControllerVersion = value;
    }

    /**
     * Gets the value of the dataTransferOrigin property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDataTransferOrigin() {
        // On read, surrounding whitespace is dropped and inner runs shrink to one space: "  a   b
        // " reads back as "a b". Compare values only after they have been through this collapsing.
        return dataTransferOrigin;
    }

    /**
     * Sets the value of the dataTransferOrigin property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDataTransferOrigin(String value) {
        // The value is written as given; collapsing applies only when read.
        this.dataTransferOrigin = value;
    }

}
