package nl.selvatec.client.cropprotection.clm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CropProtectionMessage complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="CropProtectionMessage">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}CropProtection" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CropProtectionMessage", propOrder = {
    "cropProtection"
})
public class CropProtectionMessage
        implements Serializable {

    private static final long serialVersionUID = 1L;
    // The explicit name is needed because the XML element is capitalised as CropProtection while
    // the field is not. maxOccurs unbounded maps to this list.
    @XmlElement(name = "CropProtection", required = true)
    protected List<CropProtection> cropProtection;

    /**
     * Gets the value of the cropProtection property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cropProtection property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCropProtection().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CropProtection }
     *
     *
     */
    public List<CropProtection> getCropProtection() {
        // A message without CropProtection elements still yields an empty list, so callers looping
        // over it do nothing instead of failing.
        if (cropProtection == null) {
            cropProtection = new ArrayList<CropProtection>();
        }
        return this.cropProtection;
    }
}
