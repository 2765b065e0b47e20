package nl.selvatec.client.cropprotection.clm;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field-bound JAXB type. All four children are marked required and appear in the order name,
 * agentGroup, formulation, activeSubstances.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Agent", propOrder = {
    "name",
    "agentGroup",
    "formulation",
    "activeSubstances"
})
public class Agent
        implements Serializable {

    private static final long serialVersionUID = 1L;
    @XmlElement(required = true)
    protected String name;
    @XmlElement(required = true)
    protected AgentGroup agentGroup;
    @XmlElement(required = true)
    protected Formulation formulation;
    // Holds the wrapper object, not the list itself. The field stays null when its element is
    // absent, while the wrapper's own list is created on first access.
    @XmlElement(required = true)
    protected ActiveSubstances activeSubstances;

    /**
     * Gets the value of the name property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the agentGroup property.
     *
     * @return
     *     possible object is
     *     {@link AgentGroup }
     *     
     */
    public AgentGroup getAgentGroup() {
        return agentGroup;
    }

    /**
     * Sets the value of the agentGroup property.
     *
     * @param value
     *     allowed object is
     *     {@link AgentGroup }
     *     
     */
    public void setAgentGroup(AgentGroup value) {
        this.agentGroup = value;
    }

    /**
     * Gets the value of the formulation property.
     *
     * @return
     *     possible object is
     *     {@link Formulation }
     *     
     */
    public Formulation getFormulation() {
        return formulation;
    }

    /**
     * Sets the value of the formulation property.
     *
     * @param value
     *     allowed object is
     *     {@link Formulation }
     *     
     */
    public void setFormulation(Formulation value) {
        this.formulation = value;
    }

    /**
     * Gets the value of the activeSubstances property.
     *
     * @return
     *     possible object is
     *     {@link ActiveSubstances }
     *     
     */
    public ActiveSubstances getActiveSubstances() {
        // Returns the wrapper as stored, which may be null. Check it before calling
        // getActiveSubstance on it.
        return activeSubstances;
    }

    /**
     * Sets the value of the activeSubstances property.
     *
     * @param value
     *     allowed object is
     *     {@link ActiveSubstances }
     *     
     */
    public void setActiveSubstances(ActiveSubstances value) {
        this.activeSubstances = value;
    }
}
