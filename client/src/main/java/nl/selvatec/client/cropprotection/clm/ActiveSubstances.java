/*
 * Holds the list of active substances that JAXB reads from an agent's activeSubstances element,
 * one entry per repeated activeSubstance child.
 */
package nl.selvatec.client.cropprotection.clm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ActiveSubstances", propOrder = {
    "activeSubstance"
})
public class ActiveSubstances
        implements Serializable {

    private static final long serialVersionUID = 1L;
    @XmlElement(required = true)
    protected List<ActiveSubstance> activeSubstance;

    /**
     * Gets the value of the activeSubstance property.
     *
     */
    public List<ActiveSubstance> getActiveSubstance() {
        // Creates the list on first access, so callers never get null. The live list is returned,
        // so anything added to it becomes part of this object.
        if (activeSubstance == null) {
            activeSubstance = new ArrayList<ActiveSubstance>();
        }
        return this.activeSubstance;
    }
}
