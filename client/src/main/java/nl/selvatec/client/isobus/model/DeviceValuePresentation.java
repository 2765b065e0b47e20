package nl.selvatec.client.isobus.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "DVP")
public class DeviceValuePresentation {

    /**
     * Numeric id matched by the deviceValuePresentationObjectId fields elsewhere, by value only.
     */
    @XmlAttribute(name = "A", required = true)
    protected int id;
    @XmlAttribute(name = "B", required = true)
    protected int offset;
    /**
     * Float attribute; all four leading attributes are required primitives, so unset values
     * marshal as 0 or 0.0.
     */
    @XmlAttribute(name = "C", required = true)
    protected float scale;
    /**
     * Primitive short; the count is stored as given with no range check.
     */
    @XmlAttribute(name = "D", required = true)
    protected short numberOfDecimals;
    @XmlAttribute(name = "E")
    protected String unitDesignator;

    /**
     * Gets the value of the id property.
     *
     */
    public int getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     */
    public void setId(int value) {
        this.id = value;
    }

    /**
     * Gets the value of the offset property.
     *
     */
    public int getOffset() {
        return offset;
    }

    /**
     * Sets the value of the offset property.
     *
     */
    public void setOffset(int value) {
        this.offset = value;
    }

    /**
     * Gets the value of the scale property.
     *
     */
    public float getScale() {
        return scale;
    }

    /**
     * Sets the value of the scale property.
     *
     */
    public void setScale(float value) {
        this.scale = value;
    }

    /**
     * Gets the value of the numberOfDecimals property.
     *
     */
    public short getNumberOfDecimals() {
        return numberOfDecimals;
    }

    /**
     * Sets the value of the numberOfDecimals property.
     *
     */
    public void setNumberOfDecimals(short value) {
        this.numberOfDecimals = value;
    }

    /**
     * Gets the value of the unitDesignator property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getUnitDesignator() {
        return unitDesignator;
    }

    /**
     * Sets the value of the unitDesignator property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setUnitDesignator(String value) {
        this.unitDesignator = value;
    }

}
