/*
 * JAXB binding of the CVT element. Attribute A is an XML ID that other elements can refer to, B is
 * the designator, and C is an IDREF that JAXB resolves to the object in the same document that
 * carries that ID.
 */
package nl.selvatec.client.isobus.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * A crop variety (CVT) of a crop type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "CVT")
public class CropVariety {

    /**
     * The collapsed-string adapter trims and collapses whitespace, so the ID matches the IDREF
     * values that point to it.
     */
    @XmlAttribute(name = "A", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String id;
    @XmlAttribute(name = "B", required = true)
    protected String designator;
    /**
     * Typed Object because an IDREF may resolve to an object of any bound class; when marshalling,
     * JAXB writes the ID of the referenced object.
     */
    @XmlAttribute(name = "C")
    @XmlIDREF
    protected Object productIdRef;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getDesignator() {
        return designator;
    }

    public void setDesignator(String value) {
        this.designator = value;
    }

    public Object getProductIdRef() {
        return productIdRef;
    }

    public void setProductIdRef(Object value) {
        this.productIdRef = value;
    }
}
