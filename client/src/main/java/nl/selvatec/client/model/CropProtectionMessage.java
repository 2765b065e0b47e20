package nl.selvatec.client.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB-only wrapper, not a persistence entity, holding a list of CropProtection elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CropProtectionMessage", propOrder = {
    "cropProtection"
})
public class CropProtectionMessage
        extends Bean {

    private final static long serialVersionUID = 1L;
    // Each list item is written as an element named CropProtection, with a capital C.
    @XmlElement(name = "CropProtection", required = true)
    private List<CropProtection> cropProtection;

    /**
     * Gets the value of the cropProtection property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getCropProtection().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link nl.selvatec.client.model.CropProtection }
     *
     *
     */
    public List<CropProtection> getCropProtection() {
        // Never returns null. A missing list is replaced by an empty ArrayList that is then kept.
        if (cropProtection == null) {
            cropProtection = new ArrayList<CropProtection>();
        }
        return this.cropProtection;
    }

    public void setCropProtection(List<CropProtection> cropProtection) {
        this.cropProtection = cropProtection;
    }

    // Compares nothing of its own. The list is ignored, so two messages are equal whenever the
    // class matches and Bean's equality holds.
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        final CropProtectionMessage other = (CropProtectionMessage) obj;
        return true;
    }

    @Override
    public int hashCode() {
        // Only Bean's hash, consistent with equals ignoring the list.
        return super.hashCode();
    }

}
