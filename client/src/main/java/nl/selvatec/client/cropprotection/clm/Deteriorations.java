/*
 * Holds the repeated deterioration children that JAXB reads into one list, keeping the order they
 * have in the XML.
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
@XmlType(name = "Deteriorations", propOrder = {
    "deterioration"
})
public class Deteriorations
        implements Serializable {

    private static final long serialVersionUID = 1L;
    @XmlElement(required = true)
    protected List<Deterioration> deterioration;

    /**
     * Gets the value of the deterioration property.
     *
     */
    public List<Deterioration> getDeterioration() {
        // Creates the list on first access, so callers never see null. The live list is returned,
        // and additions go straight into this object.
        if (deterioration == null) {
            deterioration = new ArrayList<Deterioration>();
        }
        return this.deterioration;
    }
}
