package nl.selvatec.client.isobus.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * $A from OTQ
 * 
 * [document] OTR  // Operation Technique Reference
 * - @A   // OperationTechniqueIdRef
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "OTR")
public class OperationTechniqueReference {

    @XmlAttribute(name = "A", required = true)
    @XmlIDREF
    protected Object operationTechniqueIdRef;

    /**
     * Gets the value of the operationTechniqueIdRef property.
     *
     * @return
     *     possible object is
     *     {@link Object }
     *
     */
    public Object getOperationTechniqueIdRef() {
        return operationTechniqueIdRef;
    }

    /**
     * Sets the value of the operationTechniqueIdRef property.
     *
     * @param value
     *     allowed object is
     *     {@link Object }
     *
     */
    public void setOperationTechniqueIdRef(Object value) {
        this.operationTechniqueIdRef = value;
    }

}
