package nl.selvatec.client.isobus.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Operation technique description
 * 
 * Id ( unique )
 * $B "Used within CTP"?
 * 
 * [document] OTQ  // Operation technique
 * - @A   // OperationTechniqueId
 * - @B   // OperationTechniqueDesignator
 * 
 *  id: used in current implementations of earlier parts 2/9.
No need of user writable designator, because of $CPC
Own code, as interface to e.g. DUWIS [if not defined in 7.]
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "OTQ")
public class OperationTechnique {

    /**
     * The whitespace-collapsed id is this technique's XML ID, which OTR and OTP references resolve
     * to. It must be unique among all IDs in the document.
     */
    @XmlAttribute(name = "A", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String id;

    /**
     * Required but not collapsed, so whitespace in the designator is kept as written.
     */
    @XmlAttribute(name = "B", required = true)
    protected String designator;

    /**
     * Gets the value of the id property.
     * 
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Has to be defined, code from a permissible list, designator shown at end device for selection of Operation technique
     * 
     */
    public String getDesignator() {
        // Null until set or read from attribute B.
        return designator;
    }

    /**
     * Has to be defined, code from a permissible list, designator shown at end device for selection of Operation technique
     * 
     */
    public void setDesignator(String value) {
        this.designator = value;
    }

}
