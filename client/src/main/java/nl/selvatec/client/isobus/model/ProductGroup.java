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
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "PGP")
public class ProductGroup {

    @XmlAttribute(name = "A", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String productGroupID;
    @XmlAttribute(name = "B", required = true)
    protected String productGRoupDesignator;

    /**
     * Gets the value of the productGroupID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProductGroupID() {
        return productGroupID;
    }

    /**
     * Sets the value of the productGroupID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProductGroupID(String value) {
        // References that were already resolved hold this object rather than the old string. They
        // therefore follow the change, and marshalling writes the new value wherever this group is
        // referenced.
        this.productGroupID = value;
    }

    /**
     * Gets the value of the productGRoupDesignator property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProductGRoupDesignator() {
        return productGRoupDesignator;
    }

    /**
     * Sets the value of the productGRoupDesignator property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProductGRoupDesignator(String value) {
        this.productGRoupDesignator = value;
    }

}
