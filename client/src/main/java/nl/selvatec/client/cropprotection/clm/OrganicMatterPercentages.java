/*
 * Holds the list of organic matter percentage entries under an open cultivation element. Each
 * entry carries its own lower and upper limit attributes.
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
@XmlType(name = "OrganicMatterPercentages", propOrder = {
    "organicMatterPercentage"
})
public class OrganicMatterPercentages
        implements Serializable {

    private static final long serialVersionUID = 1L;
    @XmlElement(required = true)
    protected List<OrganicMatterPercentage> organicMatterPercentage;

    /**
     * Gets the value of the organicMatterPercentage property.
     *
     */
    public List<OrganicMatterPercentage> getOrganicMatterPercentage() {
        // Creates the list on first access, so callers never see null. It is the live list, so
        // changes made through it stay inside this object.
        if (organicMatterPercentage == null) {
            organicMatterPercentage = new ArrayList<OrganicMatterPercentage>();
        }
        return this.organicMatterPercentage;
    }
}
