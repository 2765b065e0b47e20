package nl.selvatec.client.isobus.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * $A from CPC
 * $B from OTQ
 * 
 * [document] OTP  // Cultural Practice To Operation Technique Mapping
 * - @A   // CulturalPracticeIdRef
 * - @B   // OperationTechniqueIdRef
 * 
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "OTP")
public class OperationTechniquePractice {

    @XmlAttribute(name = "A", required = true)
    @XmlIDREF
    protected Object culturalPracticeIdRef;

    @XmlAttribute(name = "B")
    @XmlIDREF
    protected Object operationTechniqueIdRef;

    /**
     * Gets the value of the culturalPracticeIdRef property.
     *
     * @return
     *     possible object is
     *     {@link Object }
     *
     */
    public Object getCulturalPracticeIdRef() {
        return culturalPracticeIdRef;
    }

    /**
     * Sets the value of the culturalPracticeIdRef property.
     *
     * @param value
     *     allowed object is
     *     {@link Object }
     *
     */
    public void setCulturalPracticeIdRef(Object value) {
        this.culturalPracticeIdRef = value;
    }

    /**
     * Gets the value of the operationTechniqueIdRef property.
     *
     * @return
     *     possible object is
     *     {@link Object }
     *
     */
    public Object getOperationTechniqueIdRef() {
        // After reading, this is the object whose ID matched attribute B, or null if B was absent.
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
